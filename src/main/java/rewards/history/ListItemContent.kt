/*
 * Each constant is a composable lambda for a fixed row in a lazy list, taking the item scope,
 * composer and change flags. TitleItem and SectionTitleItem draw one uppercased string resource
 * through TextWithMaxLines, while DividerItem, SpacerItem and SpacerSmallItem all make the same
 * Spacer call with 8f. Every entry first checks whether it may skip recomposition before drawing
 * anything.
 */
package rewards.history

import androidx.compose.foundation.lazy.LazyItemScope
import app.coordinator.Composer
import app.coordinator.ComposerImpl
import app.spacing.Spacer
import app.statements.ui.getStringResource
import app.ui.Modifier
import app.ui5.TextWithMaxLines

internal enum class ListItemContent : Function3<LazyItemScope, Composer, Int, Unit> {

    TitleItem {
        override fun invoke(
            scope: LazyItemScope,
            composer: Composer,
            changed: Int,
        ) {
            // Skips only when the masked change bits equal 16 and the composer reports it is
            // skipping; any other flag value forces the row to render. The scope argument is never
            // read.
            if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                // The text is uppercased at render time, whatever case the resource itself holds.
                TextWithMaxLines(
                    getStringResource(composer, R.string.ame_dashboard_month_drop_down_placeholder).uppercase(),
                    androidx.compose.foundation.layout.a_2.n(Modifier, 16f, 0f, 2),
                    0L, null, 0, 0, null, null, composer, 48, 1020,
                )
            }
        }
    },
    DividerItem {
        override fun invoke(
            scope: LazyItemScope,
            composer: Composer,
            changed: Int,
        ) {
            if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                // Same Spacer call as SpacerItem and SpacerSmallItem, so the three rows look
                // identical; changing the size here leaves the other two unchanged.
                Spacer(composer, androidx.compose.foundation.layout.c_2.e(Modifier, 8f))
            }
        }
    },
    SpacerItem {
        override fun invoke(
            scope: LazyItemScope,
            composer: Composer,
            changed: Int,
        ) {
            if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                Spacer(composer, androidx.compose.foundation.layout.c_2.e(Modifier, 8f))
            }
        }
    },
    SectionTitleItem {
        override fun invoke(
            scope: LazyItemScope,
            composer: Composer,
            changed: Int,
        ) {
            if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                // Differs from TitleItem only in the resource it reads, so both titles share
                // casing and the 16f modifier argument.
                TextWithMaxLines(
                    getStringResource(composer, 2131952984).uppercase(),
                    androidx.compose.foundation.layout.a_2.n(Modifier, 16f, 0f, 2),
                    0L, null, 0, 0, null, null, composer, 48, 1020,
                )
            }
        }
    },
    SpacerSmallItem {
        override fun invoke(
            scope: LazyItemScope,
            composer: Composer,
            changed: Int,
        ) {
            if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                Spacer(composer, androidx.compose.foundation.layout.c_2.e(Modifier, 8f))
            }
        }
    },
}
