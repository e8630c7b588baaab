/*
 * Declares no members, so implementing it adds a shared type but no methods.
 */
package app.connectedaccounts.bridge;

public interface ConnectedAccountsEvents {
}
