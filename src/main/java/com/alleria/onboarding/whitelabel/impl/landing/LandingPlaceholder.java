/*
 * Declares an empty final class with no fields or methods.
 */
package com.alleria.onboarding.whitelabel.impl.landing;

public final class LandingPlaceholder {
}
