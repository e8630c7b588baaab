package app.support.nav

import com.alleria.support.impl.bottomsheet.ContactSupportBottomSheetOutput

/** What the contact-support coordinator handles (see handleEvent): the bottom sheet's output, or the screen being shown. */
sealed interface ContactSupportEvent

/** The contact-support bottom sheet closed with [output] (chat, FAQ, phone or close). */
data class CloseClickedAction(val output: ContactSupportBottomSheetOutput) : ContactSupportEvent

/** The screen is shown: its support options are (re)loaded. */
object BlockerPayload : ContactSupportEvent
