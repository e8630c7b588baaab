package app.onboarding.ui;

/**
 * Marker for the dependency component that serves this part of the app; it declares no members.
 */
public interface OnboardingUiMarker {
}
