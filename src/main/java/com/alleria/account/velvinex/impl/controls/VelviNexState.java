/*
 * ViewState subtype with no members; VelviNexContent is one implementation of it.
 */
package com.alleria.account.velvinex.impl.controls;

import app.dialog.state.ViewState;

public interface VelviNexState extends ViewState {
}
