package app.map;

import app.dialog.state.ParcelableEvent;

/**
 * Empty interface extending ParcelableEvent that adds no members of its own.
 */
public interface RewardsOutput extends ParcelableEvent {}
