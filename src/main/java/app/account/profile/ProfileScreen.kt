package app.account.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alleria.account.core.impl.R

/**
 * The edit-profile screen of the Account tab: name, email (with its verification state), phone
 * and address rows, a contact-support link for what can't be changed here, and the email bottom
 * sheet ([BottomSheetType]). Loaders cover it while the profile loads or a request runs.
 */
@Composable
fun ProfileScreen(
    state: EditProfileViewState,
    actionHandler: (AccountEvent) -> Unit,
) {
    Box(Modifier.fillMaxSize()) {
        if (state.isFullScreenLoaderVisible) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            return@Box
        }
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            TextButton(onClick = { actionHandler(BackClickedInput) }) {
                Text(stringResource(R.string.profile_back))
            }
            Text(stringResource(R.string.profile_title), style = MaterialTheme.typography.headlineSmall)
            ProfileRow(stringResource(R.string.profile_name), state.name, null)
            ProfileRow(
                stringResource(R.string.profile_email),
                state.email,
                if (state.isVerified) null else stringResource(R.string.profile_email_not_verified),
            ) { actionHandler(ShowUpdateEmailClicked) }
            ProfileRow(stringResource(R.string.profile_phone), state.phone, null) { actionHandler(RetryLoad) }
            ProfileRow(stringResource(R.string.profile_address), state.address.orEmpty(), null) {
                actionHandler(ShowUpdatePhoneClicked)
            }
            Spacer(Modifier.weight(1f))
            TextButton(onClick = { actionHandler(SaveClickedInput) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.profile_contact_support))
            }
        }
        if (state.isOverlayLoaderVisible) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
    }
    if (state.showBottomSheet) {
        EmailSheet(state, actionHandler)
    }
}

/** One labelled value; with [onClick] the row opens its change flow. */
@Composable
private fun ProfileRow(label: String, value: String, note: String?, onClick: (() -> Unit)? = null) {
    val modifier = if (onClick != null) Modifier.fillMaxWidth().clickable(onClick = onClick) else Modifier.fillMaxWidth()
    Column(modifier.padding(vertical = 4.dp)) {
        Text(label, style = MaterialTheme.typography.labelMedium)
        Text(value, style = MaterialTheme.typography.bodyLarge)
        if (note != null) Text(note, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
    }
}

/**
 * The email sheet: VERIFY_EMAIL offers to send the verification email; UPDATE_EMAIL offers to
 * change the email ([VerifyPhoneRequested]) and, while it is unverified, to send the verification
 * email again. Dismissing hides it ([UpdateBottomSheetState]).
 */
@Composable
private fun EmailSheet(state: EditProfileViewState, actionHandler: (AccountEvent) -> Unit) {
    val verify = state.bottomSheetType == BottomSheetType.VERIFY_EMAIL
    AlertDialog(
        onDismissRequest = { actionHandler(UpdateBottomSheetState()) },
        title = {
            Text(stringResource(if (verify) R.string.profile_verify_email_title else R.string.profile_email))
        },
        text = {
            Text(if (verify) stringResource(R.string.profile_verify_email_message) else state.email)
        },
        confirmButton = {
            if (verify) {
                TextButton(onClick = { actionHandler(SendEmailVerification(state.email)) }) {
                    Text(stringResource(R.string.profile_send_verification))
                }
            } else {
                TextButton(onClick = { actionHandler(VerifyPhoneRequested) }) {
                    Text(stringResource(R.string.profile_change_email))
                }
            }
        },
        dismissButton = {
            if (!verify && !state.isVerified) {
                TextButton(onClick = { actionHandler(SendEmailVerification(state.email)) }) {
                    Text(stringResource(R.string.profile_send_verification))
                }
            } else {
                TextButton(onClick = { actionHandler(UpdateBottomSheetState()) }) {
                    Text(stringResource(R.string.cancel))
                }
            }
        },
    )
}
