/*
 * The three events the replacement-card screen sends back; because the interface is sealed, a
 * caller's when over them can be exhaustive without an else branch.
 */
package com.alleria.wallet.card.impl.reissue.replacementcard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

internal sealed interface ReplacementCardOutput : app.dialog.state.ParcelableEvent {
  @Parcelize data object ContinueWithCardOrder : ReplacementCardOutput
  @Parcelize data object ContinueWithCardActivation : ReplacementCardOutput
  @Parcelize data object CloseClicked : ReplacementCardOutput
}
