/*
 * Declares a final class with no members beyond the implicit default constructor.
 */
package com.alleria.onboarding.claimaccount.impl.welcome;

public final class ClaimAccountWelcomeModule {
}
