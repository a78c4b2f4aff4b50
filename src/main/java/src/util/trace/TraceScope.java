package util.trace;

/**
 * An AutoCloseable RAII-compliant helper class for tracing scopes.
 */
public final class TraceScope implements AutoCloseable {
    private TraceScope(String message) {
        begin(message);
    }

    /**
     * Begins a trace scope.
     *
     * @param message Name of the scope.
     */
    public static void begin(String message) {
        tracing.Tracer.beginScope(truncateMessage(message));
    }

    /**
     * Begins a trace scope and associates a given code with it.
     *
     * @param message Name of the scope.
     * @param code    A user-defined code.
     */
    public static void begin(String message, int code) {
        tracing.Tracer.beginScopeWithCode(truncateMessage(message), code);
    }

    // Names longer than 124 characters are cut to 124 characters and marked with "...".
    private static String truncateMessage(String message) {
        // A 124-character name passes whole. A null message throws NullPointerException.
        return message.length() > 124 ? message.substring(0, 124) + "..." : message;
    }

    /**
     * Ends the current scope and pops its stack.
     */
    public static void end() {
        tracing.Tracer.endScope();
    }

    /**
     * Creates an event with a specific name and associates a given code with it.
     *
     * @param message Name of the event.
     * @param code    A user-defined code.
     */
    public static void event(String message, int code) {
        tracing.Tracer.event(truncateMessage(message), code);
    }

    /**
     * Pushes a trace scope to the tracing stack to use with RAII objects.
     *
     * @param message Name of the scope.
     * @return a {@link TraceScope} instance.
     */
    public static TraceScope open(String message) {
        // The scope has already begun on return, so use try-with-resources to make sure it ends
        // even if the body throws.
        return new TraceScope(message);
    }

    /**
     * Pops the tracing stack.
     * <p>
     * This is called automatically through AutoCloseable.
     */
    @Override
    public void close() {
        // end() gets no scope identity, so this pops whichever scope is current, and nested scopes
        // must close in reverse order.
        end();
    }
}
