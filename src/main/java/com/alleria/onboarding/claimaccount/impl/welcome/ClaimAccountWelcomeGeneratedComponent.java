/*
 * Declares an empty public interface with no supertypes and no members.
 */
package com.alleria.onboarding.claimaccount.impl.welcome;

public interface ClaimAccountWelcomeGeneratedComponent {
}
