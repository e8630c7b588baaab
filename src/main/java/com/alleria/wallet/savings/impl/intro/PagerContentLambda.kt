/*
 * Chooses the tile for each intro pager index; the class only holds brandBlack, so one instance
 * can serve every page. Indices 0 and 2 pass brandBlack = true and iterations = Int.MAX_VALUE,
 * while index 1 uses the stored brandBlack with iterations = 1.
 */
package com.alleria.wallet.savings.impl.intro

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.alleria.wallet.savings.impl.R
import app.theme.CardType
import app.theme.ThemeKeys
import ui.ProCardTileEducation
import ui.SavingsIntroContentTile

// Content of each page of the savings intro pager; the first page differs for the pro card.
internal class PagerContentLambda(
    private val brandBlack: Boolean,
) {
    /**
     * PagerScope is accepted but unused; the page index alone decides the output.
     */
    @Composable
    operator fun invoke(
        pagerScope: PagerScope,
        page: Int,
    ) {
        // Any index outside 0..2 matches no branch and renders nothing.
        when (page) {
            // With the pro card type current in ThemeKeys, page 0 shows the education tile
            // instead.
            0 -> if (ThemeKeys.key.current == CardType.UberProCard) {
                ProCardTileEducation(modifier = Modifier.fillMaxWidth())
            } else {
                SavingsIntroContentTile(
                    modifier = Modifier.fillMaxWidth(),
                    brandBlack = true,
                    stringResId = R.string.savings_onboarding_title_1,
                    accentedStringResId = R.string.savings_onboarding_title_1_accent,
                    descriptionStringResId = R.string.savings_onboarding_content_1,
                    iterations = Int.MAX_VALUE,
                )
            }
            // The only tile driven by the constructor's brandBlack, and the only one limited to a
            // single iteration.
            1 -> SavingsIntroContentTile(
                modifier = Modifier.fillMaxWidth(),
                brandBlack = brandBlack,
                stringResId = R.string.savings_onboarding_title_2,
                accentedStringResId = R.string.savings_onboarding_title_2_accent,
                descriptionStringResId = R.string.savings_onboarding_content_2,
                iterations = 1,
            )
            2 -> SavingsIntroContentTile(
                modifier = Modifier.fillMaxWidth(),
                brandBlack = true,
                stringResId = R.string.savings_onboarding_title_3,
                accentedStringResId = R.string.savings_onboarding_title_3_accent,
                descriptionStringResId = R.string.savings_onboarding_content_3,
                iterations = Int.MAX_VALUE,
            )
        }
    }
}
