/*
 * Supplies the slot body for either a scaffold or a modal bottom sheet from one class: type 0
 * renders the main account content, and any other type renders the state's bottom sheet. Both
 * branches share the same skip check before rendering.
 */
package com.alleria.account.core.impl.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import common.AccountBottomSheetContent
import common.AccountMainContent

/** Content lambdas for `BranchScaffold` (type 0) and `BranchModalBottomSheet` (other types). */
class ScaffoldSlotContent(
    @JvmField val state: AccountMainViewState,
    @JvmField val onAction: (Any?) -> Unit,
    @JvmField val type: Int
) : (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        when (type) {
            0 -> {
                // Skips only when the composer allows it and the masked changed bits equal 16,
                // meaning bit 0x10 is set and bit 0x01 is clear. For example, changed = 0x10 can
                // skip, while changed = 0x11 masks to 17 and always renders.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    AccountMainContent.render(state, onAction, composer, 0)
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A null bottom sheet renders nothing in this slot.
                    val sheet = state.bottomSheet
                    if (sheet != null) {
                        AccountBottomSheetContent.render(sheet, onAction, composer, 0)
                    }
                }
            }
        }
    }
}
