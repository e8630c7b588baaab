package com.alleria.ewa.core.impl.main;

/**
 * Marker type for the main screen's component.
 */
public interface EwaMainComponent {}
