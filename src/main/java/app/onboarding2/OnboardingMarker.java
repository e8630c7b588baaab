/*
 * Empty interface with no members.
 */
package app.onboarding2;

public interface OnboardingMarker {
}
