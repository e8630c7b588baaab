/*
 * Empty interface that adds nothing to what ParcelableEvent declares.
 */
package app.directdeposit.share;

import app.dialog.state.ParcelableEvent;

public interface ComposeScope extends ParcelableEvent {}
