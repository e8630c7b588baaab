/*
 * Empty marker interface for login events; it declares no members.
 */
package app.login.flow;

public interface LoginEvent {
}
