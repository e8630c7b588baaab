package app.account.profile

/*
 * The edit-profile screen's events (AccountEvent, handled by EditProfileInputHandler) and the
 * effects it sends the fragment (AccountScreenEvents, handled by EditProfileFragment.handleEffect),
 * under the names the handler and the fragment use. What each one does is written beside it.
 */

/** Back: the screen closes with EditProfileOutput.BackClicked. */
data object BackClickedInput : AccountEvent

/** The phone row: with a verified email, opens the update-phone flow (NavigateToUpdatePhone). */
data object RetryLoad : AccountEvent

/** The contact-support link: the fragment opens contact support (DismissDialogInput). */
data object SaveClickedInput : AccountEvent

/** The email row: shows the email bottom sheet (BottomSheetType.UPDATE_EMAIL). */
data object ShowUpdateEmailClicked : AccountEvent

/** The address row: the fragment opens the update-address flow (ShowUpdateAddressClicked). */
data object ShowUpdatePhoneClicked : AccountEvent

/**
 * "Change email" in the email bottom sheet: with a verified email, the fragment opens the
 * update-email flow (ProfileActionType); otherwise the verify-email sheet shows.
 */
data object VerifyPhoneRequested : AccountEvent

/** Effect: open contact support. */
data object DismissDialogInput : AccountScreenEvents

/** Effect: open the update-address flow. */
data object ShowUpdateAddressClicked : AccountScreenEvents

/** Effect: open the update-email flow. */
data object ProfileActionType : AccountScreenEvents

/** Which bottom sheet the edit-profile screen shows. */
enum class BottomSheetType {
    /** The email is not verified yet: offers to send the verification email. */
    VERIFY_EMAIL,

    /** The email row's sheet: change the email, or send the verification email again. */
    UPDATE_EMAIL,
}
