/*
 * Shows a contact-support bottom sheet built from the input flags and reports the user's choice as
 * typed outputs keyed by CONTACT_SUPPORT_BOTTOM_SHEET_KEY. Chat, phone and FAQ taps send their
 * output and dismiss the sheet. Close, cancel and system back only send CloseClicked. After the
 * view is created, a coroutine reads the injected unread-messages holder into the chat badge
 * state, which recomposes the content.
 */
package com.alleria.support.impl.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.wrapper.TypedHolder as UnreadMessages
import shared.SupportContent

@AndroidEntryPoint
internal class ContactSupportBottomSheetFragment :
    Hilt_ContactSupportBottomSheetFragment<ContactSupportBottomSheetInput, ContactSupportBottomSheetOutput>(
        CONTACT_SUPPORT_BOTTOM_SHEET_KEY
    ) {

    /**
     * Compose state, so the write in onViewCreated recomposes ScreenContent; stays false until
     * isEnabled returns.
     */
    private var showChatBadge by mutableStateOf(false)

    @Inject
    lateinit var hasUnreadMessages: UnreadMessages

    @Composable
    override fun ScreenContent() {
        val isTorreDorAvailable = input.isTorreDorAvailable
        val isChatSupportAvailable = input.isChatSupportAvailable

        val onChatClicked = {
            sendOutputAndDismiss(ContactSupportBottomSheetOutput.ChatClicked)
        }

        val onPhoneClicked = {
            sendOutputAndDismiss(ContactSupportBottomSheetOutput.PhoneClicked)
        }

        val onFaqClicked = {
            sendOutputAndDismiss(ContactSupportBottomSheetOutput.FaqClicked)
        }

        // Only reports CloseClicked and does not call dismiss, unlike the three option callbacks.
        val onCloseClicked = {
            sendOutput(ContactSupportBottomSheetOutput.CloseClicked)
        }

        SupportContent(
            isTorreDorAvailable = isTorreDorAvailable,
            isChatSupportAvailable = isChatSupportAvailable,
            showChatIndicator = showChatBadge,
            onChatClicked = onChatClicked,
            onPhoneClicked = onPhoneClicked,
            onFaqClicked = onFaqClicked,
            onCloseClicked = onCloseClicked,
        )
    }

    /**
     * Shared by the chat, phone and FAQ taps, so each one reports its choice before the sheet is
     * dismissed.
     */
    private fun sendOutputAndDismiss(output: ContactSupportBottomSheetOutput) {
        sendOutput(output)
        dismiss()
    }

    /**
     * Runs when the dialog is cancelled, such as by a tap outside it, and reports the same
     * CloseClicked as the close button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        sendOutput(ContactSupportBottomSheetOutput.CloseClicked)
    }

    override fun onSystemBackClick() {
        sendOutput(ContactSupportBottomSheetOutput.CloseClicked)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so the lookup is cancelled if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            showChatBadge = hasUnreadMessages.isEnabled()
        }
    }

    companion object {
        const val CONTACT_SUPPORT_BOTTOM_SHEET_KEY = "contact_support_bottom_sheet_key"
    }
}
