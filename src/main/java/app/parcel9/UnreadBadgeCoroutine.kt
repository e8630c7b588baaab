package app.parcel9

import com.alleria.support.impl.bottomsheet.ContactSupportBottomSheetFragment

class UnreadBadgeCoroutine(
    private val fragment: ContactSupportBottomSheetFragment
) {
    suspend fun run(): Unit {
        // Copies the unread-messages check result into the fragment's chat badge flag.
        fragment.showChatBadge = fragment.hasUnreadMessages.checkEnabled()
    }
}
