/*
 * Defines the two results the notification permission screen sends; both are parcelable events.
 */
package com.alleria.account.velvinex.impl.permission

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

sealed interface NotificationPermissionOutput : ParcelableEvent {

    @Parcelize
    data object CloseClicked : NotificationPermissionOutput

    @Parcelize
    data object NotificationPermissionGranted : NotificationPermissionOutput
}
