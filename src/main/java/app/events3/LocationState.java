package app.events3;

/**
 * Common interface of the rewards map location states.
 */
public interface LocationState {
}
