/*
 * Final class with no members, so it holds no constants or behavior.
 */
package com.alleria.branch.onboarding.impl.landing;

public final class BranchLandingConstants {
}
