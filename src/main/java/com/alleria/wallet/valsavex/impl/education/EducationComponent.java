/*
 * Declares an empty interface that extends ParcelableEvent and adds no members.
 */
package com.alleria.wallet.valsavex.impl.education;

import app.dialog.state.ParcelableEvent;

public interface EducationComponent extends ParcelableEvent {
}
