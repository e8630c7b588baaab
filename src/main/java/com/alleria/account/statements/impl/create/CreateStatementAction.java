/*
 * Marker interface for create-statement actions; it adds nothing to ViewStateMarker, and
 * HandlePrimaryButtonClick implements it.
 */
package com.alleria.account.statements.impl.create;

import app.dialog.state.ViewStateMarker;

public interface CreateStatementAction extends ViewStateMarker {
}
