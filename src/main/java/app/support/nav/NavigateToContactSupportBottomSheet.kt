/*
 * Support action carrying input for the contact support bottom sheet.
 */
package app.support.nav

import com.alleria.support.impl.bottomsheet.ContactSupportBottomSheetInput

data class NavigateToContactSupportBottomSheet(
    val input: ContactSupportBottomSheetInput,
) : SupportAction
