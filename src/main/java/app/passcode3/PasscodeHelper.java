/*
 * Declares an empty final class with no fields or methods.
 */
package app.passcode3;

public final class PasscodeHelper {
}
