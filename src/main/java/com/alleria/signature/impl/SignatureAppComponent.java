/*
 * Declares no members of its own beyond those of ViewStateMarker.
 */
package com.alleria.signature.impl;

import app.dialog.state.ViewStateMarker;

public interface SignatureAppComponent extends ViewStateMarker {
}
