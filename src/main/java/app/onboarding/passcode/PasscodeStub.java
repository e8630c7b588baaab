/*
 * Final class with no members beyond the implicit default constructor.
 */
package app.onboarding.passcode;

public final class PasscodeStub {
}
