package dispatch2;

import app.dialog.state.ViewStateMarker;

// Marker interface without members of its own.
public interface ValueCallback2 extends ViewStateMarker {
}
