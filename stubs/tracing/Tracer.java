// Stand-in for the outside tracing library: keeps a stack of the open scopes and prints each call.
package tracing;

import java.util.ArrayDeque;
import java.util.Deque;

public final class Tracer {
    private static final Deque<String> scopes = new ArrayDeque<>();

    public static void beginScope(String name) {
        scopes.push(name);
        System.out.println("begin " + name);
    }

    public static void beginScopeWithCode(String name, int code) {
        scopes.push(name);
        System.out.println("begin " + name + " code " + code);
    }

    public static void endScope() {
        System.out.println("end " + scopes.pop());
    }

    public static void event(String name, int code) {
        System.out.println("event " + name + " code " + code);
    }
}
