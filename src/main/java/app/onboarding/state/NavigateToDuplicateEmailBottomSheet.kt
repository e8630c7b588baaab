/*
 * Navigation event that carries the input for the duplicate-email bottom sheet.
 */
package app.onboarding.state

import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetInput

internal data class NavigateToDuplicateEmailBottomSheet(
    val input: DuplicateEmailBottomSheetInput,
) : NavigationEvent
