package com.alleria.ewa.core.impl.main;

/**
 * Empty marker type with no members.
 */
public final class EmptyMarker {}
