package app.loading;

/**
 * Empty interface that declares no callbacks.
 */
public interface ProfileCallbacks {
}
