/*
 * Marker interface for statements-list actions, adding nothing to ViewStateMarker.
 */
package com.alleria.account.statements.impl.list;

import app.dialog.state.ViewStateMarker;

public interface StatementsListAction  extends ViewStateMarker {

}
