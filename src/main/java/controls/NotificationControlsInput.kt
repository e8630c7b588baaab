package controls

/** What the notification controls coordinator receives from its screens. */
sealed interface NotificationControlsInput {

    /** The permission screen finished: [isGranted] tells whether notifications may be posted. */
    data class SetPermissionStatus(val isGranted: Boolean) : NotificationControlsInput

    /** The controls screen finished. */
    class ReEvaluatePermissionStatus : NotificationControlsInput
}
