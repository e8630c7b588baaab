/*
 * Declares no members of its own, so every implementer is also a ParcelableEvent.
 */
package app.intro.compose;

import app.dialog.state.ParcelableEvent;

public interface BenefitsIntroEvents extends ParcelableEvent {

}
