/*
 * Extends ParcelableEvent without adding members; it serves as an output event type.
 */
package com.alleria.account.velvinex.impl.controls;

import app.dialog.state.ParcelableEvent;

public interface VelviNexOutput extends ParcelableEvent {
}
