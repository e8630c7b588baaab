package ui;

/**
 * The state checks of the generated Hilt components: each throws IllegalStateException with the
 * message, formatted with its arguments, when the condition is false. The several names are the
 * ones the callers were compiled against.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkState(String message, Object[] args, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(String.format(message, args));
        }
    }

    public static void checkArgument(String message, Object[] args, boolean condition) {
        checkState(message, args, condition);
    }

    public static void check(String message, Object[] args, boolean condition) {
        checkState(message, args, condition);
    }

    public static void checkCondition(String message, Object[] args, boolean condition) {
        checkState(message, args, condition);
    }

    public static void a(String message, Object[] args, boolean condition) {
        checkState(message, args, condition);
    }
}
