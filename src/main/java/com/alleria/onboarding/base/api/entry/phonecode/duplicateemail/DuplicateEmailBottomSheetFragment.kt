package com.alleria.onboarding.base.api.entry.phonecode.duplicateemail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shown when the email entered at sign-up already belongs to an account: the user can find that
 * account, contact support or enter another email. The picked row is sent as the sheet's output
 * and the sheet closes.
 */
@AndroidEntryPoint
class DuplicateEmailBottomSheetFragment :
    Hilt_DuplicateEmailBottomSheetFragment<DuplicateEmailBottomSheetInput, DuplicateEmailBottomSheetOutput>(
        DUPLICATE_EMAIL_BOTTOM_SHEET_KEY,
    ) {

    @Composable
    override fun ScreenContent() {
        Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
            Text(text = stringResource(R.string.duplicate_email_title), style = MaterialTheme.typography.titleLarge)
            Text(
                text = stringResource(R.string.duplicate_email_message, input.emailAddress.orEmpty(), input.phoneNumber.orEmpty()),
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.padding(vertical = 12.dp),
            )
            TextButton(onClick = { handleOutput(this@DuplicateEmailBottomSheetFragment, DuplicateEmailBottomSheetOutput.FindAccountClicked) }) {
                Text(stringResource(R.string.duplicate_email_find_account))
            }
            TextButton(onClick = { handleOutput(this@DuplicateEmailBottomSheetFragment, DuplicateEmailBottomSheetOutput.ContactSupportClicked) }) {
                Text(stringResource(R.string.duplicate_email_contact_support))
            }
            TextButton(onClick = { handleOutput(this@DuplicateEmailBottomSheetFragment, DuplicateEmailBottomSheetOutput.UpdateEmailClicked) }) {
                Text(stringResource(R.string.duplicate_email_update_email))
            }
        }
    }

    /** System back closes the sheet without an output. */
    override fun onSystemBackClick() {
        dismiss()
    }

    companion object {
        const val DUPLICATE_EMAIL_BOTTOM_SHEET_KEY = "duplicate_email_bottom_sheet_key"

        /** Sends [output] for [fragment] and closes the sheet. */
        fun handleOutput(fragment: DuplicateEmailBottomSheetFragment, output: DuplicateEmailBottomSheetOutput) {
            fragment.sendOutput(output)
            fragment.dismiss()
        }
    }
}
