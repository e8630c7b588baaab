/*
 * Interface with no members, so it adds no injection methods of its own.
 */
package com.alleria.branch.onboarding.impl.landing;

public interface BranchLandingFragment_GeneratedInjector {
}
