/*
 * Empty interface that declares no methods and carries no state.
 */
package com.alleria.branch.onboarding.impl.landing;

public interface BranchLandingEntryPoint {
}
