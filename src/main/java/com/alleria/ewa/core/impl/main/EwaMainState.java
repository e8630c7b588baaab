package com.alleria.ewa.core.impl.main;

import app.dialog.state.ParcelableEvent;

/**
 * Marker for the main screen's state type.
 */
public interface EwaMainState extends ParcelableEvent {}
