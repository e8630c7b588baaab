package app.dialog.compose

/**
 * What kind of dialog [com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog] shows,
 * stored in its arguments; each kind reads its own texts.
 */
enum class DialogType {
    Error,
    Generic,
    Support,
    Local,
    Success,
    Info,
    HardcodedGeneric,
}
