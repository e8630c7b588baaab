/*
 * Empty interface with no members.
 */
package app.passcode4;

public interface PasscodeListener {
}
