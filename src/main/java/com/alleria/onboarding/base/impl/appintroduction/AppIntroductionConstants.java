/*
 * Final class with no members, so it cannot be subclassed.
 */
package com.alleria.onboarding.base.impl.appintroduction;

public final class AppIntroductionConstants {
}
