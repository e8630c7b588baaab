/*
 * Lays out one employer option as a column: a row with the caller's icon beside the title text,
 * then a rounded outlined card that holds the action label. The same blank check on the subtitle
 * decides two things. It decides whether the subtitle is drawn, and it decides how the row aligns
 * vertically. A title on its own centers against the icon, and a title with a subtitle aligns to
 * the top. Fixed 16dp spacers sit above, between and below the sections.
 */
package com.alleria.wallet.directdeposit.impl.employerselection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import theme.onErrorColor
import ui.BranchTextWithFontAndFamily
import ui.BranchTextWithFontWeightAndShape
import ui.outlineBorder

/**
 * Card content: an icon next to the title and optional subtitle, followed by a bordered action card.
 */
@Composable
internal fun ColumnScope.EmployerSelectionCard(
    subtitle: String,
    borderColor: Color,
    icon: @Composable () -> Unit,
    title: String,
    textColor: Color,
    actionLabel: String,
) {
    Column {
        Spacer(Modifier.height(16.dp))
        // Icon + title and subtitle; centered vertically when there is no subtitle
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = if (subtitle.isBlank()) Alignment.CenterVertically else Alignment.Top,
        ) {
            icon()
            Spacer(Modifier.width(16.dp))
            Column {
                BranchTextWithFontWeightAndShape(
                    text = title,
                    color = textColor,
                )
                // This isNotBlank matches the alignment test above, so a whitespace-only subtitle
                // counts as absent: nothing is drawn and the row centers vertically.
                if (subtitle.isNotBlank()) {
                    BranchTextWithFontAndFamily(
                        text = subtitle,
                        color = textColor,
                    )
                }
            }
        }
        Spacer(Modifier.height(16.dp))

        // The container color always comes from the theme's onErrorColor, whatever the arguments;
        // only the 1dp border color changes per call.
        Card(
            modifier = Modifier.padding(horizontal = 16.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = AppTheme.onErrorColor),
            border = outlineBorder(1.dp, borderColor),
        ) {
            // Unlike the title and subtitle, the label is not given textColor, so it uses the text
            // composable's own default color.
            BranchTextWithFontAndFamily(
                text = actionLabel,
            )
        }
        Spacer(Modifier.height(16.dp))
    }
}
