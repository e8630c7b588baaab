/*
 * Abstract Parcelable base for the disconnect screen's arguments; declares nothing itself.
 */
package com.alleria.account.connectedaccounts.impl.disconnectaccount;

import android.os.Parcelable;

public abstract class DisconnectAccountArgs implements Parcelable {
}
