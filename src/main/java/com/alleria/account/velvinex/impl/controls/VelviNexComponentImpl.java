/*
 * Interface that extends ViewStateMarker and declares nothing of its own.
 */
package com.alleria.account.velvinex.impl.controls;

import app.dialog.state.ViewStateMarker;

public interface VelviNexComponentImpl extends ViewStateMarker {
}
