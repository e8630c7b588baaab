/*
 * Navigation action that opens the duplicate email bottom sheet with its input.
 */
package onboarding.signup

import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetInput

data class NavigateToDuplicateEmailBottomSheet(val input: DuplicateEmailBottomSheetInput) : NavigationAction
