/*
 * Marker type: adds nothing beyond extending ViewStateMarker, so effects share that type.
 */
package com.alleria.account.core.impl.main;

import app.dialog.state.ViewStateMarker;

public interface AccountCoordinatorEffect extends ViewStateMarker {
}
