/*
 * Empty interface that declares no methods for implementers.
 */
package com.alleria.onboarding.base.impl.appintroduction;

public interface AppIntroductionComponent {
}
