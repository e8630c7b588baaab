package com.alleria.wallet.onboarding.impl.signup.kyc

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui5.AlreadyActiveScreen as GenericScreen
import com.alleria.wallet.onboarding.impl.R

/**
 * The primer before the identity check: what is checked and why, a continue button, and close
 * when [onCloseClick] is given.
 */
@Composable
internal fun KycPrecursorScreen(
    onCloseClick: (() -> Unit)?,
    onContinueClick: () -> Unit,
) {
    val continueText = stringResource(R.string.common_continue)
    GenericScreen(
        title = stringResource(R.string.kyc_precursor_title),
        description = stringResource(R.string.kyc_precursor_body),
    ) {
        setTopBar(endAction = onCloseClick)
        setPrimaryButton(text = continueText, onClick = onContinueClick)
    }
}
