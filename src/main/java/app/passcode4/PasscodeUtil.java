/*
 * Empty final class with no fields or methods.
 */
package app.passcode4;

public final class PasscodeUtil {
}
