/*
 * Declares an empty interface, so implementing it only marks a type.
 */
package app.onboarding.passcode;

public interface PasscodeMarker {
}
