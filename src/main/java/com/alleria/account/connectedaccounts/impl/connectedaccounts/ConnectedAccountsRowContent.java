/*
 * Captures every argument of one account row and replays them into
 * ConnectedAccountsUi.renderAccountRow when invoked with a Composer. The constructor stores each
 * parameter under a descriptive field. invoke passes the fields back in the same order, followed
 * by the composer and two int flag values.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

import com.alleria.models.api.plaid.PlaidConnection;

import base.Unit;
import app.statements.ui.ConnectedAccountsUi;
import app.coordinator.Composer;
import app.coordinator.ComposerUtils;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import modifiers.Modifier;
import styling.ConnectionColors;
import styling.ConnectionShape;

public final class ConnectedAccountsRowContent implements Function2 {
    public final Function0 action;
    public final Integer alertIcon;
    public final Integer badge;
    public final int changedFlags;
    public final ConnectionColors colors;
    public final PlaidConnection connection;
    public final int defaultFlags;
    public final boolean enabled;
    public final long id;
    public final Function1 onClick;
    public final Modifier modifier;
    public final String title;
    public final ConnectionShape shape;

    /**
     * Parameters map in order to title, click handler, modifier, id, alert icon, action, Plaid
     * connection, colors, badge, enabled flag and shape, then the changed and default flag words.
     */
    public ConnectedAccountsRowContent(String str, Function1 function1, Modifier modifier, long j, Integer num, Function0 function0, PlaidConnection plaidConnection, ConnectionColors connectionColors, Integer num2, boolean z, ConnectionShape connectionShape, int i, int i2) {
        this.title = str;
        this.onClick = function1;
        this.modifier = modifier;
        this.id = j;
        this.alertIcon = num;
        this.action = function0;
        this.connection = plaidConnection;
        this.colors = connectionColors;
        this.badge = num2;
        this.enabled = z;
        this.shape = connectionShape;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets bit 0 of the stored changed flags before calling updateChangedFlags. For example, a
        // stored 4 becomes 5, and a stored 5 stays 5.
        int flags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        // defaultFlags goes through unchanged, and the Integer passed to invoke does not reach
        // this call.
        ConnectedAccountsUi.renderAccountRow(this.title, this.onClick, this.modifier, this.id, this.alertIcon, this.action, this.connection, this.colors, this.badge, this.enabled, this.shape, composer, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
