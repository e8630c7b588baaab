/*
 * Renders one account-type option as card content: a reward icon on the left, then a column with
 * the title, an optional subtitle and an annotated icon line, all in titleColor. The class
 * implements a composable ColumnScope function type, so an instance can be passed wherever column
 * content is expected, and Compose calls invoke with that column's scope. Every input is fixed per
 * instance. When showHint is set, the title's accessibility text gets an extra resource string
 * that is never drawn on screen.
 */
package app.onboarding.accounttype

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.alleria.wallet.onboarding.impl.R
import common.RewardIcon
import common.TextWithFontAndStyle
import common.TextWithFontFamily
import app.theme.AppTheme
import app.theme.LocalTypography
import theme.currentOnBackground
import theme.currentTitleSmall

class AccountTypeCardContent(
    private val isEnabled: Boolean,
    private val showHint: Boolean,
    private val title: String,
    private val titleColor: Color,
    private val subtitle: String?,
    private val icon: AnnotatedString,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RewardIcon(
                isEnabled = isEnabled,
                backgroundColor = AppTheme.currentOnBackground(),
            )
            Spacer(modifier = Modifier.width(18.dp))

            // Example: with showHint, a title of "Basic" is read as "Basic. " followed by the
            // premier_checkbox string. Without showHint, screen readers hear only the title.
            val description = when {
                showHint -> title + ". " + stringResource(R.string.premier_checkbox)
                else -> title
            }

            // weight(1f) gives the text column the width left after the icon and the 18dp spacer,
            // so long text wraps inside the row instead of pushing past it.
            Column(modifier = Modifier.weight(1f)) {
                TextWithFontAndStyle(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth(1F)
                        .semantics { text = AnnotatedString(description) },
                    color = titleColor,
                    textAlign = TextAlign.Start,
                )

                Spacer(modifier = Modifier.height(8.dp))

                // A null subtitle drops both the text and its 8dp spacer, so the icon line sits
                // 8dp below the title rather than 16dp.
                subtitle?.let {
                    TextWithFontFamily(
                        text = it,
                        modifier = Modifier.fillMaxWidth(fraction = 1f),
                        color = titleColor,
                        textAlign = TextAlign.Start,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }

                // The icon is an AnnotatedString and keeps its own spans; titleColor and
                // title-small typography apply where the spans leave them unset.
                Text(
                    text = icon,
                    modifier = Modifier.fillMaxWidth(1f),
                    color = titleColor,
                    textAlign = TextAlign.Start,
                    style = LocalTypography.currentTitleSmall(),
                )
            }
        }
    }
}
