/*
 * Checks TraceScope by capturing System.out in a buffer for each test and comparing the printed
 * lines, in order, with the expected trace; capture runs before each test and restore after it, so
 * later output goes back to the console.
 */
package util.trace;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TraceScopeTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * JUnit creates a fresh instance for each test, so out starts empty and original holds the
     * stream in place at that moment.
     */
    private final PrintStream original = System.out;

    @Before
    public void capture() {
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void restore() {
        System.setOut(original);
    }

    private void expect(String... lines) {
        assertEquals(List.of(lines), out.toString().lines().toList());
    }

    @Test
    public void beginAndEnd() {
        TraceScope.begin("a");
        TraceScope.begin("b", 7);
        TraceScope.end();
        TraceScope.end();
        expect("begin a", "begin b code 7", "end b", "end a");
    }

    @Test
    public void event() {
        TraceScope.event("e", 3);
        expect("event e code 3");
    }

    @Test
    public void openEndsWhenBodyThrows() {
        try (TraceScope scope = TraceScope.open("s")) {
            throw new IllegalStateException();
        } catch (IllegalStateException expected) {
        }
        // try-with-resources closes the scope before catch runs, so "end s" is still printed.
        expect("begin s", "end s");
    }

    @Test
    public void onlyNamesPast124AreCut() {
        String name = "x".repeat(124);
        TraceScope.event(name, 1);
        TraceScope.event(name + "y", 2);
        // A 125-character name prints as its first 124 characters followed by "...".
        expect("event " + name + " code 1", "event " + name + "... code 2");
    }
}
