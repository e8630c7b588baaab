package com.alleria.wallet.managefunds.impl.addfunds

import addfunds.AddFundsRow
import addfunds.InfoContent
import addfunds.InfoSection
import addfundsrows.DividerRow
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.appbar.AppBarWithTitle
import app.ui5.BodyText
import app.ui5.HeadlineText

/** A bottom sheet's frame: a title bar with a back action, an optional subtitle, then [content]. */
@Composable
fun TitledSheet(
    title: String,
    onBackPressed: () -> Unit,
    subtitle: String? = null,
    content: @Composable () -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        AppBarWithTitle(title = title, subtitle = subtitle, onBack = onBackPressed)
        content()
    }
}

/**
 * The add-funds rows: a tappable row per way to add money, dividers, and information sections
 * (an upgrade section is tappable through its output).
 */
@Composable
fun AddFundsContent(rows: List<InfoContent>, onClick: (AddFundsRow) -> Unit) {
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        rows.forEach { row ->
            when (row) {
                is AddFundsRow -> Row(
                    Modifier.fillMaxWidth().clickable { onClick(row) }.padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Image(painterResource(row.icon), contentDescription = null, modifier = Modifier.size(32.dp))
                    Column(Modifier.weight(1f)) {
                        row.primaryBlock.title?.let { HeadlineText(it.resolveLabel(context)) }
                        row.primaryBlock.subtitle?.let { BodyText(it.resolveLabel(context)) }
                        // The second block's title names the row again (EwaRow's is its title): only its subtitle is drawn.
                        row.secondaryBlock?.subtitle?.let { BodyText(it.resolveLabel(context)) }
                    }
                }
                is InfoSection -> Row(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Image(painterResource(row.icon), contentDescription = null, modifier = Modifier.size(24.dp))
                    Column(Modifier.weight(1f)) {
                        HeadlineText(row.title.resolveLabel(context))
                        BodyText(row.content.resolveLabel(context))
                    }
                }
                DividerRow -> HorizontalDivider(Modifier.padding(vertical = 8.dp))
                else -> Unit
            }
        }
    }
}
