package app.onboarding.flow;

/**
 * Final class with no fields or methods, so it holds no state.
 */
public final class PermissionUtils2 {
}
