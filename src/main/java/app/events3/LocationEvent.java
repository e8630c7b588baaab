package app.events3;

/**
 * @see LocationState
 * @see LocationCallback
 */
public interface LocationEvent {
}
