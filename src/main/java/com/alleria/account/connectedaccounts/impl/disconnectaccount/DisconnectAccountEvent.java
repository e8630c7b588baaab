/*
 * Empty marker type for the disconnect screen's events; declares no members.
 */
package com.alleria.account.connectedaccounts.impl.disconnectaccount;

public interface DisconnectAccountEvent {
}
