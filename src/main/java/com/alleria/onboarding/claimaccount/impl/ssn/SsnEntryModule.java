/*
 * Final class with no members; it cannot be subclassed.
 */
package com.alleria.onboarding.claimaccount.impl.ssn;

public final class SsnEntryModule {
}
