/*
 * Holds an immutable snapshot of the profile screen: loader flags, contact fields, verification
 * status, and bottom-sheet visibility with an optional type.
 */
package app.account.profile

import app.dialog.state.ViewState

data class EditProfileViewState(
    val isFullScreenLoaderVisible: Boolean,
    val isOverlayLoaderVisible: Boolean,
    val name: String,
    val email: String,
    val phone: String,
    val address: String?,
    val isVerified: Boolean,
    val showBottomSheet: Boolean,
    val bottomSheetType: BottomSheetType?,
) : ViewState
