/*
 * Marker interface with no members, implemented by login actions such as SendLoginPhoneCodeAction.
 */
package app.login.flow;

public interface LoginAction {
}
