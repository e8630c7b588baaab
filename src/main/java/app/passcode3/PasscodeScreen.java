/*
 * Declares an empty interface with no members.
 */
package app.passcode3;

public interface PasscodeScreen {
}
