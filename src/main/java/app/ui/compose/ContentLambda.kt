/*
 * Draws one of thirteen Compose content blocks from a single Function3, and `kind` picks which
 * one. Kinds 0 to 9 run inline in invoke, kinds 10 and 11 go to the two private methods, and every
 * other value draws the code-entry sheet. The four captured fields are untyped, so each branch
 * casts them to what it needs: the same field is a MutableState in one kind, a String in another
 * and a Context in a third. A caller must pair each kind with matching captures, or the casts
 * throw ClassCastException. Every branch wraps its remembered values in replace groups, and
 * branches that emit their own layout open a node with startReusableNode and close it with
 * endNode; these calls must stay balanced and in order. Kind 9 builds a ContentLambda of kind 8
 * for its collapsible header and passes its own captures in the slots that kind 8 reads.
 */
package app.ui.compose

import android.content.Context
import android.webkit.WebView
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.actions.ClickLambda
import app.bottom.BottomContainer
import app.codeentry.CodeSheet
import app.contact.Channel
import app.designsystem.Buttons
import app.designsystem.DateTexts
import app.designsystem.FeatureContents
import app.designsystem.FundSourceRows
import app.designsystem.Images
import app.designsystem.InfoCards
import app.designsystem.ModifierUtils
import app.designsystem.TextFields
import app.designsystem.Texts
import app.emailinput.EmailChangedLambda
import app.focus.ClearFocusLambda
import app.formactions.FormActionLambda
import app.formdone.DoneActionLambda
import app.forms.EntryFormState
import app.fundsource.AmountChangedLambda
import app.fundsource.ForwardingLambda
import app.goals.GoalActionLambda
import app.layout.BoxPolicies
import app.layout.ColumnPolicies
import app.layout.LayoutHelpers
import app.material.Cards
import app.material.Surfaces
import app.garrevo.GarreVoContent
import app.garrevo.pad.GarreVoPadViewState
import app.options.OptionContentLambda
import app.panels.PanelState
import app.panels.Sections
import app.runtime.ComposableLambdas
import app.runtime.Effects
import app.runtime.NodeUpdates
import app.screens.ScreenState
import app.selection.SelectIndexLambda
import app.swipe.Anchors
import app.swipe.AnchorsConfig
import app.swipe.SwipeState
import app.swipeconfirm.ConfirmValueLambda
import app.text.UiText
import app.toggles.ToggleLambda
import app.ui.format.DateFormats
import app.ui.theme.ThemeColors
import app.verification.ContactState
import app.widgets.AmountFields
import app.widgets.DateFields
import app.widgets.DisconnectContents
import app.widgets.Loaders
import app.widgets.Painters
import app.widgets.ProgressModifiers
import app.widgets.SearchFields
import app.widgets.Strings
import app.widgets.WebViews
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectState
import com.alleria.designsystem.api.compose.composite.inputs.DatePickerDateType
import com.alleria.garrevo.api.FundSourceValues
import com.alleria.wallet.directdeposit.impl.emailentry.EmailEntryState
import com.alleria.wallet.directdeposit.impl.emailentry.FocusEffect
import com.alleria.wallet.valsavex.impl.landing.LandingComponents
import com.alleria.wallet.valsavex.impl.landing.LandingLambda
import com.alleria.wallet.valsavex.impl.landing.LandingViewState
import com.alleria.wallet.savings.impl.goaldetails.GoalDetails
import com.alleria.wallet.savings.impl.landing.SavingsLambda
import java.time.Instant
import java.time.LocalDate
import kotlin.jvm.internal.Ref
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Composable lambda with a kind switch and captured state.
 */
