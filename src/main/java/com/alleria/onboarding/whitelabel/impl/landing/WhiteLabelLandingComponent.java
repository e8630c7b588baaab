/*
 * Empty interface that the landing fragment's component is cast to during injection.
 */
package com.alleria.onboarding.whitelabel.impl.landing;

public interface WhiteLabelLandingComponent {
}
