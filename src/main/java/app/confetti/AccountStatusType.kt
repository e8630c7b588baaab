package app.confetti

/**
 * Which system insets a full screen pads itself against.
 */
enum class AccountStatusType {
    StatusBar,
    SystemBars,
}