class ContentLambda(
    @JvmField val amount: Any?,
    @JvmField val date: Any?,
    @JvmField val goalDetails: Any?,
    @JvmField val onSelected: Any?,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Kind 10 draws a padded full-size column with a title, an amount field, a future-date field
     * and, when the goal details call for it, a goal button. It reads `amount` as
     * MutableState<Int?>, `date` as MutableState<LocalDate?>, `goalDetails` as GoalDetails and
     * `onSelected` as a one-argument callback. Each field gets a remembered text state seeded from
     * its value state, plus two remembered setters, one for the value and one for the text. The
     * text state is rebuilt from the value whenever the value changes between compositions.
     */
    private fun amountAndDateContent(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // The body is skipped only when the flags masked with 0x11 equal 16 and the composer
        // reports it is skipping. Any other flag combination runs the content again.
        if (changed and 0x11 == 16 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            val fillMaxSize = Modifier.fillMaxSize()
            val padding = 16.dp
            // The column fills the available space and insets its children by 16.dp on the left
            // and right.
            val columnModifier = fillMaxSize.padding(horizontal = padding)
            // Children stack from the top and align to the start edge.
            val measurePolicy = ColumnPolicies.policy(Arrangement.Top, Alignment.Start, composer, 0)
            val impl = composer as ComposerImpl
            val hash = impl.compoundKeyHash
            val localMap = impl.currentCompositionLocalMap
            // The hash, the composition locals and the materialized modifier are read here and
            // written onto the node once it is opened below.
            val materialized = composer.materializeModifier(columnModifier)
            val constructor = ComposeUiNode.Constructor
            // This opens the column node. Everything emitted before the matching endNode at the
            // end of this branch becomes a child of the column.
            impl.startReusableNode()
            // On first composition `inserting` is true and a new node is built. On later passes
            // the existing node at this position is reused.
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            NodeUpdates.set(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
            NodeUpdates.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // copy, so an unchanged node is not updated on every recomposition.
            if (impl.inserting || impl.rememberedValue() != hash) {
                impl.updateRememberedValue(hash)
                impl.apply(hash, setKeyHash)
            }
            NodeUpdates.set(composer, ComposeUiNode.SetModifier, materialized)
            val largeSpacing = 24.dp
            LayoutHelpers.spacer(composer, Modifier.height(largeSpacing))
            // The first spacer, the title and the second spacer put 24.dp above and below the
            // title.
            Texts.title(Strings.get(composer, 2131952528), null, 0L, null, 0, 0, null, null, null, composer, 0, 1022)
            LayoutHelpers.spacer(composer, Modifier.height(largeSpacing))
            val amountState = amount as MutableState<Int?>
            val currentAmount = amountState.value
            // Each startReplaceGroup below pairs with the next endReplaceGroup. This keeps every
            // remembered value in a fixed slot from one composition to the next.
            impl.startReplaceGroup(920474776)
            val amountChanged = impl.changed(currentAmount)
            var amountTextValue = impl.rememberedValue()
            // `formattedDate` is reset to an empty string on every pass. It is replaced only when
            // a date is present and formats to a non-null string.
            var formattedDate = ""
            // The text state is rebuilt on first composition or when the amount value differs from
            // the last pass. This replaces any typed text with the text derived from the new
            // value.
            if (amountChanged || amountTextValue == Composer.Empty) {
                // the amount is kept in cents
                val cents = amountState.value
                // Integer division drops the remainder: 1250 gives "12", 1299 also gives "12", and
                // null gives an empty string.
                val amountText = if (cents == null) "" else (cents / 100).toString()
                amountTextValue = mutableStateOf(amountText)
                impl.updateRememberedValue(amountTextValue)
            }
            val amountTextState = amountTextValue as MutableState<String>
            impl.endReplaceGroup()
            val amountModifier = Modifier.fillMaxWidth(1.0f)
            val amountText = amountTextState.value
            val amountLabel = Strings.get(composer, 2131952526)
            impl.startReplaceGroup(920487185)
            // The value setter is keyed on the state object, so one StateSetter serves for as long
            // as the caller passes the same MutableState.
            val amountStateChanged = impl.changed(amountState)
            var amountSetterValue = impl.rememberedValue()
            if (amountStateChanged || amountSetterValue == Composer.Empty) {
                amountSetterValue = StateSetter(amountState, 22)
                impl.updateRememberedValue(amountSetterValue)
            }
            val onAmountChange = amountSetterValue as Function1<*, *>
            impl.endReplaceGroup()
            impl.startReplaceGroup(920493686)
            // The text setter is keyed on the remembered text state. It therefore gets a new
            // setter each time the text state is rebuilt above.
            val amountTextChanged = impl.changed(amountTextState)
            var amountTextSetterValue = impl.rememberedValue()
            if (amountTextChanged || amountTextSetterValue == Composer.Empty) {
                amountTextSetterValue = StateSetter(amountTextState, 23)
                impl.updateRememberedValue(amountTextSetterValue)
            }
            val onAmountTextChange = amountTextSetterValue as Function1<*, *>
            impl.endReplaceGroup()
            AmountFields.field(
                onAmountChange, amountText, onAmountTextChange, amountLabel, amountModifier, false, 0, null, null,
                composer, 24576, 2016,
            )
            // A 16.dp gap separates the amount field from the date field.
            LayoutHelpers.spacer(composer, Modifier.height(padding))
            val dateState = date as MutableState<LocalDate?>
            val currentDate = dateState.value
            impl.startReplaceGroup(920503985)
            // The date text follows the same pattern as the amount: it is rebuilt when the
            // selected date changes between compositions.
            val dateChanged = impl.changed(currentDate)
            var dateTextValue = impl.rememberedValue()
            if (dateChanged || dateTextValue == Composer.Empty) {
                val selectedDate = dateState.value
                if (selectedDate != null) {
                    // The date is shown in the DateFormats.display pattern. A null date leaves the
                    // field text empty.
                    val formatted = selectedDate.format(DateFormats.display)
                    if (formatted != null) {
                        formattedDate = formatted
                    }
                }
                dateTextValue = mutableStateOf(formattedDate)
                impl.updateRememberedValue(dateTextValue)
            }
            val dateTextState = dateTextValue as MutableState<String>
            impl.endReplaceGroup()
            val dateModifier = Modifier.fillMaxWidth(1.0f)
            val dateText = dateTextState.value
            val dateLabel = Strings.get(composer, 2131953391)
            // This is computed from the device clock on every composition, so the earliest
            // selectable day moves forward after midnight without any state change. Run on day D,
            // the picker receives D+1.
            val tomorrow = LocalDate.now().plusDays(1L)
            val future = DatePickerDateType.Future(tomorrow)
            impl.startReplaceGroup(920513743)
            // The date setter is keyed on the date state object, just as the amount setter is
            // keyed on the amount state.
            val dateStateChanged = impl.changed(dateState)
            var dateSetterValue = impl.rememberedValue()
            if (dateStateChanged || dateSetterValue == Composer.Empty) {
                dateSetterValue = StateSetter(dateState, 24)
                impl.updateRememberedValue(dateSetterValue)
            }
            val onDateChange = dateSetterValue as Function1<*, *>
            impl.endReplaceGroup()
            impl.startReplaceGroup(920519951)
            val dateTextChanged = impl.changed(dateTextState)
            var dateTextSetterValue = impl.rememberedValue()
            if (dateTextChanged || dateTextSetterValue == Composer.Empty) {
                dateTextSetterValue = StateSetter(dateTextState, 25)
                impl.updateRememberedValue(dateTextSetterValue)
            }
            val onDateTextChange = dateTextSetterValue as Function1<*, *>
            impl.endReplaceGroup()
            // `true` and the Future bound are passed together, so the field only offers days from
            // tomorrow on.
            DateFields.field(
                onDateChange, dateText, onDateTextChange, dateLabel, dateModifier, future, null, true, null,
                composer, 12869632, 320,
            )
            LayoutHelpers.spacer(composer, Modifier.height(largeSpacing))
            val details = goalDetails as GoalDetails
            val showPrimary = details.showPrimary
            impl.startReplaceGroup(920537070)
            // The goal block appears when either flag is set. With both flags false, the group
            // opened above closes with nothing inside it.
            if (showPrimary || details.showSecondary) {
                Texts.body(Strings.get(composer, 2131953341), null, 0L, null, 0, 0, null, null, null, composer, 0, 1022)
                LayoutHelpers.spacer(composer, Modifier.height(4.dp))
                val buttonText: String
                // `showPrimary` wins: when both flags are true, the primary label is used.
                if (showPrimary) {
                    // Each label branch has its own replace group, so the string lookup keeps a
                    // separate slot when the branch flips.
                    impl.startReplaceGroup(-1527846527)
                    buttonText = Strings.get(composer, 2131953340)
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(-1527735206)
                    buttonText = Strings.get(composer, 2131953165)
                    impl.endReplaceGroup()
                }
                impl.startReplaceGroup(920554767)
                val flagChanged = impl.changed(showPrimary)
                val callback = onSelected as Function1<*, *>
                // `or` is used rather than `||` so both changed() calls run on every pass and
                // record their slots. The click lambda captures the flag and the callback, so a
                // change in either rebuilds it.
                val shouldUpdate = flagChanged or impl.changed(callback)
                var clickValue = impl.rememberedValue()
                if (shouldUpdate || clickValue == Composer.Empty) {
                    clickValue = GoalActionLambda(showPrimary, callback, 7)
                    impl.updateRememberedValue(clickValue)
                }
                val onClick = clickValue as Function0<*>
                impl.endReplaceGroup()
                // The button always gets a click lambda built from the current flag and callback.
                Buttons.primary(buttonText, onClick, null, false, null, null, false, false, null, false, composer, 0, 1020)
                LayoutHelpers.spacer(composer, Modifier.height(largeSpacing))
            }
            impl.endReplaceGroup()
            // This closes the column node opened at the start of this branch.
            impl.endNode()
        }
        return Unit
    }

    /**
     * Kind 11 draws a round icon badge followed by a headline, a line of body text and one button.
     * It reads `amount` as the headline, `date` as the body text and `goalDetails` as the button
     * label, all cast to String. The callback in `onSelected` is wrapped in a SavingsLambda for
     * the button's click.
     */
    private fun iconMessageContent(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if (changed and 0x11 == 16 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            val iconSize = Modifier.size(56.dp)
            // The badge is a 56.dp square clipped to a circle by CircleShape and filled with the
            // theme's accent surface color.
            val boxModifier = iconSize.background(ThemeColors.accentSurface(composer), CircleShape)
            // The icon is centered in the box.
            val measurePolicy = BoxPolicies.policy(Alignment.Center, false)
            val impl = composer as ComposerImpl
            val hash = impl.compoundKeyHash
            val localMap = impl.currentCompositionLocalMap
            val materialized = composer.materializeModifier(boxModifier)
            val constructor = ComposeUiNode.Constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            NodeUpdates.set(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
            NodeUpdates.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != hash) {
                impl.updateRememberedValue(hash)
                impl.apply(hash, setKeyHash)
            }
            NodeUpdates.set(composer, ComposeUiNode.SetModifier, materialized)
            // The image is 21.dp high and sits inside the 56.dp circle.
            val iconModifier = Modifier.height(21.dp)
            Images.image(Painters.load(2131231005, 0, composer), null, iconModifier, null, null, 0.0f, null, composer, 432, 120)
            // Only the icon sits inside the box node. The texts and button after endNode are
            // emitted into the layout that called this content.
            impl.endNode()
            LayoutHelpers.spacer(composer, Modifier.height(16.dp))
            // The headline and the body text are centered, with a 4.dp gap between them and 12.dp
            // before the button.
            Texts.headline(amount as String, null, 0L, TextAlign.Center, 0, 0, null, null, null, null, composer, 0, 1014)
            LayoutHelpers.spacer(composer, Modifier.height(4.dp))
            Texts.bodySmall(date as String, null, 0L, TextAlign.Center, 0, 0, null, null, null, null, composer, 0, 1014)
            LayoutHelpers.spacer(composer, Modifier.height(12.dp))
            impl.startReplaceGroup(1785285516)
            val callback = onSelected as Function1<*, *>
            val callbackChanged = impl.changed(callback)
            var clickValue = impl.rememberedValue()
            // The click lambda is rebuilt only when a different callback is passed.
            if (callbackChanged || clickValue == Composer.Empty) {
                clickValue = SavingsLambda(callback, 2)
                impl.updateRememberedValue(clickValue)
            }
            val onClick = clickValue as Function0<*>
            impl.endReplaceGroup()
            Buttons.primary(goalDetails as String, onClick, null, false, null, null, false, false, null, false, composer, 1572864, 956)
        }
        return Unit
    }

    /**
     * Each branch casts p1 (its receiver scope or flag), p2 (the Composer) and p3 (the
     * changed-flag mask) to the types it needs. Each branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When the caller leaves the scope's change bits (mask 6) unset, the composer is
                // asked whether the scope changed, and 4 or 2 is merged in. The body is skipped
                // only when the result masked with 0x13 equals 18 and the composer is skipping.
                if (((if (changed and 6 == 0) changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2) else changed) and 0x13) == 18) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // A FloatRef holds the height, so AnchorLambda reads it through the same object
                // this composition writes.
                val heightPx = Ref.FloatRef()
                val densityLocal = LocalDensity
                val impl = composer as ComposerImpl
                // maxHeight is converted to pixels with the current LocalDensity. For example,
                // 800.dp at density 2.0 gives 1600 px.
                heightPx.element = with(impl.consume(densityLocal) as Density) { scope.maxHeight.toPx() }
                // This is a negative quarter of the height: 1600 px gives -400 px. The same value
                // goes into the positional, velocity and decay settings and the nested-scroll
                // connection.
                val anchorOffset = -heightPx.element / 4
                impl.startReplaceGroup(2112312764)
                val heightChanged = impl.changed(heightPx.element)
                var builderValue = impl.rememberedValue()
                // The anchors builder is rebuilt whenever the pixel height changes, for example
                // after a resize.
                if (heightChanged || builderValue == Composer.Empty) {
                    builderValue = AnchorLambda(heightPx, 1)
                    impl.updateRememberedValue(builderValue)
                }
                val anchorsBuilder = builderValue as Function1<AnchorsConfig, Any?>
                impl.endReplaceGroup()
                // A fresh AnchorsConfig is filled on every composition, so the Anchors value below
                // reflects the current height.
                val config = AnchorsConfig()
                anchorsBuilder.invoke(config)
                val keys = config.keys
                val positions = config.positions
                val size = keys.size
                // Positions are trimmed to one entry per key. With 2 keys, indexes 0 and 1 are
                // kept.
                val usedPositions = positions.copyOfRange(0, size)
                val anchors = Anchors(keys, usedPositions)
                // One third of the height in dp: 800.dp gives about 266.7.dp. The drag handler
                // receives this value.
                val dragThreshold = scope.maxHeight / 3
                impl.startReplaceGroup(2112318477)
                var visibleValue = impl.rememberedValue()
                // `visibleState` starts true and is remembered with no key, so it keeps any later
                // write across recompositions.
                if (visibleValue == Composer.Empty) {
                    visibleValue = mutableStateOf(true)
                    impl.updateRememberedValue(visibleValue)
                }
                val visibleState = visibleValue as MutableState<Boolean>
                impl.endReplaceGroup()
                impl.startReplaceGroup(2112320902)
                var swipeValue = impl.rememberedValue()
                // The SwipeState is created only on the first composition. It therefore holds the
                // anchors and thresholds computed on that pass.
                if (swipeValue == Composer.Empty) {
                    val initialAnchor = SwipeAnchor.Start
                    val positionalThreshold = PositionalThreshold(anchorOffset)
                    val velocityThreshold = VelocityThreshold(0, anchorOffset)
                    // Snapping to an anchor animates over 500 ms.
                    val snapSpec = tween<Float>(500)
                    val decaySpec = SwipeDecaySpec(anchorOffset)
                    val confirmValue = ConfirmValueLambda(1)
                    val created = SwipeState(anchors, confirmValue)
                    created.positionalThreshold = positionalThreshold
                    created.velocityThreshold = velocityThreshold
                    created.snapAnimationSpec = snapSpec
                    created.decayAnimationSpec = decaySpec
                    impl.updateRememberedValue(created)
                    swipeValue = created
                }
                val swipeState = swipeValue as SwipeState
                impl.endReplaceGroup()
                // The settled anchor is read here and becomes the key of the launched effect
                // below. The effect restarts whenever the anchor changes.
                val currentAnchor = swipeState.currentValue.value
                impl.startReplaceGroup(2112340251)
                // In this kind, `amount` is the dismiss callback handed to the swipe effect.
                val onDismiss = amount as Function0<*>
                val dismissChanged = impl.changed(onDismiss)
                var effectValue = impl.rememberedValue()
                // The effect is rebuilt when a different dismiss callback arrives. The new
                // instance only starts once the effect key changes.
                if (dismissChanged || effectValue == Composer.Empty) {
                    effectValue = SwipeEffect(swipeState, onDismiss, null)
                    impl.updateRememberedValue(effectValue)
                }
                val effect = effectValue as Function2<*, *, *>
                impl.endReplaceGroup()
                Effects.launched(impl, effect, currentAnchor)
                impl.startReplaceGroup(2112345368)
                var offsetValue = impl.rememberedValue()
                if (offsetValue == Composer.Empty) {
                    // The offset lambda is created once and reads the swipe state. The lambda form
                    // of offset is evaluated at placement, so dragging moves the content without
                    // recomposing this group.
                    offsetValue = AnchorLambda(swipeState, 2)
                    impl.updateRememberedValue(offsetValue)
                }
                val offsetLambda = offsetValue as Density.() -> IntOffset
                impl.endReplaceGroup()
                val offsetModifier = Modifier.offset(offsetLambda)
                impl.startReplaceGroup(2112348589)
                var enabledValue = impl.rememberedValue()
                // `enabledState` starts true. Its setter is given to the scroll lambda, and its
                // value is read below as `scrollEnabled`.
                if (enabledValue == Composer.Empty) {
                    enabledValue = mutableStateOf(true)
                    impl.updateRememberedValue(enabledValue)
                }
                val enabledState = enabledValue as MutableState<Boolean>
                impl.endReplaceGroup()
                impl.startReplaceGroup(2112351715)
                // The pointer handler is keyed on the threshold's dp value and captures
                // `visibleState`. A height change therefore builds a new handler.
                val thresholdChanged = impl.changed(dragThreshold.value)
                var handlerValue = impl.rememberedValue()
                if (thresholdChanged || handlerValue == Composer.Empty) {
                    handlerValue = DragHandler(dragThreshold, visibleState)
                    impl.updateRememberedValue(handlerValue)
                }
                val handler = handlerValue as PointerInputEventHandler
                impl.endReplaceGroup()
                // pointerInput is keyed on Unit, so its key never changes between compositions.
                val pointerModifier = Modifier.pointerInput(Unit, handler)
                // `maxOffset` is the full height in pixels, for example 1600 for 800.dp at density
                // 2.0.
                val maxOffset = heightPx.element
                val scrollEnabled = enabledState.value
                impl.startReplaceGroup(2112365984)
                var enabledSetterValue = impl.rememberedValue()
                // The setter is remembered once, because `enabledState` itself never changes
                // identity.
                if (enabledSetterValue == Composer.Empty) {
                    enabledSetterValue = StateSetter(enabledState, 0)
                    impl.updateRememberedValue(enabledSetterValue)
                }
                val onEnabledChange = enabledSetterValue as Function1<*, *>
                impl.endReplaceGroup()
                // The outer group wraps both remembered items below and closes after the
                // connection, so they share one region of the slot table.
                impl.startReplaceGroup(1030064254)
                impl.startReplaceGroup(-1563599008)
                val maxOffsetChanged = impl.changed(maxOffset)
                var scrollValue = impl.rememberedValue()
                // The scroll lambda gets the swipe state, the full height and the setter for
                // `enabledState`. It is rebuilt when the height changes.
                if (maxOffsetChanged || scrollValue == Composer.Empty) {
                    scrollValue = ScrollOffsetLambda(swipeState, maxOffset, onEnabledChange)
                    impl.updateRememberedValue(scrollValue)
                }
                val onScroll = scrollValue as Function1<*, *>
                impl.endReplaceGroup()
                impl.startReplaceGroup(-1563590206)
                // `or` makes all three changed() calls run on every pass, so each keeps its own
                // slot even when an earlier one already reports a change.
                val connectionChanged = impl.changed(onScroll) or impl.changed(anchorOffset) or impl.changed(scrollEnabled)
                var connectionValue = impl.rememberedValue()
                // The nested-scroll connection is rebuilt when the callback, offset or
                // `scrollEnabled` changes.
                if (connectionChanged || connectionValue == Composer.Empty) {
                    connectionValue = SwipeNestedScrollConnection(onScroll, swipeState, anchorOffset, scrollEnabled)
                    impl.updateRememberedValue(connectionValue)
                }
                val connection = connectionValue as SwipeNestedScrollConnection
                impl.endReplaceGroup()
                impl.endReplaceGroup()
                val fillMaxSize = Modifier.fillMaxSize()
                // `visibleState.value` chooses which of `offsetModifier` or the empty Modifier
                // ModifierUtils.conditional applies. The nested-scroll connection and pointer
                // input come first in the chain.
                val columnModifier = ModifierUtils.conditional(
                    fillMaxSize.nestedScroll(connection, null).then(pointerModifier),
                    visibleState.value, offsetModifier, Modifier,
                )
                // The column stacks its children from the top and aligns them to the start edge.
                val measurePolicy = ColumnPolicies.policy(Arrangement.Top, Alignment.Start, impl, 0)
                val hash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap
                val materialized = impl.materializeModifier(columnModifier)
                val constructor = ComposeUiNode.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                NodeUpdates.set(impl, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                NodeUpdates.set(impl, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is updated only on insertion or when it differs, as in the other
                // node-emitting branches.
                if (impl.inserting || impl.rememberedValue() != hash) {
                    impl.updateRememberedValue(hash)
                    impl.apply(hash, setKeyHash)
                }
                NodeUpdates.set(impl, ComposeUiNode.SetModifier, materialized)
                val surfaceColor = ThemeColors.surface(impl)
                // `date` carries the surface's content here. It is wrapped in SurfaceContent and
                // remembered under a fixed key so the wrapper is reused across compositions.
                val surfaceContent = date as ComposableLambda
                Surfaces.surface(
                    null, null, surfaceColor, 0L, 0.0f, 0.0f, null,
                    ComposableLambdas.remember(1091806974, SurfaceContent(0, surfaceContent), impl), impl,
                    12582912, 123,
                )
                // The bottom container takes the insets modifier and is given `goalDetails` as top
                // content and `onSelected` as bottom content.
                val bottomModifier = LayoutHelpers.insets(fillMaxSize)
                val topContent = goalDetails as ComposableLambda
                val bottomContent = onSelected as ComposableLambda
                BottomContainer.content(
                    bottomModifier, ComposableLambdas.remember(1781439830, SheetContent(0, topContent, bottomContent), impl),
                    impl, 48,
                )
                // This closes the column. The surface and the bottom container are its two
                // children.
                impl.endNode()
                return Unit
            }

            1 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // If the caller did not supply the scope's change bits, the composer is asked: 4
                // means the scope changed and 2 means it is the same.
                if (changed and 6 == 0) {
                    changed = changed or if ((composer as ComposerImpl).changed(scope)) 4 else 2
                }
                // After merging, the flags are masked with 0x13, and only the value 18 together
                // with a skipping composer skips the body.
                if (changed and 0x13 == 18) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val impl = composer as ComposerImpl
                // This group stays open until after the fund-source row and wraps the inner group
                // that holds the click lambda.
                impl.startReplaceGroup(-717278694)
                val screenState = amount as GarreVoPadViewState
                val fundSource: FundSourceValues = screenState.fundSource
                LayoutHelpers.spacer(impl, Modifier.height(8.dp))
                // The title is a resolvable text. `onSelected` is the Context used to turn it into
                // a string.
                val title = fundSource.title.resolve(onSelected as Context)
                impl.startReplaceGroup(-717262979)
                val changeable = fundSource.isChangeable
                val onEvent = goalDetails as Function1<*, *>
                val onClick: Function0<*>?
                if (changeable) {
                    impl.startReplaceGroup(888034145)
                    val eventChanged = impl.changed(onEvent)
                    var clickValue = impl.rememberedValue()
                    if (eventChanged || clickValue == Composer.Empty) {
                        // The click lambda wraps `onEvent` and is rebuilt when a different event
                        // callback is passed.
                        clickValue = ClickLambda(onEvent, 8)
                        impl.updateRememberedValue(clickValue)
                    }
                    onClick = clickValue as Function0<*>
                    impl.endReplaceGroup()
                } else {
                    onClick = null
                }
                impl.endReplaceGroup()
                FundSourceRows.row(
                    title, fundSource.subtitle, fundSource.image, onClick, null, fundSource.caption,
                    fundSource.captionColor, fundSource.isChangeable, impl, 0, 16,
                )
                impl.endReplaceGroup()
                // `date` is a MutableDoubleState. Reading `doubleValue` during composition makes
                // this content recompose when the amount changes.
                val amountState = date as MutableDoubleState
                val currentAmount = amountState.doubleValue
                impl.startReplaceGroup(-717249488)
                val amountStateChanged = impl.changed(amountState)
                var amountValue = impl.rememberedValue()
                // The amount writer is keyed on the state object, so it is reused while the caller
                // passes the same state.
                if (amountStateChanged || amountValue == Composer.Empty) {
                    amountValue = AmountChangedLambda(amountState, 0)
                    impl.updateRememberedValue(amountValue)
                }
                val onAmountChange = amountValue as Function1<*, *>
                impl.endReplaceGroup()
                impl.startReplaceGroup(-717242999)
                val eventChanged = impl.changed(onEvent)
                var forwardValue = impl.rememberedValue()
                // The forwarding lambda is keyed on `onEvent`, like the row's click lambda, but it
                // lives in its own group.
                if (eventChanged || forwardValue == Composer.Empty) {
                    forwardValue = ForwardingLambda(onEvent, 0)
                    impl.updateRememberedValue(forwardValue)
                }
                val onForward = forwardValue as Function1<*, *>
                impl.endReplaceGroup()
                val enabled = screenState.enabled
                val options = screenState.options
                // `changed and 0xe` forwards only the scope's change bits, which sit in the first
                // parameter's slot of the callee's flags.
                GarreVoContent.content(
                    scope, screenState.amount, currentAmount, onAmountChange, screenState.limits, screenState.keypad,
                    enabled, options, onForward, null, impl, changed and 0xe, 256,
                )
                return Unit
            }

            2 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed and 0x11 == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val fillMaxSize = Modifier.fillMaxSize()
                // The box fills its parent with the theme surface color and a rectangular
                // background.
                val boxModifier = fillMaxSize.background(ThemeColors.surface(composer), RectangleShape)
                val measurePolicy = BoxPolicies.policy(Alignment.TopStart, false)
                val impl = composer as ComposerImpl
                val hash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap
                val materialized = composer.materializeModifier(boxModifier)
                val constructor = ComposeUiNode.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                NodeUpdates.set(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                NodeUpdates.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != hash) {
                    impl.updateRememberedValue(hash)
                    impl.apply(hash, setKeyHash)
                }
                NodeUpdates.set(composer, ComposeUiNode.SetModifier, materialized)
                // `goalDetails` is a State whose value is converted to Float for the progress
                // modifier: an Int 40 becomes 40.0f. Reading it here recomposes this content when
                // the value changes.
                val webModifier = ProgressModifiers.progress(Modifier, ((goalDetails as State<*>).value as Number).toFloat())
                // `amount` is the String and `date` the WebView instance handed to
                // WebViews.content.
                WebViews.content(amount as String, date as WebView, webModifier, composer, 0)
                impl.startReplaceGroup(254281629)
                // The loader is drawn over the web content while `onSelected`'s value is true. Its
                // replace group keeps the slot stable when it appears or disappears.
                if ((onSelected as MutableState<*>).value as Boolean) {
                    Loaders.indicator(null, false, null, composer, 0, 7)
                }
                impl.endReplaceGroup()
                // This closes the box opened above, which holds the web content and, when shown,
                // the loader.
                impl.endNode()
                return Unit
            }

            3 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed and 0x11 == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(2128233191)
                var setterValue = impl.rememberedValue()
                // The setter is created once and captures the first state object found in
                // `onSelected`.
                if (setterValue == Composer.Empty) {
                    val state = onSelected as MutableState<*>
                    setterValue = StateSetter(state, 9)
                    impl.updateRememberedValue(setterValue)
                }
                val setter = setterValue as Function1<*, *>
                impl.endReplaceGroup()
                val text = goalDetails as UiText
                // `amount` is the ScreenState, `date` the event callback and `goalDetails` the
                // UiText passed through to the feature content.
                FeatureContents.content(amount as ScreenState, date as Function1<*, *>, setter, text, impl, 384)
                return Unit
            }

            4 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed and 0x11 == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val largeSpacing = 24.dp
                LayoutHelpers.spacer(composer, Modifier.height(largeSpacing))
                val padding = 16.dp
                val titleModifier = Modifier.padding(horizontal = padding)
                // In this kind `amount` is the form state, `date` the event callback,
                // `goalDetails` a FocusManager and `onSelected` the text state.
                val formState = amount as EntryFormState
                // The title and body strings come from resource ids held in the form state, each
                // padded 16.dp on the left and right.
                Texts.title(Strings.get(composer, formState.titleRes), titleModifier, 0L, null, 0, 0, null, null, null, composer, 48, 1020)
                LayoutHelpers.spacer(composer, Modifier.height(padding))
                val bodyModifier = Modifier.padding(horizontal = padding)
                Texts.body(Strings.get(composer, formState.bodyRes), bodyModifier, 0L, null, 0, 0, null, null, null, composer, 48, 1020)
                LayoutHelpers.spacer(composer, Modifier.height(largeSpacing))
                val fieldModifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = padding)
                val query = formState.query
                // A null query shows as an empty field.
                val text = query ?: ""
                val label = Strings.get(composer, 2131953058)
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(-33532688)
                var textSetterValue = impl.rememberedValue()
                val textState = onSelected as MutableState<*>
                // The text setter is remembered once for the text state.
                if (textSetterValue == Composer.Empty) {
                    textSetterValue = StateSetter(textState, 16)
                    impl.updateRememberedValue(textSetterValue)
                }
                val onTextChange = textSetterValue as Function1<*, *>
                impl.endReplaceGroup()
                impl.startReplaceGroup(-33529342)
                val onEvent = date as Function1<*, *>
                val eventChanged = impl.changed(onEvent)
                var clearValue = impl.rememberedValue()
                // The clear action wraps `onEvent` and is rebuilt when the callback changes.
                if (eventChanged || clearValue == Composer.Empty) {
                    clearValue = FormActionLambda(onEvent, 22)
                    impl.updateRememberedValue(clearValue)
                }
                val onClear = clearValue as Function0<*>
                impl.endReplaceGroup()
                impl.startReplaceGroup(-33525306)
                // A second lambda keyed on the same `onEvent` goes in its own group, so the two
                // remembered values never share a slot.
                val forwardChanged = impl.changed(onEvent)
                var forwardValue = impl.rememberedValue()
                if (forwardChanged || forwardValue == Composer.Empty) {
                    forwardValue = ForwardingLambda(onEvent, 28)
                    impl.updateRememberedValue(forwardValue)
                }
                val onAction = forwardValue as Function1<*, *>
                impl.endReplaceGroup()
                impl.startReplaceGroup(-33521332)
                val focusManager = goalDetails as FocusManager
                // changedInstance compares the FocusManager by reference. `or` makes both
                // comparisons run every pass.
                val doneChanged = impl.changedInstance(focusManager) or impl.changed(onEvent)
                var doneValue = impl.rememberedValue()
                if (doneChanged || doneValue == Composer.Empty) {
                    // The done action captures the text state, the event callback and the focus
                    // manager together.
                    doneValue = DoneActionLambda(1, textState, onEvent, focusManager)
                    impl.updateRememberedValue(doneValue)
                }
                val onDone = doneValue as Function0<*>
                impl.endReplaceGroup()
                // The field gets the text, the form's options, a label and the four remembered
                // callbacks.
                SearchFields.field(text, formState.options, label, onTextChange, onClear, onAction, onDone, fieldModifier, composer, 100690944)
                impl.startReplaceGroup(-33518281)
                // The hint, with an 8.dp gap above it, is drawn only when `showHint` is set. The
                // group keeps slots stable when it toggles.
                if (formState.showHint) {
                    LayoutHelpers.spacer(composer, Modifier.height(8.dp))
                    val hint = Strings.get(composer, 2131953355)
                    val hintColor = ThemeColors.secondaryText(composer)
                    Texts.bodySmall(
                        hint, Modifier.padding(horizontal = padding), hintColor, null, 0, 0, null,
                        null, null, null, composer, 48, 1016,
                    )
                }
                impl.endReplaceGroup()
                // The info card is drawn only when `showCard` is set, with 16.dp of spacing above
                // it and padding on every side.
                if (formState.showCard) {
                    LayoutHelpers.spacer(composer, Modifier.height(padding))
                    val cardModifier = Modifier.padding(padding)
                    val cardTitle = Strings.get(composer, 2131953061)
                    val cardBody = Strings.get(composer, 2131953060)
                    impl.startReplaceGroup(-33493336)
                    val cardEventChanged = impl.changed(onEvent)
                    var cardClickValue = impl.rememberedValue()
                    if (cardEventChanged || cardClickValue == Composer.Empty) {
                        // The card's click is a separate FormActionLambda instance, also rebuilt
                        // when `onEvent` changes.
                        cardClickValue = FormActionLambda(onEvent, 23)
                        impl.updateRememberedValue(cardClickValue)
                    }
                    val onCardClick = cardClickValue as Function0<*>
                    impl.endReplaceGroup()
                    InfoCards.card(cardTitle, cardBody, onCardClick, cardModifier, false, false, false, composer, 3072, 112)
                }
                return Unit
            }

            5 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed and 0x11 == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val smallSpacing = 8.dp
                // The title has 24.dp above it, 8.dp below and 16.dp on the left and right.
                val titlePadding = Modifier.padding(top = 24.dp, bottom = smallSpacing)
                val padding = 16.dp
                val titleModifier = titlePadding.padding(horizontal = padding)
                Texts.title(amount as String, titleModifier, 0L, null, 0, 0, null, null, null, composer, 48, 1020)
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(785807087)
                val subtitle = date as String?
                if (subtitle != null) {
                    Texts.body(
                        subtitle, Modifier.padding(horizontal = padding, vertical = smallSpacing), 0L, null, 0, 0, null, null, null,
                        impl, 0, 1020,
                    )
                }
                impl.endReplaceGroup()
                (goalDetails as ImmutableList<*>).forEachIndexed { index, item ->
                    val option = item as Pair<*, *>
                    // Each card has 16.dp of content padding on every side.
                    val contentPadding = PaddingValues(padding, padding, padding, padding)
                    // A 0 percent corner radius gives square corners.
                    val shape = RoundedCornerShape(0)
                    // Every iteration uses the same group key. The groups are told apart by their
                    // position in the loop.
                    impl.startReplaceGroup(1440968706)
                    val indexChanged = impl.changed(index)
                    var selectValue = impl.rememberedValue()
                    val selectedState = onSelected as MutableState<*>
                    // The click lambda captures the index and the selection state. It is rebuilt
                    // when the index at this position differs from the last pass.
                    if (indexChanged || selectValue == Composer.Empty) {
                        selectValue = SelectIndexLambda(index, selectedState, 5)
                        impl.updateRememberedValue(selectValue)
                    }
                    val onClick = selectValue as Function0<*>
                    impl.endReplaceGroup()
                    // The card's inner content is an OptionContentLambda with the same option,
                    // index and selection state, remembered under a fixed key.
                    Cards.card(
                        onClick, null, false, shape, null, contentPadding,
                        ComposableLambdas.remember(-348028470, OptionContentLambda(option, index, selectedState), impl), impl,
                        817889280, 374,
                    )
                }
                return Unit
            }

            6 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed and 0x11 == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val onEvent = onSelected as Function1<*, *>
                // All four captures are passed straight to DisconnectContents: two Strings, the
                // DisconnectState and the event callback.
                DisconnectContents.content(amount as String, date as String, goalDetails as DisconnectState, onEvent, composer, 0)
                return Unit
            }

            7 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed and 0x11 == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val largeSpacing = 24.dp
                LayoutHelpers.spacer(composer, Modifier.height(largeSpacing))
                val title = Strings.get(composer, 2131952217)
                val padding = 16.dp
                Texts.title(title, Modifier.padding(horizontal = padding), 0L, null, 0, 0, null, null, null, composer, 48, 1020)
                LayoutHelpers.spacer(composer, Modifier.height(padding))
                // The description text comes from a resource id held in the EmailEntryState passed
                // as `amount`.
                Texts.body(
                    Strings.get(composer, (amount as EmailEntryState).descriptionRes),
                    Modifier.padding(horizontal = padding), 0L, null, 0, 0, null, null, null, composer, 48, 1020,
                )
                LayoutHelpers.spacer(composer, Modifier.height(largeSpacing))
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(-1703554861)
                var requesterValue = impl.rememberedValue()
                // The FocusRequester is created once, so the effect and the field modifier below
                // refer to the same instance.
                if (requesterValue == Composer.Empty) {
                    requesterValue = FocusRequester()
                    impl.updateRememberedValue(requesterValue)
                }
                val focusRequester = requesterValue as FocusRequester
                impl.endReplaceGroup()
                impl.startReplaceGroup(-1703551949)
                var effectValue = impl.rememberedValue()
                if (effectValue == Composer.Empty) {
                    // The effect is created once and launched with the key Unit. It runs when this
                    // content enters the composition and is not restarted by recomposition.
                    effectValue = FocusEffect(focusRequester, null)
                    impl.updateRememberedValue(effectValue)
                }
                val effect = effectValue as Function2<*, *, *>
                impl.endReplaceGroup()
                Effects.launched(composer, effect, Unit)
                // The field is padded 16.dp on the left and right, is at least 44.dp tall and
                // carries the remembered FocusRequester.
                val fieldModifier = Modifier.padding(horizontal = padding).heightIn(min = 44.dp).focusRequester(focusRequester)
                val label = Strings.get(composer, 2131952355)
                // `date` holds the typed email. Reading its value here recomposes this content as
                // the user types.
                val emailState = date as MutableState<String>
                val email = emailState.value
                // The field is tagged for email-address autofill.
                val autofillTypes: ImmutableList<AutofillType> = persistentListOf(AutofillType.EmailAddress)
                // The keyboard shows an email layout with a Done action. The Done action runs the
                // ClearFocusLambda built below.
                val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done)
                impl.startReplaceGroup(-1703529213)
                val focusManager = goalDetails as FocusManager
                val managerChanged = impl.changedInstance(focusManager)
                var doneValue = impl.rememberedValue()
                // The clear-focus lambda is rebuilt only when a different FocusManager instance is
                // passed.
                if (managerChanged || doneValue == Composer.Empty) {
                    doneValue = ClearFocusLambda(focusManager, 4)
                    impl.updateRememberedValue(doneValue)
                }
                impl.endReplaceGroup()
                val keyboardActions = KeyboardActions(onDone = doneValue as KeyboardActionScope.() -> Unit)
                // `onSelected` holds the error flag. It decides whether the field shows the error
                // text read below.
                val errorState = onSelected as MutableState<Boolean>
                val isError = errorState.value
                val errorText = Strings.get(composer, 2131953518)
                impl.startReplaceGroup(-1703525146)
                var changeValue = impl.rememberedValue()
                if (changeValue == Composer.Empty) {
                    // The change handler is created once and captures both the email state and the
                    // error state, so one callback can write either.
                    changeValue = EmailChangedLambda(emailState, errorState, 3)
                    impl.updateRememberedValue(changeValue)
                }
                val onEmailChange = changeValue as Function1<*, *>
                impl.endReplaceGroup()
                TextFields.field(
                    label, email, onEmailChange, fieldModifier, null, keyboardOptions, keyboardActions, false, false, null,
                    null, autofillTypes, isError, errorText, null, composer, 384, 48, 18320,
                )
                return Unit
            }

            8 -> {
                // In this kind p1 is a Boolean that the collapsible section passes in. Its change
                // bits are checked like a scope's.
                val expanded = p1 as Boolean
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if (changed and 6 == 0) {
                    changed = changed or if ((composer as ComposerImpl).changed(expanded)) 4 else 2
                }
                if (changed and 0x13 == 18) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val columnModifier = Modifier.fillMaxWidth(1.0f)
                val centered = Alignment.CenterHorizontally
                // The column's children are centered horizontally.
                val measurePolicy = ColumnPolicies.policy(Arrangement.Top, centered, composer, 48)
                val impl = composer as ComposerImpl
                val hash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap
                val materialized = composer.materializeModifier(columnModifier)
                val constructor = ComposeUiNode.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                NodeUpdates.set(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                NodeUpdates.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != hash) {
                    impl.updateRememberedValue(hash)
                    impl.apply(hash, setKeyHash)
                }
                NodeUpdates.set(composer, ComposeUiNode.SetModifier, materialized)
                // `goalDetails` holds the toggle flag. Kind 9 passes its remembered state with an
                // initial value of false here.
                val toggleState = goalDetails as MutableState<Boolean>
                val toggled = toggleState.value
                impl.startReplaceGroup(-155879504)
                var toggleValue = impl.rememberedValue()
                if (toggleValue == Composer.Empty) {
                    // The toggle lambda is remembered once for the toggle state.
                    toggleValue = ToggleLambda(toggleState, 7)
                    impl.updateRememberedValue(toggleValue)
                }
                val onToggle = toggleValue as Function0<*>
                impl.endReplaceGroup()
                // `amount` is the LandingViewState and `date` the PanelState passed to the balance
                // row.
                val landingState = amount as LandingViewState
                LandingComponents.balanceRow(
                    landingState, date as PanelState, expanded, toggled, onToggle, composer,
                    0x6040 or (changed shl 6 and 0x380),
                )
                LayoutHelpers.spacer(composer, Modifier.height(8.dp))
                val textModifier = Modifier.padding(horizontal = 16.dp)
                val updatedAt = landingState.updatedAt
                impl.startReplaceGroup(-155865373)
                val updatedText: String?
                if (updatedAt == null) {
                    updatedText = null
                } else {
                    val args = arrayOfNulls<Any>(1)
                    // The timestamp is converted to a Long and read as milliseconds since the
                    // epoch.
                    val instant = Instant.ofEpochMilli(updatedAt.toLong())
                    // The formatted time, built with the Context held in `onSelected`, becomes the
                    // only argument of the formatted string.
                    args[0] = DateTexts.format(instant, onSelected as Context)
                    updatedText = Strings.format(2131952295, args, composer)
                }
                impl.endReplaceGroup()
                impl.startReplaceGroup(-155866333)
                // Without a timestamp, a fixed fallback string is shown instead.
                val label = updatedText ?: Strings.get(composer, 2131952297)
                impl.endReplaceGroup()
                // The label is centered, uses the theme's secondary text color and is padded 16.dp
                // on the left and right.
                Texts.body(label, textModifier, ThemeColors.secondaryText(composer), TextAlign.Center, 0, 0, null, null, null, composer, 48, 1008)
                impl.endNode()
                return Unit
            }

            9 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed and 0x11 == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // The landing column fills its parent and centers its children horizontally.
                val fillMaxSize = Modifier.fillMaxSize()
                val centered = Alignment.CenterHorizontally
                val measurePolicy = ColumnPolicies.policy(Arrangement.Top, centered, composer, 48)
                val impl = composer as ComposerImpl
                val hash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap
                val materialized = composer.materializeModifier(fillMaxSize)
                val constructor = ComposeUiNode.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                NodeUpdates.set(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                NodeUpdates.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != hash) {
                    impl.updateRememberedValue(hash)
                    impl.apply(hash, setKeyHash)
                }
                NodeUpdates.set(composer, ComposeUiNode.SetModifier, materialized)
                val largeSpacing = 24.dp
                LayoutHelpers.spacer(composer, Modifier.height(largeSpacing))
                impl.startReplaceGroup(-610622420)
                var expandedValue = impl.rememberedValue()
                if (expandedValue == Composer.Empty) {
                    // The flag starts false and is remembered once. It becomes the toggle state of
                    // the kind 8 header built below.
                    expandedValue = mutableStateOf(false)
                    impl.updateRememberedValue(expandedValue)
                }
                val expandedState = expandedValue as MutableState<Boolean>
                impl.endReplaceGroup()
                val landingState = date as LandingViewState
                val panel = amount as PanelState
                val context = onSelected as Context
                Sections.collapsible(
                    panel, 4,
                    ComposableLambdas.remember(-1251616831, ContentLambda(landingState, panel, expandedState, context, 8), composer),
                    ComposableLambdas.remember(-1934628684, LandingLambda(panel, 0), composer), null,
                    composer, 3512, 48,
                )
                val padding = 16.dp
                LayoutHelpers.spacer(composer, Modifier.height(padding))
                val onEvent = goalDetails as Function1<*, *>
                // The action row and the sections below share the same `onEvent` callback.
                LandingComponents.actionRow(panel, landingState, onEvent, composer, 8)
                LayoutHelpers.spacer(composer, Modifier.height(40.dp))
                val count = landingState.count
                impl.startReplaceGroup(-610508907)
                // The count section and the 24.dp gap after it appear only when a count is
                // present. The count is converted to Int.
                if (count != null) {
                    LandingComponents.countSection(count.toInt(), landingState.countDetail, onEvent, composer, 0)
                    LayoutHelpers.spacer(composer, Modifier.height(largeSpacing))
                }
                impl.endReplaceGroup()
                LandingComponents.detailsSection(landingState, composer, 0)
                LayoutHelpers.spacer(composer, Modifier.height(largeSpacing))
                LandingComponents.footerSection(onEvent, composer, 0)
                LayoutHelpers.spacer(composer, Modifier.height(padding))
                val disclaimerModifier = Modifier.padding(horizontal = padding)
                // The disclaimer is a formatted string whose one argument is another resource
                // string.
                val disclaimer = Strings.format(2131952296, arrayOf<Any?>(Strings.get(composer, 2131951791)), composer)
                Texts.caption(disclaimer, disclaimerModifier, ThemeColors.secondaryText(composer), null, 0, 0, null, null, composer, 48, 1016)
                LayoutHelpers.spacer(composer, Modifier.height(largeSpacing))
                impl.endNode()
                return Unit
            }

            // Kinds 10 and 11 hand the same three arguments to their private methods.
            10 -> return amountAndDateContent(p1, p2, p3)
            11 -> return iconMessageContent(p1, p2, p3)
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed and 0x11 == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // In this branch `amount` is the ContactState, `date` and `goalDetails` are UiText
                // values and `onSelected` is the callback.
                val contactState = amount as ContactState
                val contact = contactState.contact
                // A phone contact is sent the code over SMS. Any other contact uses email.
                val channel = if (contactState.isPhone) Channel.SMS else Channel.EMAIL
                // Whether a resend is allowed is read from the resend state on each composition.
                val canResend = contactState.resend.isEnabled()
                CodeSheet.content(contact, date as UiText, goalDetails as UiText, canResend, channel, onSelected as Function1<*, *>, composer, 0)
                return Unit
            }
        }
    }
}
