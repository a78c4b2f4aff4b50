// Example: a try-with-resources scope around a coded scope begun and ended by hand, and an event.
import util.trace.TraceScope;

/**
 * Nests a hand-ended coded "parse" scope and an event inside a "request" scope, which
 * try-with-resources closes last.
 */
public class Example {
    public static void main(String[] args) {
        try (TraceScope scope = TraceScope.open("request")) {
            TraceScope.begin("parse", 1);
            TraceScope.event("parsed", 2);
            TraceScope.end();
        }
    }
}
