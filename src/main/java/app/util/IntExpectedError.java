/*
 * Stateless parse error, shared through INSTANCE, that reports an expected Int value.
 */
package app.util;

public final class IntExpectedError implements ParseError {
    public static final IntExpectedError INSTANCE = new IntExpectedError();

    @Override
    public final String describe() {
        return "expected an Int value";
    }
}
