/*
 * Interface with no members; it stands only as a type.
 */
package com.alleria.onboarding.claimaccount.impl.ssn;

public interface SsnEntryAction {
}
