/*
 * Shows a bottom sheet saying a verification email went to the address in its input, and sends
 * Finish once it goes away. Both its dismiss action and system back call dismiss(), and the output
 * is sent from onDestroy instead of from either handler.
 */
package com.alleria.onboarding.base.impl.syvivia.emailverificationsent

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alleria.onboarding.base.impl.R
import com.alleria.onboarding.base.impl.syvivia.coordinator.SyviViaCoordinatorActivity
import dagger.hilt.android.AndroidEntryPoint
import sheets.RowWithText
import sheets.titledSheetWithSubtitle

@AndroidEntryPoint
class EmailVerificationSentBottomSheetDialogFragment :
    Hilt_EmailVerificationSentBottomSheetDialogFragment<EmailVerificationSentInput, EmailVerificationSentOutput>(EMAIL_VERIFICATION_SENT_KEY) {

    companion object {
        /**
         * This key is passed to the base class and used as the show tag. The coordinator registers
         * a result listener on the same key and finishes when it fires.
         */
        const val EMAIL_VERIFICATION_SENT_KEY = "email_verification_sent"
    }

    @Composable
    override fun ScreenContent() {
        val title = stringResource(R.string.email_verification_sent_title)
        titledSheetWithSubtitle(title = title, onDismiss = { dismiss() }) {
            // The subtitle string is filled with input.emailAddress, which the coordinator puts
            // under input_key when it shows the sheet.
            RowWithText(
                leadingIcon = R.drawable.ic_notification,
                leadingIconTint = R.color.tertiary_1,
                iconContainerLessorColor = R.color.tertiary_2,
                text = getString(R.string.forgot_passcode_email_sent_subtitle, input.emailAddress),
                paddingValues = PaddingValues(all = 24.dp)
            )
        }
    }

    override fun onSystemBackClick() {
        dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Finish is sent only when hosted by the coordinator and not recreated for a configuration
        // change, so every way of closing the sheet there reports back once.
        if (activity is SyviViaCoordinatorActivity && activity?.isChangingConfigurations != true) {
            sendOutput(EmailVerificationSentOutput.Finish)
        }
    }
}
