package app.flow;

import app.dialog.state.ViewStateMarker;

/** Marker interface. */
public interface FlowListener extends ViewStateMarker {}
