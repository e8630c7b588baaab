package app.loading;

/**
 * Holds no state and declares no members.
 */
public final class ProfileState {
}
