/*
 * Options value with no fields: every instance equals every other, shares one constant hash code,
 * and prints the same fixed description.
 */
package app.statements.ui;

public final class LoggingOptions {
    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LoggingOptions)) return false;
        ((LoggingOptions) other).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        return 1269983555;
    }

    @Override
    public final String toString() {
        return "MLKitLoggingOptions{libraryName=vision-common, enableFirelog=true, firelogEventType=1}";
    }
}
