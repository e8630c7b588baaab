package controls

import app.dialog.state.ViewStateMarker

/** What the notification controls coordinator asks its activity to do. */
sealed interface NotificationControlsEffect : ViewStateMarker {

    /** Show the notification settings screen (the permission is granted). */
    data object ShowPermissionPrompt : NotificationControlsEffect

    /** Close the flow. */
    data object CloseScreen : NotificationControlsEffect
}
