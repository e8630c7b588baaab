/*
 * Interface with no members of its own; it only extends ViewStateMarker.
 */
package com.alleria.disputes.impl.disputecenter;

import app.dialog.state.ViewStateMarker;

public interface DisputeCenterComponent extends ViewStateMarker {}
