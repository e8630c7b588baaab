/*
 * Renders one of three composable bodies chosen by kind: a spacer whose modifier is built from the
 * empty modifier and 16, the same with 8, or two text lines taken from string resources in the
 * current outline color. The object is called with a receiver scope, the Composer and an integer
 * of change flags, in that order. Each branch casts all three arguments, so passing the wrong
 * types throws ClassCastException. Each branch can also skip its content, leaving the composer's
 * current group as it was. The companion keeps one shared instance per kind.
 */
package app.map

import androidx.compose.foundation.lazy.LazyItemScope
import app.coordinator.Composer
import app.coordinator.ComposerImpl
import app.layout.LayoutScope
import app.layout.Spacers
import app.statements.ui.AccountTypeComponents
import app.text.TextAlignment
import app.theme.LocalColorTokens
import app.ui.ModifierCompanion
import app.ui5.TextWithFontAndFamily
import app.ui5.TextWithFontAndStyle

/**
 * A three-argument function object whose kind, fixed at construction, picks the branch on every
 * call; its result is always Unit.
 */
class ComposableContent(@JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // The receiver is only type-checked.
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skip when the group has not changed.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.p(ModifierCompanion.EMPTY, 16))
                }
            }
            1 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.p(ModifierCompanion.EMPTY, 8))
                }
            }
            else -> {
                // Every kind other than 0 and 1 lands here and needs a LayoutScope receiver, not
                // the LazyItemScope used by the spacer branches.
                p1 as LayoutScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Both texts are read through the composer at render time, so they follow the
                    // current resources.
                    val text = AccountTypeComponents.getStringResource(composer, 2131953217)
                    TextWithFontAndFamily(
                        text, null, LocalColorTokens.currentOutline(composer), TextAlignment(3),
                        1, 0, null, null, null, null, composer, 24576, 994
                    )
                    TextWithFontAndStyle(
                        AccountTypeComponents.getStringResource(composer, 2131953210), null,
                        LocalColorTokens.currentOutline(composer), TextAlignment(3),
                        0, 0, null, null, null, null, composer, 0, 1010
                    )
                }
            }
        }
        // Returned after rendering and after skipping alike.
        return Unit
    }

    /**
     * The shared instances can be reused across compositions, because the only state they hold is
     * kind.
     */
    companion object {
        @JvmField
        val itemSpacer16 = ComposableContent(0)

        @JvmField
        val itemSpacer8 = ComposableContent(1)

        @JvmField
        val mapEmptyState = ComposableContent(2)
    }
}
