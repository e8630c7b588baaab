package app.deposit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.appbar.AppBarWithTitle
import app.ui5.AppButton
import app.ui5.BodyText
import app.ui5.HeadlineText
import com.alleria.wallet.deposit.impl.R

/**
 * The cash deposit introduction: how depositing cash at a store works, a link to the help page
 * ([learnMoreClicked]) and the button that goes on to the map ([getStartedClicked]).
 */
@Composable
fun CashDepositLearnMoreScreen(
    closeClicked: () -> Unit,
    getStartedClicked: () -> Unit,
    learnMoreClicked: () -> Unit,
) {
    DepositIntro(
        title = stringResource(R.string.cash_deposit_learn_more_title),
        body = stringResource(R.string.cash_deposit_learn_more_body),
        primaryText = stringResource(R.string.cash_deposit_learn_more_get_started),
        onPrimary = getStartedClicked,
        secondaryText = stringResource(R.string.cash_deposit_learn_more_link),
        onSecondary = learnMoreClicked,
        onClose = closeClicked,
    )
}

/**
 * The check deposit introduction: checks are deposited with the Ingo app; Continue hands over to
 * it ([onContinue]), close leaves ([onClose]).
 */
@Composable
fun CheckDepositScreen(
    onContinue: () -> Unit,
    onClose: () -> Unit,
) {
    DepositIntro(
        title = stringResource(R.string.check_deposit_intro_title),
        body = stringResource(R.string.check_deposit_intro_body),
        primaryText = stringResource(R.string.signup_continue),
        onPrimary = onContinue,
        secondaryText = null,
        onSecondary = {},
        onClose = onClose,
    )
}

@Composable
private fun DepositIntro(
    title: String,
    body: String,
    primaryText: String,
    onPrimary: () -> Unit,
    secondaryText: String?,
    onSecondary: () -> Unit,
    onClose: () -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        AppBarWithTitle(modifier = Modifier.padding(horizontal = 16.dp), onClose = onClose)
        Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
            Spacer(Modifier.height(16.dp))
            HeadlineText(title)
            Spacer(Modifier.height(12.dp))
            BodyText(body)
            Spacer(Modifier.height(32.dp))
            AppButton(text = primaryText, onClick = onPrimary, modifier = Modifier.fillMaxWidth())
            if (secondaryText != null) {
                Spacer(Modifier.height(8.dp))
                TextButton(onClick = onSecondary, modifier = Modifier.fillMaxWidth()) { Text(secondaryText) }
            }
        }
    }
}
