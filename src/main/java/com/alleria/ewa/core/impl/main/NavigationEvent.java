package com.alleria.ewa.core.impl.main;

import app.dialog.state.ViewStateMarker;

/**
 * Marker for effects that move the user to another screen.
 */
public interface NavigationEvent extends ViewStateMarker {}
