/*
 * Member-less interface implemented here by SendSignUpPhoneCode and WalletOnboardingOutput.
 */
package app.onboarding.state;

public interface OnboardingOutput {


}
