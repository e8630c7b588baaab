/*
 * Renders any TelvoZoState as a bottom sheet. The content column shows an optional icon, the
 * title, description and requirement list, and an optional help section. The bar below holds the
 * primary button and an optional cancel button. Every text and flag comes from the state, and the
 * two callbacks are the only actions.
 */
package app.telvozo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.balance.ui.renderRequirements
import app.statements.ui.ErrorDialogs
import app.ui5.AppBottomBar
import app.ui5.AppBottomSheet
import app.ui5.AppIcon
import app.ui5.HeaderSemiBold16
import app.ui5.TextWithSpacing

@Composable
fun TelvoZoScreen(
    viewState: TelvoZoState,
    onCloseClicked: () -> Unit,
    onHelpClicked: () -> Unit
) {
    // The primary button fires onHelpClicked. The cancel button appears only when showClose is
    // set, so TelvoZoUnavailable shows none.
    AppBottomSheet(
        content = {
            QualificationsContent(viewState)
        },
        bottomBar = {

            AppBottomBar(
                primaryButtonRes = viewState.buttonRes,
                cancelButtonRes = if (viewState.showClose) R.string.maybe_later else null,
                onPrimaryClick = onHelpClicked,
                onCancelClick = onCloseClicked,
                showHelp = viewState.showHelp
            )
        },
        contentWindowInsets = viewState.insetPadding
    )
}

@Composable
private fun QualificationsContent(
    viewState: TelvoZoState,
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
    ) {

        // rankText holds a drawable id for painterResource. When it is null, as in Qualifications
        // and TelvoZoAvailable, the icon and its 56 dp top space are skipped.
        viewState.rankText?.let {
            Spacer(modifier = Modifier.height(56.dp))

            AppIcon(
                icon = painterResource(it),
                contentDescription = null,
                modifier = Modifier
                    .padding(24.dp)
                    .align(Alignment.CenterHorizontally),
            )
        }

        HeaderSemiBold16(
            text = stringResource(viewState.titleRes)
        )

        Spacer(modifier = Modifier.height(16.dp))
        TextWithSpacing(
            stringResource(viewState.description)
        )
        Spacer(modifier = Modifier.height(24.dp))

        // No extra modifier is passed here.
        renderRequirements(
            viewState.qualifications,
            viewState.buttonRes,
            Modifier
        )

        // showHelp drives both this section and the help flag passed to the bottom bar.
        if (viewState.showHelp) {
            Spacer(modifier = Modifier.height(24.dp))
            ErrorDialogs.HelpContent()
        }

    }
}
