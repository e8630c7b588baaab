/*
 * Shows a screen telling the user to contact support, built with GenericScreen. It does not
 * navigate itself: the close action, the primary button and system back each send a different
 * ContactSupportRequiredOutput through sendOutput.
 */
package com.alleria.account.updatephone.impl.contactsupport

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import genericscreen.GenericScreen

/**
 * Passes CONTACT_SUPPORT_REQUIRED_KEY and the input and view-state types to the Hilt-generated
 * base class.
 */
internal class ContactSupportRequiredFragment : Hilt_ContactSupportRequiredFragment<ContactSupportRequiredInput, ContactSupportViewState>(CONTACT_SUPPORT_REQUIRED_KEY) {

    @Composable
    override fun ScreenContent() {
        GenericScreen(
            title = stringResource(R.string.phone_screen_heading),
            body = stringResource(R.string.phone_screen_subheading),
        ) {
            setHeaderInfo(
                onCloseAction = { sendOutput(ContactSupportRequiredOutput.CloseClicked) },
            )

            icon = R.drawable.ic_x3_phone

            // The button label comes from the core module's resources, not from this package's R.
            val string = getString(com.alleria.account.core.impl.R.string.x5_contact_support_action)
            primaryButton(
                string,
                isEnabled = true,
                onClick = { sendOutput(ContactSupportRequiredOutput.ContactSupportClicked) },
            )
        }
    }

    /**
     * System back sends the BackClicked output.
     */
    override fun onSystemBackClick() {
        sendOutput(ContactSupportRequiredOutput.BackClicked)
    }

    companion object {
        const val CONTACT_SUPPORT_REQUIRED_KEY = "contact_support_required_key"
    }
}
