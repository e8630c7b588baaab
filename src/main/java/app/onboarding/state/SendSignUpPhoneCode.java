/*
 * Onboarding output carrying one flag, forResend; equality and hash follow the flag, so true and
 * false form two distinct values.
 */
package app.onboarding.state;

import app.crossfade.ToStringHelper;

public final class SendSignUpPhoneCode implements OnboardingOutput {
    public final boolean forResend;

    public SendSignUpPhoneCode(boolean forResend) {
        this.forResend = forResend;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        return (obj instanceof SendSignUpPhoneCode) && forResend == ((SendSignUpPhoneCode) obj).forResend;
    }

    public final int hashCode() {
        return Boolean.hashCode(forResend);
    }

    public final String toString() {
        // Hands the prefix, the flag and a closing parenthesis to ToStringHelper to build the
        // text.
        return ToStringHelper.appendAndBuild(new StringBuilder("SendSignUpPhoneCode(forResend="), forResend, ")");
    }
}
