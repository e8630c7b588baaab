package com.alleria.ewa.core.impl.main;

/**
 * Marker for events the main screen handles.
 */
public interface MainEvent {}
