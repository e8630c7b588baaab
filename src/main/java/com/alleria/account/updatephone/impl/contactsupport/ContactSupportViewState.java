/*
 * Adds no members, so it only narrows ParcelableEvent by type.
 */
package com.alleria.account.updatephone.impl.contactsupport;

import app.dialog.state.ParcelableEvent;

public interface ContactSupportViewState extends ParcelableEvent {
}
