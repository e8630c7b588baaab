/*
 * Draws one piece of the check deposit screen, chosen by an integer, and routes that piece's only
 * interaction, back or cancel, to the single onClick callback.
 */
package checkdeposit.impl

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import app.ui5.AppButton
import app.ui.appbar.AppBarWithTitle
import com.alleria.wallet.deposit.impl.R

/** Check deposit screen parts; [variant] selects which part is drawn, all of them wired to [onClick]. */
@Composable
fun CheckDepositContent(
    variant: Int,
    onClick: () -> Unit,
) {
    when (variant) {
        // Confirmation top bar, whose back press calls onClick directly.
        0 -> {
            AppBarWithTitle(
                modifier = Modifier.padding(horizontal = 16.dp),
                title = stringResource(R.string.confirmation),
                onBack = onClick,
            )
        }
        1 -> {
            // Outlined cancel button; remember(onClick) keeps the same wrapper lambda across
            // recompositions until onClick itself changes.
            AppButton(
                text = stringResource(R.string.cancel),
                onClick = remember(onClick) { { onClick() } },
                modifier = Modifier.padding(16.dp),
                outlined = true,
            )
        }
        2 -> {
            // Fills the screen and pads for both the status and navigation bars, so the untitled
            // bar and the divider sit clear of the system bars.
            Column(modifier = Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding()) {
                AppBarWithTitle(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    onBack = onClick,
                )
                HorizontalDivider()
            }
        }
        else -> {
            // Fallback for any other variant: it pads only for the status bar, and its horizontal
            // padding is on the column, so the divider is inset as well, unlike in variant 2.
            Column(modifier = Modifier.fillMaxSize().statusBarsPadding().padding(horizontal = 16.dp)) {
                val onBack = remember(onClick) { { onClick() } }
                AppBarWithTitle(onBack = onBack)
                HorizontalDivider()
            }
        }
    }
}
