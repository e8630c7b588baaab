/*
 * Wraps the goal details body in a Surface. Attaches one exception to another as suppressed,
 * taking a reflective path or the direct API depending on sdkVersion. Maps a reward item to the
 * PropertyKind that SectionLayouts.PropertyTile draws.
 */
package app.statements.ui

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.alleria.models.api.rewards.InStoreOffer
import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsViewState
import header.HeaderProps
import offers.BrowseContext
import offers.RewardItem
import tile.PropertyKind

object GoalDetailsSupport {
    @Composable
    fun GoalDetailsContent(
        viewState: GoalDetailsViewState,
        handleAction: (Any) -> Unit
    ) {
        Surface {
            GoalDetailsBody(viewState, handleAction)
        }
    }

    fun addSuppressedSafely(e: Throwable, exception: Throwable) {
        // Same-object calls are skipped because Throwable.addSuppressed rejects self-suppression
        // with IllegalArgumentException.
        if (e !== exception) {
            val sdkVersion = Cm.a_2.a
            // Older platforms have no addSuppressed, so it is looked up reflectively there
            if (sdkVersion != null && sdkVersion < 19) {
                val method = Bm.a_2.a
                // Below 19 with no method available, the call returns without attaching anything.
                if (method != null) {
                    method.invoke(e, exception)
                    return
                }
            } else {
                (e as java.lang.Throwable).addSuppressed(exception)
            }
        }
    }

    fun toListItem(item: RewardItem, isSearch: Boolean): PropertyKind {
        // Only an InStoreOffer whose badgeIconRes is non-null gets a badge. Every other item gets
        // badge = null, so the tile draws none.
        val offer = item as? InStoreOffer
        val badge = offer?.badgeIconRes()?.let { iconRes ->
            HeaderProps(21.dp, 16.dp, 10.dp, iconRes)
        }
        val context = if (isSearch) BrowseContext.SEARCH else BrowseContext.BROWSE
        return PropertyKind(
            size = 40.dp,
            data = OfferImages.imageModel(item, context, 1),
            placeholder = item.placeholderRes(),
            badge = badge,
            imageType = item.imageType()
        )
    }
}
