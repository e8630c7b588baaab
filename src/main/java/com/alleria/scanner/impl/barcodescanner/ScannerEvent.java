/*
 * Common supertype for one-off scanner events, such as the camera permission rationale request.
 */
package com.alleria.scanner.impl.barcodescanner;

import app.dialog.state.ViewStateMarker;

public interface ScannerEvent extends ViewStateMarker {
}
