package app.ui5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.galvemex.SerializeErrorMessage
import app.directdeposit.share.ListItemsLambda
import app.directdeposit.share.PercentSelectionViewState
import app.directdeposit.share.PercentageCardContent
import app.directdeposit.share.WalletScreenContent
import app.theme.LocalColorTokens
import app.ui.compose.BranchComposeLambda
import app.ui.compose.ComposeContentLambda

object DateFieldHandler : v2.Handler {
    /**
     * Renders a selectable surface used to choose a single item.
     *
     * Background and content colors reflect whether the item is selected; [onClick]
     * is invoked with [index] when the surface is clicked.
     *
     * @param text label shown on the surface.
     * @param index position of the item within the list; forwarded to [onClick].
     * @param onClick action invoked with [index] when the surface is activated.
     */
    @Composable
    fun SelectableItem(text: String, index: Int, selected: Boolean, onClick: (Int) -> Unit) {
        val selectedColors = LocalColorTokens.currentError to LocalColorTokens.currentSurfaceVariant
        val unselectedColors = LocalColorTokens.currentSurfaceContainer to LocalColorTokens.currentError
        // Keyed on the selection and on both color pairs, so a change of theme colors recomputes
        // the pair as well as a change of selection.
        val (containerColor, contentColor) = remember(selected, selectedColors, unselectedColors) {
            if (selected) selectedColors else unselectedColors
        }
        val modifier = androidx.compose.foundation.layout.c_2.e(M0.o_2.b, 82)
        val shape = w0.l1_2.p(62, 4)
        val border = ProgressIndicatorSpec.brushFor(1, LocalColorTokens.currentSurfaceDim)
        // The click lambda captures index, so onClick always receives this item's own position.
        w0.l1_2.d(
            onClick = { onClick(index) },
            modifier = modifier,
            shape = shape,
            border = border,
            content = PercentageCardContent(contentColor, containerColor, text)
        )
    }

    /**
     * Renders the full screen for percentage selection.
     *
     * @param viewState immutable ui state describing the screen.
     * @param actionHandler receives the actions raised by the screen.
     */
    @Composable
    fun ViewStateContent(viewState: PercentSelectionViewState, actionHandler: (Any?) -> Unit) {
        AppBottomSheet(
            title = ComposeContentLambda(5, viewState, actionHandler),
            navigationIcon = WalletScreenContent(actionHandler, 0),
            actions = BranchComposeLambda(6, viewState, actionHandler)
        )
    }

    /**
     * Lays out two item groups side by side in a row with centered vertical alignment.
     *
     * Renders only when [items] contains exactly four entries.
     *
     * @param selectedIndex index of the currently selected item, if any.
     * @param onSelect callback invoked with the selected index when an item is activated.
     * @param modifier layout modifiers supplied by the caller.
     */
    @Composable
    fun RowListContent(items: ao.b_2<*>, selectedIndex: Int?, modifier: M0.r_2, onSelect: (Int) -> Unit) {
        // Any size other than four renders nothing, with no placeholder and no error.
        if (items.size == 4) {
            androidx.compose.foundation.layout.Row(
                modifier = modifier,
                horizontalArrangement = h0.i_2.c,
                verticalAlignment = M0.c_2.m
            ) {
                // Both groups get the same items, selection and callback; only the last argument
                // differs, 0 here and 1 for the second group.
                ScaledContainerModified(lambda = ListItemsLambda(items, selectedIndex, onSelect, 0))
                androidx.compose.foundation.layout.Spacer(
                    modifier = androidx.compose.foundation.layout.c_2.e(M0.o_2.b, 16),
                )
                ScaledContainerModified(lambda = ListItemsLambda(items, selectedIndex, onSelect, 1))
            }
        }
    }

    fun <T> serializeEvent(serializer: Wk.a_2<T>, o1: T, internalLogger: uk.c_2): ByteArray? {
        return try {
            // A null from the serializer gives null without logging anything.
            serializer.serialize(o1)?.toByteArray(Xn.a_2.a)
        } catch (e1: Throwable) {
            // Any Throwable from serializing or encoding is caught and logged with the USER and
            // TELEMETRY targets, and the result is null, so callers never see the exception.
            nh.h4_2.a(
                internalLogger,
                5,
                um.p_2.n(uk.b_2.USER, uk.b_2.TELEMETRY),
                SerializeErrorMessage(o1, 26),
                e1,
                48
            )
            null
        }
    }

}
