/*
 * Singleton onboarding output with no data, shared as INSTANCE and dispatched by
 * ClaimAccountLambda; all instances compare equal, share a constant hash and print as
 * HandleWalletOnboardingCoordinatorOutput.
 */
package app.onboarding.state;

public final class WalletOnboardingOutput implements OnboardingOutput {
    public static final WalletOnboardingOutput INSTANCE = new WalletOnboardingOutput();

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        return obj instanceof WalletOnboardingOutput;
    }

    public final int hashCode() {
        return -1581636074;
    }

    public final String toString() {
        return "HandleWalletOnboardingCoordinatorOutput";
    }
}
