/*
 * Draws a titled list of balance requirements in Compose, one row per requirement with a success
 * or close icon and its message. The title is upper-cased with the root locale. Each row gets a
 * spoken description so screen readers hear the verified or unverified state before the message.
 */
package app.balance.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import com.alleria.wallet.valsavex.impl.R
import com.alleria.models.api.ewa.QualificationsInfo
import java.util.Locale
import kotlinx.collections.immutable.ImmutableList

@Composable
fun renderRequirements(
    requirements: ImmutableList<QualificationsInfo.BalanceInfo.BalanceRequirement>,
    @StringRes title: Int,
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        // The title is capped at one line. Locale.ROOT keeps the upper-casing the same in every
        // device language, so a Turkish locale, for example, does not change how an i is
        // capitalised.
        Text(
            text = stringResource(id = title).uppercase(Locale.ROOT),
            maxLines = 1,
        )
        Spacer(modifier = Modifier.height(8.dp))
        for (requirement in requirements) {
            val stringId = if (requirement.verified) {
                R.string.verified_content_description
            } else {
                R.string.unverified_content_description
            }
            // This is resolved for each row because the choice between the verified and unverified
            // text depends on that requirement.
            val stringResource = stringResource(id = stringId)
            // Announces the verification state together with the requirement text
            val semanticsModifier = Modifier.semantics(mergeDescendants = false) {
                contentDescription = "$stringResource ${requirement.detailedMessage}"
            }
            Row(
                modifier = semanticsModifier,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon's own description is null so it is not announced twice, since the row's
                // semantics already say whether the requirement is met.
                Icon(
                    painter = painterResource(
                        if (requirement.verified) R.drawable.vd_small_success else R.drawable.vd_small_close,
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                )
                Text(text = requirement.detailedMessage)
            }
        }
    }
}
