package app.runtime.checks;

/**
 * Null checks for values that must not be null.
 */
public final class NullChecks {
    /** Throws an IllegalStateException naming the expression when value is null. */
    public static void checkNotNull(Object value, String expression) {
        if (value == null) {
            throw new IllegalStateException(expression + " must not be null");
        }
    }
}
