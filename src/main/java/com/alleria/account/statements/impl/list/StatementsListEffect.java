/*
 * Empty interface that types statements-list effects as ViewState.
 */
package com.alleria.account.statements.impl.list;

import app.dialog.state.ViewState;

public interface StatementsListEffect extends ViewState {

}
