/*
 * Renders the cash deposit map's merchant markers, clusters and empty state through one enum whose
 * constants act as three-argument functions taking an item or scope, the Composer and an integer
 * flags value. invoke picks the branch by constant and casts each argument, so passing an argument
 * of the wrong type throws ClassCastException.
 */
package app.cashdeposit.map

import androidx.compose.runtime.Composer
import app.maps.MapCluster
import app.statements.ui.AccountTypeComponents
import app.statements.ui.MerchantMapItem
import app.theme.LocalColorTokens
import app.ui.MapEmptyStateScope
import app.ui5.MapClusterMarker
import app.ui5.TextWithFontAndFamily
import app.ui5.TextWithFontAndStyle
import textstyle.TextAlignment
import typography.TextWeight

/**
 * Renderers of the cash deposit map: a single merchant item, a cluster of items
 * and the map's empty state.
 */
enum class CashDepositMapContent : Function3<Any?, Any?, Any?, Unit> {
    MapItemRenderer,
    ClusterRenderer,
    EmptyStateRenderer;

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (this) {
            MapItemRenderer -> {
                val merchant = p1 as MerchantMarkerItem
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Only the bits of the flags kept by the 0xe mask are forwarded to the merchant
                // item.
                MerchantMapItem(merchant, composer, changed and 0xe)
            }

            ClusterRenderer -> {
                @Suppress("UNCHECKED_CAST")
                val cluster = p1 as MapCluster<MerchantMarkerItem>
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // The cluster is labelled with the first item's merchant, if any
                MapClusterMarker(cluster.size, 0, composer, cluster.items.firstOrNull()?.merchant?.name)
            }

            EmptyStateRenderer -> {
                val scope = p1 as MapEmptyStateScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The whole group is skipped, drawing nothing, only when the masked flags equal 16
                // and the composer reports it may skip; otherwise both texts are emitted.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The title and body are read from string resources and share the outline
                    // colour and alignment; only the title gets the emphasis weight.
                    val title = AccountTypeComponents.getStringResource(composer, 2131951993)
                    val weight = TextWeight.emphasis
                    TextWithFontAndStyle(
                        title,
                        null,
                        LocalColorTokens.currentOutline(composer),
                        TextAlignment(3),
                        1,
                        0,
                        weight,
                        null,
                        null,
                        null,
                        composer,
                        1597440,
                        930
                    )
                    TextWithFontAndFamily(
                        AccountTypeComponents.getStringResource(composer, 2131951992),
                        null,
                        LocalColorTokens.currentOutline(composer),
                        TextAlignment(3),
                        0,
                        0,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        0,
                        1010
                    )
                }
            }
        }
    }
}
