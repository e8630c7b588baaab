/*
 * Two parameterless parcelable events the EWA details screen can emit: back and close.
 */
package com.alleria.transactiondetails.api.ewa.details

import content.ContentUpdateEvent
import kotlinx.parcelize.Parcelize

class EwaTransactionDetailsOutput {
    @Parcelize
    data object BackClicked : ContentUpdateEvent

    @Parcelize
    data object CloseClicked : ContentUpdateEvent
}
