/*
 * Renders one of three Compose bodies, chosen by kind, and casts first and second to the types
 * that branch expects. Kind 0 reads a CoordinatorViewState and the onboarding activity and shows
 * either an overlay or an animated-visibility placeholder. Kind 1 shows a close icon only while
 * the TelvoZoState says not to show close. Any other kind lays out a full-screen column with an
 * app bar, a weighted header slot and an optional scaled body. Passing first or second of the
 * wrong type throws ClassCastException during composition. Each start call on the composer must be
 * matched by its end call in the same order, or the slot table is corrupted.
 */
package app.kycstatus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.ui.appbar.AppBarWithTitle
import app.telvozo.TelvoZoState
import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorActivity
import app.ui.compose3.IconContent
import common.ScaledContainerModified
import common.WeightedBox
import common.showOverlay
import header.HeaderSlotContent
import header.HeaderState
import app.statements.ui.ShowAnimatedVisibility
import util.enabledOrNull

/**
 * Composable content shared by several screens; [kind] selects which one is rendered.
 */
internal class OnboardingContentLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Composer, Int) -> Unit {

    override fun invoke(rcv: Composer, i: Int) {
        when (kind) {
            0 -> {
                // The body is skipped only when the composer reports skipping and the low two bits
                // of i equal 2; the previous output is then kept.
                if ((i and 0x3) == 0x2 && rcv.skipping) {
                    rcv.skipToGroupEnd()
                } else {
                    val state = first as CoordinatorViewState
                    if (state.isOverlayShown) {
                        // The two branches use replace groups with different keys, so switching
                        // isOverlayShown replaces the old content rather than reusing its slots.
                        rcv.startReplaceGroup(289958945)
                        val disposal = state.overlayEnabled
                        rcv.startReplaceGroup(-1376116182)
                        val activity = second as WalletOnboardingCoordinatorActivity
                        // The dismiss lambda is kept across recompositions and rebuilt only when a
                        // different activity instance arrives, so it never finishes an activity
                        // that has been replaced.
                        val activityChanged = rcv.changedInstance(activity)
                        var onTouchOutside = rcv.rememberedValue()
                        if (activityChanged || onTouchOutside == Composer.Empty) {
                            onTouchOutside = { activity.finish() }
                            rcv.updateRememberedValue(onTouchOutside)
                        }
                        rcv.endReplaceGroup()
                        // enabledOrNull receives overlayEnabled together with the lambda that
                        // finishes the activity, and its result goes to showOverlay.
                        showOverlay(0, 0, rcv, enabledOrNull(disposal, onTouchOutside as () -> Unit))
                        rcv.endReplaceGroup()
                    } else {
                        rcv.startReplaceGroup(290165281)
                        ShowAnimatedVisibility(null, false, null, rcv, 0, 7)
                        rcv.endReplaceGroup()
                    }
                }
            }
            1 -> {
                if ((i and 0x3) == 0x2 && rcv.skipping) {
                    rcv.skipToGroupEnd()
                } else if (!(first as TelvoZoState).showClose) {
                    // The icon's click handler is second, which must be a () -> Unit.
                    IconContent(null, second as () -> Unit, rcv, 0)
                }
            }
            else -> {
                if ((i and 0x3) == 0x2 && rcv.skipping) {
                    rcv.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val arguments = first as HeaderState
                    // The column fills the screen and takes the header's inset padding before the
                    // system-bar padding, so both insets add up.
                    val height = Modifier.fillMaxSize().then(arguments.insetPadding).systemBarsPadding()
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, rcv, 0)
                    val savedInsets = rcv.compoundKeyHash
                    val animationState = rcv.currentCompositionLocalMap
                    val segmentName = rcv.materializeModifier(height)
                    val screenName = ComposeUiNode.Constructor
                    // Emits the column node and applies its measure policy, locals, key hash and modifier.
                    rcv.startReusableNode()
                    if (rcv.inserting) {
                        rcv.createNode(screenName)
                    } else {
                        rcv.useNode()
                    }
                    Updater<ComposeUiNode>(rcv).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(rcv).set(animationState, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is pushed to the node only on first insertion or when
                    // it differs from the remembered value, which avoids rewriting it on every
                    // recomposition.
                    if (rcv.inserting || rcv.rememberedValue() != savedInsets) {
                        rcv.updateRememberedValue(savedInsets)
                        rcv.apply(savedInsets, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(rcv).set(segmentName, ComposeUiNode.SetModifier)
                    val spacing = 16.dp
                    // The app bar is padded 16.dp at the start and 8.dp at the end and takes its
                    // title, actions and info from the HeaderState.
                    AppBarWithTitle(modifier.padding(start = spacing, end = 8.dp), arguments.title, null, arguments.headerAction, arguments.footerAction, arguments.headerInfo, null, rcv, 6, 64)
                    val WEIGHT_EXTENSION = 1f
                    require(WEIGHT_EXTENSION > 0.0) { "invalid weight; must be greater than zero" }
                    // The weight is 1 with fill set to true, so the header slot takes all the
                    // height that the app bar and the optional body leave free; its content is
                    // built from second cast to HeaderState.
                    WeightedBox(LayoutWeightElement(WEIGHT_EXTENSION, true), null, null, null, rememberComposableLambda(-481564012, true, HeaderSlotContent(second as HeaderState, 0), rcv), rcv, 24576, 14)
                    rcv.startReplaceGroup(-1308900448)
                    // The scaled body block is emitted only if bodyText or labelText is non-null.
                    // Its replace group keeps the slot layout stable whether or not the body is
                    // present.
                    if (arguments.bodyText != null || arguments.labelText != null) {
                        val speedThresholdPx = modifier.fillMaxWidth(WEIGHT_EXTENSION).padding(spacing)
                        ScaledContainerModified(0.0f, 0.0f, 3078, 6, rcv, rememberComposableLambda(-1815466480, true, HeaderSlotContent(arguments, 1), rcv), speedThresholdPx)
                    }
                    rcv.endReplaceGroup()
                    rcv.endNode()
                }
            }
        }
    }
}
