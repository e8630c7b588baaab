/*
 * Marker interface for events, such as SetResendTimeoutEvent, passed to onAction.
 */
package app.dispatch9;

public interface PhoneCodeEvent {
}
