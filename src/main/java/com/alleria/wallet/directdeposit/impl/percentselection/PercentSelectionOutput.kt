/*
 * Lists the results the percent-selection screen can send as parcelable events: three signals
 * without data, plus Finish, which carries the chosen percent.
 */
package com.alleria.wallet.directdeposit.impl.percentselection

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

public sealed interface PercentSelectionOutput : ParcelableEvent {
    @Parcelize
    public data object BackClicked : PercentSelectionOutput

    @Parcelize
    public data object CloseClicked : PercentSelectionOutput

    @Parcelize
    public data object EnterSpecificAmountClicked : PercentSelectionOutput

    /**
     * selectedPercent is a non-null Int, while the initial percent in PercentSelectionInput may be
     * null.
     */
    @Parcelize
    public data class Finish(val selectedPercent: Int) : PercentSelectionOutput
}
