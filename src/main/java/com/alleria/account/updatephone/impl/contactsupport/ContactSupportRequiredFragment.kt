package com.alleria.account.updatephone.impl.contactsupport

import androidx.compose.runtime.Composable
import composeutil.stringFromResource
import composeutil.takeIfTrue
import genericscreen.GenericScreen

/**
 * Each user action becomes one output object; the screen does no navigation itself.
 */
internal class ContactSupportRequiredFragment : Hilt_ContactSupportRequiredFragment<ContactSupportRequiredInput, ContactSupportViewState>(CONTACT_SUPPORT_REQUIRED_KEY) {

    @Composable
    override fun ScreenContent() {
        GenericScreen(
            heading = stringFromResource(R.string.phone_screen_heading),
            subtitleHtmlText = stringFromResource(R.string.phone_screen_subheading),
        ) {
            setHeaderInfo(
                heading = getString(R.string.contact_support_required_heading),
                // The back action is only offered when the input asks for it
                onBackClick = takeIfTrue(input.showBack) { sendOutput(`ContactSupportRequiredOutput$BackClicked`) },
                onCloseClick = { sendOutput(`ContactSupportRequiredOutput$CloseClicked`) },
            )

            headerIcon = R.drawable.ic_x3_phone

            // This string lives in the core module's resources, not in this module's R.
            val string = getString(com.alleria.account.core.impl.R.string.x5_contact_support_action)
            primaryButton(
                string,
                onClick = { sendOutput(`ContactSupportRequiredOutput$ContactSupportClicked`) },
            )
        }
    }

    /**
     * System back sends the same BackClicked output even when the header hides its back action.
     */
    override fun onSystemBackClick() {
        sendOutput(`ContactSupportRequiredOutput$BackClicked`)
    }

    companion object {
        const val CONTACT_SUPPORT_REQUIRED_KEY = "contact_support_required_key"
    }
}
