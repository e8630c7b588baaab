/*
 * Marker interface with no members that places its implementers, such as AddWorkplace, under
 * ViewStateMarker.
 */
package com.alleria.account.core.impl.workplaces;

import app.dialog.state.ViewStateMarker;

public interface AddWorkplaceViewState extends ViewStateMarker {
}
