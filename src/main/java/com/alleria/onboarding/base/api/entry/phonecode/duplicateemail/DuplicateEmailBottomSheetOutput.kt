package com.alleria.onboarding.base.api.entry.phonecode.duplicateemail

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

/**
 * The row the user picked on the duplicate email sheet.
 */
sealed interface DuplicateEmailBottomSheetOutput : ParcelableEvent {

    @Parcelize
    data object ContactSupportClicked : DuplicateEmailBottomSheetOutput

    @Parcelize
    data object FindAccountClicked : DuplicateEmailBottomSheetOutput

    @Parcelize
    data object UpdateEmailClicked : DuplicateEmailBottomSheetOutput
}
