/*
 * Renders one of 25 numbered screen fragments, or a coachmark overlay for any other case id,
 * through a single three-argument function that receives a scope, the Compose composer and an
 * integer of change flags. Each instance stores an untyped callback, state and extra value. The
 * branch picked by caseId casts these to the types its screen needs, so the constructor arguments
 * must match the case or the casts throw ClassCastException. Most branches first test the flags
 * for a skip, then emit layout nodes directly, cache event lambdas in the composer keyed on their
 * inputs, and hand off to shared composables.
 */
package app.elbebex.ui

import accounts.AccountNumberVisibility
import amountinput.AmountChangeLambda
import amountinput.AmountEventLambda
import app.pricing.AmountInputs
import amountpad.AmountPresets
import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.FoundationModifiers
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.focus.FocusRequesterModifierKt
import autofill.AutofillType
import banners.BannerState
import billpay.BillPayGuideState
import buttons.Buttons
import cashdeposit.CashDepositMapState
import coachmarks.Coachmark
import coachmarks.CoachmarkController
import coachmarks.CoachmarkHost
import collections.PersistentLists
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.disputes.impl.disputecenter.DisputeCenterLambda
import com.alleria.models.api.phonenumber.CountryCode
import com.alleria.models.api.profile.Address
import com.alleria.models.api.wallet.Ach
import com.alleria.securitycheck.api.SecurityCheckTertiaryButtonAction
import com.alleria.wallet.card.impl.cardcontrols.CardControlsComposables
import com.alleria.wallet.card.impl.cardcontrols.CardControlsLambda
import com.alleria.wallet.card.impl.cardcontrols.CardControlsState
import com.alleria.wallet.core.impl.main.MainViewState
import com.alleria.wallet.directdeposit.impl.employerselection.EmployerSelectionLambda
import com.alleria.wallet.valsavex.impl.landing.LandingComposableLambda
import com.alleria.wallet.valsavex.impl.landing.LandingLambda
import com.alleria.wallet.valsavex.impl.landing.LandingSingletons
import com.alleria.wallet.valsavex.impl.landing.LandingState
import com.alleria.wallet.valsavex.impl.pinentry.PinEntryState
import com.alleria.wallet.managefunds.impl.billpayguide.BillPayGuideFragment
import com.alleria.wallet.savings.impl.adjust.AdjustState
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsState
import com.alleria.wallet.savings.impl.landing.SavingsLandingLambda
import common.ActionRows
import common.TextUtils
import components.AmountHeader
import components.AnnotatedStrings
import components.BillPayGuideScreen
import components.ConditionalModifiers
import components.Images
import components.LazyLists
import components.MapButtons
import components.PagerStates
import components.ResendActions
import components.ResendSheet
import components.SheetContent
import components.SnapFlings
import components.StateContent
import components.TertiaryActions
import components.TextFields
import components.TextResolver
import components.Texts
import components.WalletSections
import composables.AlphaModifiers
import composables.BlurModifiers
import composables.ComposerHelpers
import composables.InfoRows
import composables.LocationMapComposables
import composables.PainterResources
import composables.PlaceholderText
import composables.SharedComposables
import composables.UiResources
import content.ContentState
import contributions.FrequencyItemLambda
import countdown.CountdownMode
import countdown.CountdownState
import emailentry.ClearFocusLambda
import emailentry.EmailScreenState
import emailentry.FocusEffect
import focus.FocusManager
import focus.FocusRequester
import font.FontWeight
import frequency.Frequency
import graphics.ColorAlpha
import graphics.Shapes
import greeting.GreetingEffect
import groups.GroupHelpers
import inputs.TextChangeLambda
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import landingui.LandingContentLambda
import layout.AlignmentLambda
import layout.Arrangements
import layout.BoxWithConstraintsScopeImpl
import layout.Boxes
import layout.ColumnPolicies
import layout.ColumnScope
import layout.LayoutHelpers
import layout.RowPolicies
import layout.SpacedAligned
import listcontent.ListContentLambda
import mapevents.CameraMoveLambda
import mapregion.VisibleRegions
import maps.CameraPositionState
import maps.MapProperties
import material.Dividers
import material.DropdownMenus
import material.HostState
import material.MaterialText
import menus.MenuItemLambda
import money.MoneyFormat
import navigation.Navigator
import app.node.ComposeUiNodeSetters
import nodekey.KeyHashes
import offsets.OffsetLambda
import overlay.DismissLambda
import pager.PageChangeLambda
import app.dispatch12.CompositionLocals
import atmmap.MapButtonLambda
import atmmap.MapScreenState
import preconditions.Preconditions
import profile.InfoViewState
import profile.LinkClickLambda
import profile.ProfileEventLambda
import rewards.OptionLambda
import runtime.ComposeRuntime
import app.coordinator.Composer
import runtime.ComposerCompanion
import app.coordinator.ComposerImpl
import runtime.MutableFloatState
import app.coordinator.MutableIntState
import app.coordinator.MutableState
import app.coordinator.State
import review.ReviewRows
import screens.ScreenNavigator
import securitycheck.HelpLambda
import securitycheck.ResendSheetState
import securitychecks.SecurityCheckState
import semantics.SemanticsModifiers
import semanticsprops.SemanticsLambda
import sharedui.CallbackLambda
import sheets.SheetContentLambda
import statusactions.ConditionalStatus
import statusactions.SecondaryActionStatus
import statusactions.StatusActionLambda
import statusactions.StatusState
import style.TextAlign
import style.TextDecoration
import text.AnnotatedStringBuilder
import text.ClickableLink
import text.SpanStyle
import text.TextLinkStyles
import theme.ColorPalette
import theme.ThemeColors
import theme.ThemeTypography
import toggles.ToggleLambda
import ui.Alignments
import ui.ComposedModifier
import ui.ModifierCompanion
import uilayout.ContentScales
import unit.Constraints
import unit.Density
import unit.DpSize
import walletcore.MapActionLambda
import walletcore.PageItemsLambda
import walletcore.ScrollEffect
import walletcore.WalletHomeState
import walletui.EventFunction
import walletui.EventLambda
import webcontent.WebContentState

/**
 * Compose lambda that dispatches on [caseId] to the screen-specific content builders.
 */
class ComposeLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * Selects the branch in invoke. Values 0 to 24 each pick one screen fragment, and every other
     * value falls through to the coachmark overlay branch. It is fixed at construction, so one
     * instance always renders the same fragment.
     */
    @JvmField
    val caseId: Int

    /**
     * The callback, state and extra fields carry untyped payloads whose meaning depends on caseId.
     * callback is usually the screen's event sink, a Function1. Some branches read it instead as a
     * String placeholder or review value, a State holding an alpha, a MutableState error flag, a
     * Function0 or a composable lambda. state and extra likewise change type per branch. A wrong
     * type only surfaces as a ClassCastException when invoke runs.
     */
    @JvmField
    val callback: Any?

    @JvmField
    val state: Any?

    @JvmField
    val extra: Any?

    constructor(callback: Function1<*, *>, state: Any?, extra: Any?, caseId: Int) {
        // The fields are assigned by name, so all three overloads end with the same field contents
        // for the same logical arguments. Only the positional order and which slot is typed as
        // Function1 differ between them.
        this.caseId = caseId
        this.callback = callback
        this.state = state
        this.extra = extra
    }

    /**
     * Same four fields as the first overload, but the Function1 callback comes second. The
     * differing parameter types keep the two signatures apart.
     */
    constructor(state: Any?, callback: Function1<*, *>, extra: Any?, caseId: Int) {
        this.caseId = caseId
        this.state = state
        this.callback = callback
        this.extra = extra
    }

    /**
     * Fully untyped overload, in which callback may be any value. It is needed by the branches
     * that read callback as a String, a State, a MutableState, a Function0 or a composable lambda,
     * since the other two overloads require a Function1 there.
     */
    constructor(state: Any?, extra: Any?, callback: Any?, caseId: Int) {
        this.caseId = caseId
        this.state = state
        this.extra = extra
        this.callback = callback
    }

    /**
     * Case 7. Draws an outer column holding a padded header with a title and body text, a
     * full-width divider, and a surface-coloured column of two info rows. The first row shows the
     * account number with a show/hide action and the second shows the routing number with another
     * action. state is the AccountNumberVisibility, extra the Ach account and callback the event
     * sink used by both rows.
     */
    private fun bankAccountCard(scope: Any?, composer: Any?, changed: Any?): Any? {
        val comp = composer as Composer
        val flags = (changed as Number).toInt()
        // Skips only when the masked flags equal 16 and the composer reports it may skip. For
        // example, flags 16 gives 16 and 0x11 = 16, so an unchanged recomposition jumps to the
        // group end. Flags 17 gives 17, so the body runs again.
        if ((flags and 0x11) == 16 && (comp as ComposerImpl).getSkipping()) {
            comp.skipToGroupEnd()
        } else {
            // The base modifier that every modifier chain in this method starts from. The outer
            // column uses it with nothing added.
            val modifier = ModifierCompanion.INSTANCE
            val top = Arrangements.Top
            val start = Alignments.Start
            // Top arrangement with start alignment: children stack downward from the top and hug
            // the leading edge.
            val outerPolicy = ColumnPolicies.columnMeasurePolicy(top, start, comp, 0)
            val impl = comp as ComposerImpl
            val keyHash = impl.compoundKeyHash
            val localMap = impl.getCurrentCompositionLocalMap()
            val materialized = ComposedModifier.materialize(comp, modifier)
            val nodeFactory = ComposeUiNodeSetters.Constructor
            // Emits a layout node by hand. startReusableNode opens the node group, then a node is
            // created while the composer is inserting new content, and otherwise the existing node
            // is reused. The setters that follow apply to the node just opened, so they must come
            // after createNode or useNode. A matching end(true) later closes the node.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy = ComposeUiNodeSetters.SetMeasurePolicy
            ComposeRuntime.set(comp, setMeasurePolicy, outerPolicy)
            val setLocalMap = ComposeUiNodeSetters.SetCompositionLocalMap
            ComposeRuntime.set(comp, setLocalMap, localMap)
            val setKeyHash = ComposeUiNodeSetters.SetCompositeKeyHash
            // The composite key hash is written only on insertion or when it differs from the
            // remembered value. This avoids a setter call on recompositions where nothing moved.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                KeyHashes.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            val setModifier = ComposeUiNodeSetters.SetModifier
            ComposeRuntime.set(comp, setModifier, materialized)
            // Header column: full width, then 24 of padding on every side, holding the title and
            // the body text.
            val headerModifier = PaddingKt.padding(SizeKt.fillMaxWidth(modifier, 1.0f), 24f)
            val headerPolicy = ColumnPolicies.columnMeasurePolicy(top, start, comp, 0)
            val headerKeyHash = impl.compoundKeyHash
            val headerLocalMap = impl.getCurrentCompositionLocalMap()
            val headerMaterialized = ComposedModifier.materialize(comp, headerModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            ComposeRuntime.set(comp, setMeasurePolicy, headerPolicy)
            ComposeRuntime.set(comp, setLocalMap, headerLocalMap)
            if (impl.inserting || impl.rememberedValue() != headerKeyHash) {
                KeyHashes.setCompositeKeyHash(headerKeyHash, impl, headerKeyHash, setKeyHash)
            }
            ComposeRuntime.set(comp, setModifier, headerMaterialized)
            Texts.titleText(UiResources.stringResource(comp, 2131953516), null, 0L, null, 0, 0, null, null, null, comp, 0, 1022)
            // The body string is produced by GroupHelpers.spacerThenString with a spacing of 8. It
            // is drawn with the same default text arguments as the title.
            Texts.bodyText(GroupHelpers.spacerThenString(modifier, 8f, comp, 2131952389, comp), null, 0L, null, 0, 0, null, null, null, comp, 0, 1022)
            // Closes the header column. The divider and the row column that follow are siblings of
            // the header inside the outer column.
            impl.end(true)
            val dividerModifier = SizeKt.fillMaxWidth(SizeKt.height(modifier, 1f), 1.0f)
            // A one-unit-high, full-width divider in the theme's divider colour.
            Dividers.horizontalDivider(0.0f, 6, 2, ThemeColors.dividerColor(comp), comp, dividerModifier)
            // The background is applied before the symmetric padding, so the surface colour covers
            // the padded area as well as the rows inside it.
            val rowsModifier = PaddingKt.paddingSymmetric(
                FoundationModifiers.background(SizeKt.fillMaxWidth(modifier, 1.0f), ThemeColors.surfaceColor(comp), Shapes.RectangleShape),
                16f,
                0.0f,
                2
            )
            val rowsPolicy = ColumnPolicies.columnMeasurePolicy(top, start, comp, 0)
            val rowsKeyHash = impl.compoundKeyHash
            val rowsLocalMap = impl.getCurrentCompositionLocalMap()
            val rowsMaterialized = ComposedModifier.materialize(comp, rowsModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            ComposeRuntime.set(comp, setMeasurePolicy, rowsPolicy)
            ComposeRuntime.set(comp, setLocalMap, rowsLocalMap)
            if (impl.inserting || impl.rememberedValue() != rowsKeyHash) {
                KeyHashes.setCompositeKeyHash(rowsKeyHash, impl, rowsKeyHash, setKeyHash)
            }
            ComposeRuntime.set(comp, setModifier, rowsMaterialized)
            // Visibility ordinal 0 shows the masked number and ordinal 1 the full number from
            // displayAccountNumber. Any other ordinal throws NoWhenBranchMatchedException, so a
            // new enum constant needs its own branch here.
            val visibility = state as AccountNumberVisibility
            val ordinal = visibility.ordinal
            val account = extra as Ach
            val accountNumber: String
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw NoWhenBranchMatchedException()
                }
                accountNumber = account.displayAccountNumber()
            } else {
                // Masked form: only the trailing digits stay visible.
                accountNumber = "\u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 " +
                    TextUtils.lastDigits(account.accountNumber)
            }
            // The label for the account row comes from a string resource. The enum's name is
            // passed alongside it as the row's action argument.
            val accountLabel = UiResources.stringResource(comp, 2131951690)
            val visibilityName = visibility.name
            // Caches the toggle callback in a replace group. It is rebuilt when either the event
            // sink or the visibility changes, because CallbackLambda captures both. The cached
            // lambda therefore never holds an older visibility than the one being rendered.
            impl.startReplaceGroup(-846130456)
            val onEvent = callback as Function1<*, *>
            val toggleChanged = impl.changed(onEvent) or impl.changed(visibility)
            var cachedToggle = impl.rememberedValue()
            // Empty is the slot value before anything was remembered, so the first composition
            // always builds the lambda.
            val empty = ComposerCompanion.Empty
            if (toggleChanged || cachedToggle === empty) {
                cachedToggle = CallbackLambda(18, onEvent, visibility)
                impl.updateRememberedValue(cachedToggle)
            }
            val onToggle = cachedToggle as Function0<*>
            impl.end(false)
            // The account row receives the number text (masked or full), its label, the visibility
            // name and the remembered toggle as its click action.
            InfoRows.infoRow(2131231121, accountNumber, accountLabel, visibilityName, onToggle, null, null, comp, 0, 96)
            val routingNumber = account.routingNumber()
            val routingLabel = UiResources.stringResource(comp, 2131953241)
            val routingActionLabel = UiResources.stringResource(comp, 2131952133)
            // The routing row's callback only captures the event sink, so it is keyed on that
            // alone and survives visibility changes.
            impl.startReplaceGroup(-846114642)
            val onEventChanged = impl.changed(onEvent)
            var cachedCopy = impl.rememberedValue()
            if (onEventChanged || cachedCopy === empty) {
                cachedCopy = EventLambda(onEvent, 21)
                impl.updateRememberedValue(cachedCopy)
            }
            val onCopy = cachedCopy as Function0<*>
            impl.end(false)
            // The routing row uses the same argument layout as the account row, with the routing
            // number, its label, a second resource string and the copy callback.
            InfoRows.infoRow(2131231015, routingNumber, routingLabel, routingActionLabel, onCopy, null, null, comp, 0, 96)
            // The first end closes the rows column; the second closes the outer column opened at
            // the top of the method.
            impl.end(true)
            impl.end(true)
        }
        return Unit
    }

    /**
     * Case 10. Inside a column scope, shows a loading indicator while ContentState.isLoading is
     * set, and otherwise the screen content, built from the ScreenNavigator in extra and the
     * callback.
     */
    private fun scaffoldContentWithLoading(scope: Any?, composer: Any?, changed: Any?): Any? {
        val columnScope = scope as ColumnScope
        val comp = composer as Composer
        val flags = (changed as Number).toInt()
        // When the caller left the scope's change bits unset (flags and 6 is 0), the composer is
        // asked and 4 or 2 is added. The body is skipped only if the result masked with 0x13
        // equals 18. For example, flags 16 with an unchanged scope becomes 18, which masks to 18
        // and may skip. A changed scope gives 20, which masks to 16, so the body runs.
        if (((if ((flags and 6) == 0) flags or (if ((comp as ComposerImpl).changed(columnScope)) 4 else 2) else flags) and 0x13) == 18 &&
            (comp as ComposerImpl).getSkipping()
        ) {
            comp.skipToGroupEnd()
        } else {
            val contentState = state as ContentState
            if (contentState.isLoading) {
                val impl = comp as ComposerImpl
                // The two branches use different replace-group keys. Switching between loading and
                // content therefore drops the other branch's remembered values instead of reusing
                // them.
                impl.startReplaceGroup(-600830078)
                // A weight of 1 inside the column scope makes the indicator take the column's
                // remaining height.
                SharedComposables.loadingIndicator(0.0f, 0, 6, 0L, impl, ColumnScope.weight(columnScope, ModifierCompanion.INSTANCE, 1.0f))
                impl.end(false)
            } else {
                val impl = comp as ComposerImpl
                impl.startReplaceGroup(-600703071)
                // Passes the state, navigator and event sink on unchanged; this method adds only
                // the loading switch.
                StateContent.content(contentState, extra as ScreenNavigator, callback as Function1<*, *>, impl, 64)
                impl.end(false)
            }
        }
        return Unit
    }

    /**
     * Case 11. Draws a box containing a column with a header row (a title and a close icon), the
     * card details shown in the WebView from extra, the card actions, three action rows and a
     * more-actions section. While CardControlsState.isLoading is set, a centred spinner on an
     * overlay colour covers the whole box.
     */
    private fun cardControlsContent(scope: Any?, composer: Any?, changed: Any?): Any? {
        val comp = composer as Composer
        val flags = (changed as Number).toInt()
        if ((flags and 0x11) == 16 && (comp as ComposerImpl).getSkipping()) {
            comp.skipToGroupEnd()
        } else {
            val modifier = ModifierCompanion.INSTANCE
            // The box aligns children to the top start and, as the second argument, does not
            // propagate minimum constraints.
            val boxPolicy = Boxes.boxMeasurePolicy(Alignments.TopStart, false)
            val impl = comp as ComposerImpl
            val keyHash = impl.compoundKeyHash
            val localMap = impl.getCurrentCompositionLocalMap()
            val materialized = ComposedModifier.materialize(comp, modifier)
            val nodeFactory = ComposeUiNodeSetters.Constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy = ComposeUiNodeSetters.SetMeasurePolicy
            ComposeRuntime.set(comp, setMeasurePolicy, boxPolicy)
            val setLocalMap = ComposeUiNodeSetters.SetCompositionLocalMap
            ComposeRuntime.set(comp, setLocalMap, localMap)
            val setKeyHash = ComposeUiNodeSetters.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                KeyHashes.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            val setModifier = ComposeUiNodeSetters.SetModifier
            ComposeRuntime.set(comp, setModifier, materialized)
            // The box scope is kept so the loading overlay can later match the box's size.
            val boxScope = BoxScopeInstance.INSTANCE
            val padding = 16f
            // The inner column is padded symmetrically: 0 on one axis and 16 on the other, the
            // reverse of the pair the header row uses below.
            val columnModifier = PaddingKt.paddingSymmetric(modifier, 0.0f, padding, 1)
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.Top, Alignments.Start, comp, 0)
            val columnKeyHash = impl.compoundKeyHash
            val columnLocalMap = impl.getCurrentCompositionLocalMap()
            val columnMaterialized = ComposedModifier.materialize(comp, columnModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            ComposeRuntime.set(comp, setMeasurePolicy, columnPolicy)
            ComposeRuntime.set(comp, setLocalMap, columnLocalMap)
            if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                KeyHashes.setCompositeKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
            }
            ComposeRuntime.set(comp, setModifier, columnMaterialized)
            val centerVertically = Alignments.CenterVertically
            val headerModifier = PaddingKt.paddingSymmetric(SizeKt.fillMaxWidth(modifier, 1.0f), padding, 0.0f, 2)
            // The header row starts its children at the leading edge and centres them vertically.
            val headerPolicy = RowPolicies.rowMeasurePolicy(Arrangements.Start, centerVertically, comp, 48)
            val headerKeyHash = impl.compoundKeyHash
            val headerLocalMap = impl.getCurrentCompositionLocalMap()
            val headerMaterialized = ComposedModifier.materialize(comp, headerModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            ComposeRuntime.set(comp, setMeasurePolicy, headerPolicy)
            ComposeRuntime.set(comp, setLocalMap, headerLocalMap)
            if (impl.inserting || impl.rememberedValue() != headerKeyHash) {
                KeyHashes.setCompositeKeyHash(headerKeyHash, impl, headerKeyHash, setKeyHash)
            }
            ComposeRuntime.set(comp, setModifier, headerMaterialized)
            val title = UiResources.stringResource(comp, 2131951943)
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            // A weight of 1 with fill set lets the title take all the free width in the row, which
            // pushes the close icon to the trailing end.
            Texts.titleText(title, LayoutWeightElement(1.0f, true), 0L, null, 0, 0, null, null, null, comp, 0, 1020)
            val closeIcon = PainterResources.painterResource(2131231060, 0, comp)
            val closeDescription = UiResources.stringResource(comp, 2131952046)
            // The close, two row and lock callbacks all wrap the same event sink. The integer
            // passed to DisputeCenterLambda (15 to 18) is the only thing that tells them apart,
            // and each is keyed on the sink alone.
            impl.startReplaceGroup(-623298563)
            val onEvent = callback as Function1<*, *>
            val closeChanged = impl.changed(onEvent)
            var cachedClose = impl.rememberedValue()
            val empty = ComposerCompanion.Empty
            if (closeChanged || cachedClose === empty) {
                cachedClose = DisputeCenterLambda(onEvent, 15)
                impl.updateRememberedValue(cachedClose)
            }
            val onClose = cachedClose as Function0<*>
            impl.end(false)
            // The close icon becomes clickable through the clickable modifier, which fires the
            // remembered close callback.
            Images.image(closeIcon, closeDescription, FoundationModifiers.clickable(modifier, null, null, onClose, 7), null, null, 0.0f, null, comp, 0, 120)
            impl.end(true)
            val controlsState = state as CardControlsState
            // The card details and actions share the controls state. The details also receive the
            // WebView held in extra.
            CardControlsComposables.cardDetails(controlsState, extra as WebView, comp, 0)
            CardControlsComposables.cardActions(controlsState, onEvent, comp, 0)
            val firstLabel = UiResources.stringResource(comp, 2131951754)
            impl.startReplaceGroup(1810907645)
            val firstChanged = impl.changed(onEvent)
            var cachedFirst = impl.rememberedValue()
            if (firstChanged || cachedFirst === empty) {
                cachedFirst = DisputeCenterLambda(onEvent, 16)
                impl.updateRememberedValue(cachedFirst)
            }
            val onFirst = cachedFirst as Function0<*>
            impl.end(false)
            ActionRows.actionRow(2131231090, firstLabel, onFirst, null, null, false, null, 0.0f, 0L, null, comp, 0, 2040)
            val secondLabel = UiResources.stringResource(comp, 2131952959)
            impl.startReplaceGroup(1810917500)
            val secondChanged = impl.changed(onEvent)
            var cachedSecond = impl.rememberedValue()
            if (secondChanged || cachedSecond === empty) {
                cachedSecond = DisputeCenterLambda(onEvent, 17)
                impl.updateRememberedValue(cachedSecond)
            }
            val onSecond = cachedSecond as Function0<*>
            impl.end(false)
            ActionRows.actionRow(2131231120, secondLabel, onSecond, null, null, false, null, 0.0f, 0L, null, comp, 0, 2040)
            // The lock row's label resource depends on isLocked. Its callback does not, so one
            // cached lambda serves both the lock and unlock label.
            val lockLabel = UiResources.stringResource(comp, if (controlsState.isLocked) 2131953192 else 2131953305)
            impl.startReplaceGroup(1810934041)
            val lockChanged = impl.changed(onEvent)
            var cachedLock = impl.rememberedValue()
            if (lockChanged || cachedLock === empty) {
                cachedLock = DisputeCenterLambda(onEvent, 18)
                impl.updateRememberedValue(cachedLock)
            }
            val onLock = cachedLock as Function0<*>
            impl.end(false)
            ActionRows.actionRow(2131231051, lockLabel, onLock, null, null, false, null, 0.0f, 0L, null, comp, 0, 2040)
            CardControlsComposables.moreActions(controlsState, onEvent, comp, 0)
            // Closes the inner column; the overlay below is a second child of the box.
            impl.end(true)
            // The overlay group is always opened, so the slot layout stays the same whether or not
            // the overlay is shown.
            impl.startReplaceGroup(1389069926)
            // While loading, a column matching the box's size is drawn after the content, so it
            // sits on top of it and shows a spinner centred both ways.
            if (controlsState.isLoading) {
                val overlayModifier = FoundationModifiers.background(boxScope.matchParentSize(), CardControlsComposables.OverlayColor, Shapes.RectangleShape)
                val overlayPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.Center, Alignments.CenterHorizontally, comp, 54)
                val overlayKeyHash = impl.compoundKeyHash
                val overlayLocalMap = impl.getCurrentCompositionLocalMap()
                val overlayMaterialized = ComposedModifier.materialize(comp, overlayModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                ComposeRuntime.set(comp, setMeasurePolicy, overlayPolicy)
                ComposeRuntime.set(comp, setLocalMap, overlayLocalMap)
                if (impl.inserting || impl.rememberedValue() != overlayKeyHash) {
                    KeyHashes.setCompositeKeyHash(overlayKeyHash, impl, overlayKeyHash, setKeyHash)
                }
                ComposeRuntime.set(comp, setModifier, overlayMaterialized)
                SharedComposables.progressSpinner(null, 0, ThemeColors.spinnerColor(comp), comp, 0, 3)
                impl.end(true)
            }
            // The first end closes the overlay group and the second closes the outer box.
            impl.end(false)
            impl.end(true)
        }
        return Unit
    }

    /**
     * Case 12. Here the scope argument is a Boolean expansion flag rather than a layout scope. The
     * flag's change bits are checked like a scope's before the content is rebuilt.
     */
    private fun landingContent(scope: Any?, composer: Any?, changed: Any?): Any? {
        val isExpanded = scope as Boolean
        val comp = composer as Composer
        val flags = (changed as Number).toInt()
        if (((if ((flags and 6) == 0) flags or (if ((comp as ComposerImpl).changed(isExpanded)) 4 else 2) else flags) and 0x13) == 18 &&
            (comp as ComposerImpl).getSkipping()
        ) {
            comp.skipToGroupEnd()
        } else {
            // rememberComposableLambda with a fixed key keeps one lambda instance across
            // recompositions. The captured landing state, sink and flag are passed in again on
            // each call.
            val content = ComposableLambdas.rememberComposableLambda(
                -2170908,
                LandingContentLambda(extra as LandingState, callback as Function1<*, *>, isExpanded),
                comp
            )
            val header = LandingSingletons.Content
            // The CoachmarkController from state hosts the landing content, with
            // LandingSingletons.Content passed as the header argument.
            CoachmarkHost.host(state as CoachmarkController, 3, content, header, null, comp, 3512, 48)
        }
        return Unit
    }

    /**
     * Case 13. Shows a sheet titled from PinEntryState.titleRes, with a remembered dismiss
     * callback and a remembered content lambda.
     */
    private fun pinEntrySheet(scope: Any?, composer: Any?, changed: Any?): Any? {
        val comp = composer as Composer
        val flags = (changed as Number).toInt()
        if ((flags and 0x11) == 16 && (comp as ComposerImpl).getSkipping()) {
            comp.skipToGroupEnd()
        } else {
            val pinState = state as PinEntryState
            val title = UiResources.stringResource(comp, pinState.titleRes)
            val impl = comp as ComposerImpl
            impl.startReplaceGroup(-1199296161)
            val onEvent = callback as Function1<*, *>
            val onEventChanged = impl.changed(onEvent)
            var cachedDismiss = impl.rememberedValue()
            // The dismiss callback captures only the event sink, so it is rebuilt only when the
            // sink changes.
            if (onEventChanged || cachedDismiss === ComposerCompanion.Empty) {
                cachedDismiss = LandingLambda(onEvent, 6)
                impl.updateRememberedValue(cachedDismiss)
            }
            val onDismiss = cachedDismiss as Function0<*>
            impl.end(false)
            // The sheet content lambda receives the PIN state, the sink and the MutableState from
            // extra.
            SheetContent.sheet(
                title,
                onDismiss,
                null,
                null,
                ComposableLambdas.rememberComposableLambda(-2033339966, SheetContentLambda(pinState, onEvent, extra as MutableState<*>, 15), impl),
                impl,
                24576,
                12
            )
        }
        return Unit
    }

    /**
     * Case 14. In a column scope, shows an amount header and an amount input whose value lives in
     * the MutableFloatState from extra. The maximum comes from AdjustState.available, and
     * submitting goes through the event sink.
     */
    private fun adjustAmountContent(scope: Any?, composer: Any?, changed: Any?): Any? {
        val columnScope = scope as ColumnScope
        val comp = composer as Composer
        val flags = (changed as Number).toInt()
        // dirty keeps the scope's change bits, worked out as in the other scope branches, so they
        // can be passed on to amountInput at the end.
        val dirty = if ((flags and 6) == 0) flags or (if ((comp as ComposerImpl).changed(columnScope)) 4 else 2) else flags
        if ((dirty and 0x13) == 18 && (comp as ComposerImpl).getSkipping()) {
            comp.skipToGroupEnd()
        } else {
            val modifier = ModifierCompanion.INSTANCE
            // An 8-unit spacer sits above the header.
            LayoutHelpers.spacer(comp, SizeKt.height(modifier, 8f))
            val adjustState = state as AdjustState
            AmountHeader.header(UiResources.stringResource(comp, adjustState.titleRes), adjustState.subtitle, 2131100540, null, null, 2131099824, null, false, comp, 12585984, 80)
            val impl = comp as ComposerImpl
            // Remembered with no key, so the field's starting text is taken from the amount state
            // only once and truncated to a whole number. For example, 12.75 becomes 12 and then
            // "12". Later changes to the float do not rewrite it.
            impl.startReplaceGroup(1042256979)
            var cachedInitial = impl.rememberedValue()
            val empty = ComposerCompanion.Empty
            val amountState = extra as MutableFloatState
            if (cachedInitial === empty) {
                cachedInitial = amountState.getFloatValue().toInt().toString()
                impl.updateRememberedValue(cachedInitial)
            }
            val initialText = cachedInitial as String
            impl.end(false)
            // The available balance is converted through MoneyFormat.toAmount and used both as the
            // input's maximum and in the max label.
            val maxAmount = MoneyFormat.toAmount(adjustState.available).toDouble()
            impl.startReplaceGroup(1042264754)
            // The semantics lambda captures nothing from this scope, so it is built once and
            // reused.
            var cachedSemantics = impl.rememberedValue()
            if (cachedSemantics === empty) {
                cachedSemantics = EmployerSelectionLambda(8)
                impl.updateRememberedValue(cachedSemantics)
            }
            val semanticsProps = cachedSemantics as Function1<*, *>
            impl.end(false)
            val inputModifier = SemanticsModifiers.semantics(modifier, false, semanticsProps)
            // The current amount is read on every composition. Reading the state here makes this
            // scope recompose when the amount changes.
            val currentAmount = amountState.getFloatValue().toDouble()
            val presets = AmountPresets.DEFAULT
            // The max label is a resource string with the formatted maximum as its format
            // argument.
            val maxLabel = StringOrResValue.ResValue(arrayOf(MoneyFormat.format(maxAmount, true)), 2131952767)
            impl.startReplaceGroup(1042271378)
            // Remembered with no key: the amount-change callback writes into the MutableFloatState
            // it captured when it was first built.
            var cachedAmountChange = impl.rememberedValue()
            if (cachedAmountChange === empty) {
                cachedAmountChange = AmountChangeLambda(amountState, 1)
                impl.updateRememberedValue(cachedAmountChange)
            }
            val onAmountChange = cachedAmountChange as Function1<*, *>
            impl.end(false)
            impl.startReplaceGroup(1042277256)
            val onEvent = callback as Function1<*, *>
            val onEventChanged = impl.changed(onEvent)
            var cachedSubmit = impl.rememberedValue()
            if (onEventChanged || cachedSubmit === empty) {
                // The submit callback wraps the event sink and is rebuilt only when the sink
                // changes.
                cachedSubmit = EventFunction(onEvent, 15)
                impl.updateRememberedValue(cachedSubmit)
            }
            val onSubmit = cachedSubmit as Function1<*, *>
            impl.end(false)
            // The flags argument passes the scope's change bits through with (dirty and 0xe),
            // combined with constant bits for the other arguments. For example, dirty 18 gives 2,
            // and 2 or 0x1c0c30 is sent.
            AmountInputs.amountInput(
                columnScope,
                initialText,
                currentAmount,
                onAmountChange,
                maxAmount,
                maxLabel,
                true,
                presets,
                onSubmit,
                inputModifier,
                comp,
                (dirty and 0xe) or 0x1c0c30,
                0
            )
        }
        return Unit
    }

    /**
     * Case 15. Builds one dropdown menu item for every Frequency entry, each with its own label
     * lambda and click callback.
     */
    private fun autoContributionMenu(scope: Any?, composer: Any?, changed: Any?): Any? {
        val comp = composer as Composer
        val flags = (changed as Number).toInt()
        if ((flags and 0x11) == 16 && (comp as ComposerImpl).getSkipping()) {
            comp.skipToGroupEnd()
        } else {
            // Entries are iterated in declaration order, so the menu lists frequencies in the
            // order they are declared.
            for (frequency in Frequency.Entries as Iterable<Frequency>) {
                val itemModifier = SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f)
                // Each item's label lambda receives the frequency and the AutoContributionsState
                // from state.
                val itemText = ComposableLambdas.rememberComposableLambda(
                    775304655,
                    FrequencyItemLambda(20, frequency, state as AutoContributionsState),
                    comp
                )
                val impl = comp as ComposerImpl
                impl.startReplaceGroup(393139903)
                val onEvent = callback as Function1<*, *>
                // The click callback is rebuilt when the event sink or this entry's frequency
                // changes. It also captures the MutableState from extra.
                val clickChanged = impl.changed(onEvent) or impl.changed(frequency)
                var cachedClick = impl.rememberedValue()
                if (clickChanged || cachedClick === ComposerCompanion.Empty) {
                    cachedClick = MenuItemLambda(onEvent, frequency, extra as MutableState<*>, 12)
                    impl.updateRememberedValue(cachedClick)
                }
                val onClick = cachedClick as Function0<*>
                impl.end(false)
                // Each item fills the menu's width.
                DropdownMenus.dropdownMenuItem(itemText, onClick, itemModifier, false, null, null, impl, 390, 504)
            }
        }
        return Unit
    }

    /**
     * Case 16. In a column scope, shows a top spacer and an icon, then a padded column with a
     * headline, body text, the recipient in semi-bold and a tertiary action. The action depends on
     * the kind of SecurityCheckTertiaryButtonAction.
     */
    private fun securityCheckContent(scope: Any?, composer: Any?, changed: Any?): Any? {
        val columnScope = scope as ColumnScope
        val comp = composer as Composer
        val flags = (changed as Number).toInt()
        if (((if ((flags and 6) == 0) flags or (if ((comp as ComposerImpl).changed(columnScope)) 4 else 2) else flags) and 0x13) == 18 &&
            (comp as ComposerImpl).getSkipping()
        ) {
            comp.skipToGroupEnd()
        } else {
            val modifier = ModifierCompanion.INSTANCE
            // A 64-unit spacer sits at the top, before the icon.
            LayoutHelpers.spacer(comp, SizeKt.height(modifier, 64f))
            val checkState = state as SecurityCheckState
            val icon = PainterResources.painterResource(checkState.iconRes, 0, comp)
            val iconDescription = UiResources.stringResource(comp, 2131953266)
            val padding = 16f
            // The icon gets 16 padding and is placed through the column scope's align.
            Images.image(icon, iconDescription, columnScope.align(PaddingKt.padding(modifier, padding)), null, null, 0.0f, null, comp, 0, 120)
            val columnModifier = PaddingKt.paddingSymmetric(modifier, padding, 0.0f, 2)
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.Top, Alignments.Start, comp, 0)
            val impl = comp as ComposerImpl
            val keyHash = impl.compoundKeyHash
            val localMap = impl.getCurrentCompositionLocalMap()
            val materialized = ComposedModifier.materialize(comp, columnModifier)
            val nodeFactory = ComposeUiNodeSetters.Constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            ComposeRuntime.set(comp, ComposeUiNodeSetters.SetMeasurePolicy, columnPolicy)
            ComposeRuntime.set(comp, ComposeUiNodeSetters.SetCompositionLocalMap, localMap)
            val setKeyHash = ComposeUiNodeSetters.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                KeyHashes.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            ComposeRuntime.set(comp, ComposeUiNodeSetters.SetModifier, materialized)
            Texts.headlineText(UiResources.stringResource(comp, checkState.titleRes), null, 0L, null, 0, 0, null, null, null, comp, 0, 1022)
            Texts.bodyText(GroupHelpers.spacerThenString(modifier, padding, comp, 2131953274, comp), null, 0L, null, 0, 0, null, null, null, comp, 0, 1022)
            val semiBold = FontWeight.SemiBold
            // The recipient is drawn in semi-bold, which is why this call passes different flag
            // values from the plain body text above it.
            Texts.bodyText(checkState.recipient, null, 0L, null, 0, 0, semiBold, null, null, comp, 1572864, 958)
            LayoutHelpers.spacer(comp, SizeKt.height(modifier, padding))
            val tertiaryAction = checkState.tertiaryAction
            // GetHelp shows a help action that needs the Navigator from extra. ResendLink shows a
            // resend action with a countdown.
            val isGetHelp = tertiaryAction is SecurityCheckTertiaryButtonAction.GetHelp
            val empty = ComposerCompanion.Empty
            val onEvent = callback as Function1<*, *>
            val buttonLabelRes = checkState.buttonLabelRes
            if (isGetHelp) {
                impl.startReplaceGroup(-337808662)
                val buttonLabel = UiResources.stringResource(comp, buttonLabelRes)
                val helpLabel = UiResources.stringResource(comp, 2131952522)
                impl.startReplaceGroup(1790226213)
                val navigator = extra as Navigator
                // changedInstance compares the navigator by identity. The help callback is rebuilt
                // when the navigator instance or the sink changes.
                val helpChanged = impl.changedInstance(navigator) or impl.changed(onEvent)
                var cachedHelp = impl.rememberedValue()
                if (helpChanged || cachedHelp === empty) {
                    cachedHelp = HelpLambda(navigator, onEvent, 3)
                    impl.updateRememberedValue(cachedHelp)
                }
                val onHelp = cachedHelp as Function0<*>
                impl.end(false)
                TertiaryActions.tertiaryAction(buttonLabel, helpLabel, onHelp, null, false, false, false, comp, 0, 120)
                impl.end(false)
            } else {
                // Any tertiary action other than GetHelp or ResendLink throws through
                // GroupHelpers.noBranchMatched, so a new subtype needs a branch here.
                if (tertiaryAction !is SecurityCheckTertiaryButtonAction.ResendLink) {
                    throw GroupHelpers.noBranchMatched(1790216965, impl, false)
                }
                impl.startReplaceGroup(-337263279)
                // The countdown runs in TIMEOUT mode. Its remembered onTimeout callback reports
                // the timeout through the sink.
                val mode = CountdownMode.TIMEOUT
                impl.startReplaceGroup(1790244080)
                val timeoutChanged = impl.changed(onEvent)
                var cachedTimeout = impl.rememberedValue()
                if (timeoutChanged || cachedTimeout === empty) {
                    cachedTimeout = SavingsLandingLambda(onEvent, 13)
                    impl.updateRememberedValue(cachedTimeout)
                }
                val onTimeout = cachedTimeout as Function0<*>
                impl.end(false)
                // The countdown starts from checkState.resendSeconds.
                val countdown = ResendActions.rememberCountdown(checkState.resendSeconds, mode, onTimeout, comp, 48, 4)
                val buttonLabel = UiResources.stringResource(comp, buttonLabelRes)
                val resendLabel = UiResources.stringResource(comp, 2131953190)
                impl.startReplaceGroup(1790258606)
                val resendChanged = impl.changed(onEvent)
                var cachedResend = impl.rememberedValue()
                if (resendChanged || cachedResend === empty) {
                    cachedResend = SavingsLandingLambda(onEvent, 14)
                    impl.updateRememberedValue(cachedResend)
                }
                val onResend = cachedResend as Function0<*>
                impl.end(false)
                // The resend action takes the countdown, the button label, a resend label and the
                // resend callback.
                ResendActions.resendAction(countdown, buttonLabel, resendLabel, onResend, false, null, comp, 24576)
                impl.end(false)
            }
            // This is the only call after the column's contents, so it is what closes the column
            // opened above, after a final 16 spacer.
            GroupHelpers.spacerThenEnd(padding, comp, impl, modifier, true)
        }
        return Unit
    }

    /**
     * Case 17. Shows the greeting from extra and, when it is not blank, the name from state
     * followed by "!" on a second line. The column announces both as one content description. It
     * has no skip check, so it runs in full on every call.
     */
    private fun animatedMessage(scope: Any?, composer: Any?, changed: Any?): Any? {
        val comp = composer as Composer
        val name = state as String
        val nameBlank = TextUtils.isBlank(name)
        val greeting = extra as String
        val contentDescription: String
        // A non-blank name produces greeting, a space, the name and "!". For greeting G and name N
        // that is "G N!". A blank name leaves the description as the greeting alone.
        if (!nameBlank) {
            contentDescription = greeting + " " + name + "!"
        } else {
            contentDescription = greeting
        }
        val centerHorizontally = Alignments.CenterHorizontally
        val modifier = ModifierCompanion.INSTANCE
        val impl = comp as ComposerImpl
        // The column's semantics lambda captures the description, so it is rebuilt whenever that
        // string changes.
        impl.startReplaceGroup(356693141)
        val descriptionChanged = impl.changed(contentDescription)
        var cachedSemantics = impl.rememberedValue()
        val empty = ComposerCompanion.Empty
        if (descriptionChanged || cachedSemantics === empty) {
            cachedSemantics = CardControlsLambda(contentDescription, 15)
            impl.updateRememberedValue(cachedSemantics)
        }
        val semanticsProps = cachedSemantics as Function1<*, *>
        impl.end(false)
        // The column carries the combined description and centres its children horizontally.
        val columnModifier = SemanticsModifiers.semantics(modifier, true, semanticsProps)
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.Top, centerHorizontally, impl, 48)
        val keyHash = impl.compoundKeyHash
        val localMap = impl.getCurrentCompositionLocalMap()
        val materialized = ComposedModifier.materialize(impl, columnModifier)
        val nodeFactory = ComposeUiNodeSetters.Constructor
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        ComposeRuntime.set(impl, ComposeUiNodeSetters.SetMeasurePolicy, columnPolicy)
        ComposeRuntime.set(impl, ComposeUiNodeSetters.SetCompositionLocalMap, localMap)
        val setKeyHash = ComposeUiNodeSetters.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            KeyHashes.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        ComposeRuntime.set(impl, ComposeUiNodeSetters.SetModifier, materialized)
        // The greeting line replaces its own semantics through clearAndSetSemantics. This keeps it
        // from being announced separately from the column's combined description.
        impl.startReplaceGroup(-1875878105)
        var cachedGreetingSemantics = impl.rememberedValue()
        if (cachedGreetingSemantics === empty) {
            cachedGreetingSemantics = SemanticsLambda(1)
            impl.updateRememberedValue(cachedGreetingSemantics)
        }
        val greetingSemantics = cachedGreetingSemantics as Function1<*, *>
        impl.end(false)
        val greetingModifier = SemanticsModifiers.clearAndSetSemantics(modifier, greetingSemantics)
        val regular = FontWeight.Regular
        // The greeting is drawn in the regular weight and in the theme's text colour.
        Texts.titleText(greeting, greetingModifier, ThemeColors.textColor(impl), TextAlign(3), 0, 0, regular, null, null, impl, 1572864, 944)
        impl.startReplaceGroup(-1875869608)
        // The name line appears only under the same non-blank test that built the description, so
        // the two always agree.
        if (!TextUtils.isBlank(name)) {
            impl.startReplaceGroup(-1875865977)
            var cachedNameSemantics = impl.rememberedValue()
            if (cachedNameSemantics === empty) {
                cachedNameSemantics = SemanticsLambda(2)
                impl.updateRememberedValue(cachedNameSemantics)
            }
            val nameSemantics = cachedNameSemantics as Function1<*, *>
            impl.end(false)
            val nameModifier = SemanticsModifiers.clearAndSetSemantics(modifier, nameSemantics)
            val exclaimedName = name + "!"
            val bold = FontWeight.Bold
            // The name plus "!" is drawn in bold with the same colour and alignment as the
            // greeting.
            Texts.titleText(exclaimedName, nameModifier, ThemeColors.textColor(impl), TextAlign(3), 0, 0, bold, null, null, impl, 1572864, 944)
        }
        impl.end(false)
        impl.end(true)
        // The shown effect captures the Function0 from callback and is rebuilt when that function
        // changes.
        impl.startReplaceGroup(356722306)
        val onShown = callback as Function0<*>
        val onShownChanged = impl.changed(onShown)
        var cachedEffect = impl.rememberedValue()
        if (onShownChanged || cachedEffect === empty) {
            cachedEffect = GreetingEffect(onShown, null)
            impl.updateRememberedValue(cachedEffect)
        }
        val shownEffect = cachedEffect as Function2<*, *, *>
        impl.end(false)
        // Keyed on Unit, the effect starts once when this content enters the composition and is
        // not restarted when its block is rebuilt.
        ComposeRuntime.launchedEffect(impl, shownEffect, Unit)
        return Unit
    }

    /**
     * Case 18. Fills the available space with a box holding a WebView that loads
     * WebContentState.url, with a loading overlay on top while isLoading is set.
     */
    private fun webViewContent(scope: Any?, composer: Any?, changed: Any?): Any? {
        val comp = composer as Composer
        val flags = (changed as Number).toInt()
        if ((flags and 0x11) == 16 && (comp as ComposerImpl).getSkipping()) {
            comp.skipToGroupEnd()
        } else {
            val modifier = ModifierCompanion.INSTANCE
            val fillSize = SizeKt.FillWholeMaxSize
            val boxPolicy = Boxes.boxMeasurePolicy(Alignments.TopStart, false)
            val impl = comp as ComposerImpl
            val keyHash = impl.compoundKeyHash
            val localMap = impl.getCurrentCompositionLocalMap()
            val materialized = ComposedModifier.materialize(comp, fillSize)
            val nodeFactory = ComposeUiNodeSetters.Constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            ComposeRuntime.set(comp, ComposeUiNodeSetters.SetMeasurePolicy, boxPolicy)
            ComposeRuntime.set(comp, ComposeUiNodeSetters.SetCompositionLocalMap, localMap)
            val setKeyHash = ComposeUiNodeSetters.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                KeyHashes.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            ComposeRuntime.set(comp, ComposeUiNodeSetters.SetModifier, materialized)
            // The WebView's alpha is read from the State in callback. For example, 0.0 hides it
            // and 1.0 shows it fully. Reading the value here recomposes this scope when it
            // changes.
            val webViewModifier = AlphaModifiers.alpha(modifier, ((callback as State<*>).getValue() as Number).toFloat())
            val webState = state as WebContentState
            // The WebView instance comes from extra and is given the alpha modifier.
            WebViews.webView(webState.url, extra as WebView, webViewModifier, comp, 0)
            impl.startReplaceGroup(1442881900)
            // The overlay is drawn after the WebView, so it appears over it while loading.
            if (webState.isLoading) {
                SharedComposables.loadingOverlay(null, false, null, comp, 0, 7)
            }
            impl.end(false)
            impl.end(true)
        }
        return Unit
    }

    /**
     * Case 19. Text-field decoration: a row with a weighted box holding the placeholder and the
     * inner text field, then an optional trailing composable. The scope argument is the inner text
     * field, extra is the current text and callback the placeholder string.
     */
    private fun textFieldContent(scope: Any?, composer: Any?, changed: Any?): Any? {
        val innerTextField = scope as Function2<Any?, Any?, Any?>
        val comp = composer as Composer
        val flags = (changed as Number).toInt()
        // The inner-field lambda is compared by instance to fill in its change bits, and dirty
        // keeps them for the forwarding call below.
        val dirty = if ((flags and 6) == 0) flags or (if ((comp as ComposerImpl).changedInstance(innerTextField)) 4 else 2) else flags
        if ((dirty and 0x13) == 18 && (comp as ComposerImpl).getSkipping()) {
            comp.skipToGroupEnd()
        } else {
            val spaceBetween = Arrangements.SpaceBetween
            val centerVertically = Alignments.CenterVertically
            val modifier = ModifierCompanion.INSTANCE
            // The row spreads its children with SpaceBetween and centres them vertically.
            val rowPolicy = RowPolicies.rowMeasurePolicy(spaceBetween, centerVertically, comp, 54)
            val impl = comp as ComposerImpl
            val keyHash = impl.compoundKeyHash
            val localMap = impl.getCurrentCompositionLocalMap()
            val materialized = ComposedModifier.materialize(comp, modifier)
            val nodeFactory = ComposeUiNodeSetters.Constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy = ComposeUiNodeSetters.SetMeasurePolicy
            ComposeRuntime.set(comp, setMeasurePolicy, rowPolicy)
            val setLocalMap = ComposeUiNodeSetters.SetCompositionLocalMap
            ComposeRuntime.set(comp, setLocalMap, localMap)
            val setKeyHash = ComposeUiNodeSetters.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                KeyHashes.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            val setModifier = ComposeUiNodeSetters.SetModifier
            ComposeRuntime.set(comp, setModifier, materialized)
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            // The box has weight 1 with fill set, so it takes the row's free width and leaves only
            // what the trailing content needs.
            val element = LayoutWeightElement(1.0f, true)
            val boxPolicy = Boxes.boxMeasurePolicy(Alignments.TopStart, false)
            val boxKeyHash = impl.compoundKeyHash
            val boxLocalMap = impl.getCurrentCompositionLocalMap()
            val boxMaterialized = ComposedModifier.materialize(comp, element)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            ComposeRuntime.set(comp, setMeasurePolicy, boxPolicy)
            ComposeRuntime.set(comp, setLocalMap, boxLocalMap)
            if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
                KeyHashes.setCompositeKeyHash(boxKeyHash, impl, boxKeyHash, setKeyHash)
            }
            ComposeRuntime.set(comp, setModifier, boxMaterialized)
            impl.startReplaceGroup(-1837257373)
            // The placeholder is shown only while the field is empty.
            if ((extra as String).length == 0) {
                val placeholderColor = ThemeColors.placeholderColor(comp)
                val placeholderStyle = ThemeTypography.placeholderStyle(comp)
                // The placeholder string comes from callback and is drawn in the theme's
                // placeholder colour and style.
                PlaceholderText.text(callback as String, placeholderColor, null, 1, 0, placeholderStyle, null, comp, 3072, 84)
            }
            impl.end(false)
            // The inner field is invoked after the placeholder, so in the box it draws on top of
            // it. dirty and 0xe passes on its change bits. For example, dirty 18 gives 2.
            innerTextField.invoke(comp, dirty and 0xe)
            impl.end(true)
            impl.startReplaceGroup(-1630489987)
            // When state holds no trailing composable, only an empty replace group is emitted.
            val trailing = state as ComposableLambda?
            if (trailing != null) {
                val trailingPolicy = RowPolicies.rowMeasurePolicy(Arrangements.Start, Alignments.Top, comp, 0)
                val trailingKeyHash = impl.compoundKeyHash
                val trailingLocalMap = impl.getCurrentCompositionLocalMap()
                val trailingMaterialized = ComposedModifier.materialize(comp, modifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                ComposeRuntime.set(comp, setMeasurePolicy, trailingPolicy)
                ComposeRuntime.set(comp, setLocalMap, trailingLocalMap)
                if (impl.inserting || impl.rememberedValue() != trailingKeyHash) {
                    KeyHashes.setCompositeKeyHash(trailingKeyHash, impl, trailingKeyHash, setKeyHash)
                }
                ComposeRuntime.set(comp, setModifier, trailingMaterialized)
                // A 4-unit gap separates the trailing content from the field.
                LayoutHelpers.spacer(comp, SizeKt.width(modifier, 4f))
                trailing.invoke(comp, 0)
                impl.end(true)
            }
            impl.end(false)
            impl.end(true)
        }
        return Unit
    }

    /**
     * Case 20. Measures the available width, derives an item width from it, and shows
     * WalletHomeState.pages in a snapping horizontal list. Page changes and scrolling are reported
     * back.
     */
    private fun constrainedContent(scope: Any?, composer: Any?, changed: Any?): Any? {
        val constraintsScope = scope as BoxWithConstraintsScopeImpl
        val comp = composer as Composer
        val flags = (changed as Number).toInt()
        if (((if ((flags and 6) == 0) flags or (if ((comp as ComposerImpl).changed(constraintsScope)) 4 else 2) else flags) and 0x13) == 18 &&
            (comp as ComposerImpl).getSkipping()
        ) {
            comp.skipToGroupEnd()
        } else {
            val constraints = constraintsScope.constraints
            val maxWidthDp: Float
            // With a bounded width the maximum is converted from pixels to dp. Without a bound it
            // becomes positive infinity.
            if (Constraints.hasBoundedWidth(constraints)) {
                val maxWidthPx = Constraints.getMaxWidth(constraints)
                maxWidthDp = constraintsScope.density.toDp(maxWidthPx)
            } else {
                maxWidthDp = Float.POSITIVE_INFINITY
            }
            // Items are 32 narrower than the available width. For example, 360 gives 328, and an
            // unbounded width stays infinite.
            val itemWidth = maxWidthDp - 32
            val homeState = state as WalletHomeState
            val pages = homeState.pages
            val impl = comp as ComposerImpl
            impl.startReplaceGroup(693569972)
            val onEvent = callback as Function1<*, *>
            val onEventChanged = impl.changed(onEvent)
            var cachedPageChange = impl.rememberedValue()
            val empty = ComposerCompanion.Empty
            if (onEventChanged || cachedPageChange === empty) {
                // The page-change callback captures only the sink, so it is rebuilt only when the
                // sink changes.
                cachedPageChange = PageChangeLambda(onEvent, 7)
                impl.updateRememberedValue(cachedPageChange)
            }
            val onPageChange = cachedPageChange as Function1<*, *>
            impl.end(false)
            // The pager state is remembered from the pages and the page-change callback.
            val listState = PagerStates.rememberPagerState(pages, onPageChange, impl)
            impl.startReplaceGroup(693576326)
            val listStateChanged = impl.changed(listState)
            var cachedScrollEffect = impl.rememberedValue()
            if (listStateChanged || cachedScrollEffect === empty) {
                // The scroll effect captures the list state and the MutableIntState from extra,
                // and is rebuilt when the list state changes.
                cachedScrollEffect = ScrollEffect(listState, extra as MutableIntState, null)
                impl.updateRememberedValue(cachedScrollEffect)
            }
            val scrollEffect = cachedScrollEffect as Function2<*, *, *>
            impl.end(false)
            // The effect is keyed on the list state, so it restarts whenever a new list state
            // instance is produced.
            ComposeRuntime.launchedEffect(impl, scrollEffect, listState)
            val rowModifier = SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f)
            // The row gets content padding of 16, and snap flinging uses the same list state.
            val contentPadding = PaddingKt.paddingValues(2, 16f)
            val flingBehavior = SnapFlings.rememberSnapFlingBehavior(listState, impl)
            val centerVertically = Alignments.CenterVertically
            val startArrangement = Arrangements.Start
            // Items are spaced 8 apart.
            val arrangement = SpacedAligned(8f, true, AlignmentLambda(2, 1))
            impl.startReplaceGroup(693610515)
            // The item builder is rebuilt when the home state instance, the item width or the sink
            // changes, since it captures all three.
            val itemsChanged = impl.changedInstance(homeState) or impl.changed(itemWidth) or impl.changed(onEvent)
            var cachedItems = impl.rememberedValue()
            if (itemsChanged || cachedItems === empty) {
                cachedItems = PageItemsLambda(homeState, itemWidth, onEvent)
                impl.updateRememberedValue(cachedItems)
            }
            val items = cachedItems as Function1<*, *>
            impl.end(false)
            // The lazy row fills the width, centres items vertically and uses the snap fling
            // behaviour.
            LazyLists.lazyRow(rowModifier, listState, contentPadding, arrangement, centerVertically, flingBehavior, false, null, items, impl, 221574, 392)
        }
        return Unit
    }

    /**
     * Case 21. Shows the wallet section from MainViewState with an expanded flag kept in the
     * MutableState from extra, plus a toggle callback.
     */
    private fun lazyItemContent(scope: Any?, composer: Any?, changed: Any?): Any? {
        val comp = composer as Composer
        val flags = (changed as Number).toInt()
        if ((flags and 0x11) == 16 && (comp as ComposerImpl).getSkipping()) {
            comp.skipToGroupEnd()
        } else {
            val section = (state as MainViewState).walletSection
            val expandedState = extra as MutableState<*>
            // Reading the flag here makes this scope recompose when it flips.
            val isExpanded = expandedState.getValue() as Boolean
            val impl = comp as ComposerImpl
            impl.startReplaceGroup(652584098)
            val onEvent = callback as Function1<*, *>
            val onEventChanged = impl.changed(onEvent)
            var cachedToggle = impl.rememberedValue()
            if (onEventChanged || cachedToggle === ComposerCompanion.Empty) {
                // The toggle captures the expanded state and the sink, but is keyed only on the
                // sink.
                cachedToggle = ToggleLambda(expandedState, onEvent, 8)
                impl.updateRememberedValue(cachedToggle)
            }
            val onToggle = cachedToggle as Function0<*>
            impl.end(false)
            // The section receives the sink directly for its own events and the remembered toggle
            // separately.
            WalletSections.section(section, isExpanded, callback as Function1<*, *>, onToggle, impl, 0)
        }
        return Unit
    }

    /**
     * Case 22. Shows an optional secondary button and a primary button for a StatusState. The
     * primary button's label and enabled state depend on the MutableState in extra.
     */
    private fun statusTextContent(scope: Any?, composer: Any?, changed: Any?): Any? {
        val comp = composer as Composer
        if (((changed as Number).toInt() and 0x11) == 16 && (comp as ComposerImpl).getSkipping()) {
            comp.skipToGroupEnd()
        } else {
            val impl = comp as ComposerImpl
            // This group is opened whether or not a secondary button is drawn, keeping the slot
            // layout stable.
            impl.startReplaceGroup(-1693955598)
            val status = state as StatusState
            val hasSecondary = status is SecondaryActionStatus
            val empty = ComposerCompanion.Empty
            val modifier = ModifierCompanion.INSTANCE
            val onEvent = callback as Function1<*, *>
            if (hasSecondary) {
                val secondaryModifier = SizeKt.fillMaxWidth(modifier, 1.0f)
                val secondaryLabel = UiResources.stringResource(impl, 2131952923)
                impl.startReplaceGroup(-1693948354)
                // Both status callbacks are rebuilt when the sink or the status instance changes.
                // The leading integer (1 or 2) is what separates secondary from primary.
                val secondaryChanged = impl.changed(onEvent) or impl.changedInstance(status)
                var cachedSecondary = impl.rememberedValue()
                if (secondaryChanged || cachedSecondary === empty) {
                    cachedSecondary = StatusActionLambda(1, onEvent, status)
                    impl.updateRememberedValue(cachedSecondary)
                }
                val onSecondary = cachedSecondary as Function0<*>
                impl.end(false)
                Buttons.secondaryButton(secondaryLabel, onSecondary, secondaryModifier, false, 0L, impl, 384, 248)
            }
            impl.end(false)
            val buttonModifier = SizeKt.fillMaxWidth(modifier, 1.0f)
            val isConditional = status is ConditionalStatus
            val enabledState = extra as MutableState<*>
            // Only a ConditionalStatus reads the flag. For example, a conditional status with the
            // flag false gives a disabled button, while any other status is always enabled.
            val enabled = if (isConditional) (enabledState.getValue() as Boolean) else true
            val label: String
            // A conditional status that is disabled shows its alternate title. All other cases
            // show titleRes.
            if (isConditional && !(enabledState.getValue() as Boolean)) {
                impl.startReplaceGroup(-972087596)
                val alternateRes = status.alternateTitleRes
                var alternateLabel: String?
                if (alternateRes == null) {
                    alternateLabel = null
                } else {
                    alternateLabel = UiResources.stringResource(impl, alternateRes.toInt())
                }
                // When alternateTitleRes is null, the label is the empty string.
                if (alternateLabel == null) {
                    alternateLabel = ""
                }
                label = alternateLabel
                impl.end(false)
            } else {
                impl.startReplaceGroup(-971911454)
                label = UiResources.stringResource(impl, status.titleRes)
                impl.end(false)
            }
            impl.startReplaceGroup(-1693915660)
            val primaryChanged = impl.changed(onEvent) or impl.changedInstance(status)
            var cachedPrimary = impl.rememberedValue()
            if (primaryChanged || cachedPrimary === empty) {
                cachedPrimary = StatusActionLambda(2, onEvent, status)
                impl.updateRememberedValue(cachedPrimary)
            }
            val onPrimary = cachedPrimary as Function0<*>
            impl.end(false)
            // The primary button fills the width and takes the label and enabled value chosen
            // above.
            Buttons.primaryButton(label, onPrimary, buttonModifier, null, enabled, false, 0L, impl, 384, 232)
        }
        return Unit
    }

    /**
     * Case 23. Builds one dropdown item per CountryCode in the list from state. Clicking an item
     * uses both the dismiss function in extra and the selection function in callback.
     */
    private fun countryCodeMenu(scope: Any?, composer: Any?, changed: Any?): Any? {
        val comp = composer as Composer
        val flags = (changed as Number).toInt()
        if ((flags and 0x11) == 16 && (comp as ComposerImpl).getSkipping()) {
            comp.skipToGroupEnd()
        } else {
            for (code in state as List<CountryCode>) {
                // Each item's label lambda captures its country code.
                val itemText = ComposableLambdas.rememberComposableLambda(655522224, LandingComposableLambda(code, 7), comp)
                val impl = comp as ComposerImpl
                impl.startReplaceGroup(-1017923384)
                val onDismiss = extra as Function0<*>
                val dismissChanged = impl.changed(onDismiss)
                val onSelect = callback as Function1<*, *>
                // The click callback is rebuilt when the dismiss function, the selection function
                // or the code instance changes, since it captures all three.
                val anyChanged = dismissChanged or impl.changed(onSelect) or impl.changedInstance(code)
                var cachedClick = impl.rememberedValue()
                if (anyChanged || cachedClick === ComposerCompanion.Empty) {
                    cachedClick = MenuItemLambda(onDismiss, onSelect, code)
                    impl.updateRememberedValue(cachedClick)
                }
                val onClick = cachedClick as Function0<*>
                impl.end(false)
                DropdownMenus.dropdownMenuItem(itemText, onClick, null, false, null, null, impl, 6, 508)
            }
        }
        return Unit
    }

    /**
     * Case 24. Draws a full-size box with a location map and top-corner close and action buttons.
     * An out-of-bounds notice is centred when no location is visible, and a bottom overlay holds a
     * progress badge and a location button.
     */
    private fun mapContent(scope: Any?, composer: Any?, changed: Any?): Any? {
        val comp = composer as Composer
        val flags = (changed as Number).toInt()
        if ((flags and 0x11) == 16 && (comp as ComposerImpl).getSkipping()) {
            comp.skipToGroupEnd()
        } else {
            val modifier = ModifierCompanion.INSTANCE
            val fillSize = SizeKt.FillWholeMaxSize
            val topStart = Alignments.TopStart
            val boxPolicy = Boxes.boxMeasurePolicy(topStart, false)
            val impl = comp as ComposerImpl
            val keyHash = impl.compoundKeyHash
            val localMap = impl.getCurrentCompositionLocalMap()
            val materialized = ComposedModifier.materialize(comp, fillSize)
            val nodeFactory = ComposeUiNodeSetters.Constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy = ComposeUiNodeSetters.SetMeasurePolicy
            ComposeRuntime.set(comp, setMeasurePolicy, boxPolicy)
            val setLocalMap = ComposeUiNodeSetters.SetCompositionLocalMap
            ComposeRuntime.set(comp, setLocalMap, localMap)
            val setKeyHash = ComposeUiNodeSetters.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                KeyHashes.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            val setModifier = ComposeUiNodeSetters.SetModifier
            ComposeRuntime.set(comp, setModifier, materialized)
            val boxScope = BoxScopeInstance.INSTANCE
            val mapState = state as MapScreenState
            val cameraState = mapState.cameraState
            // The map properties are read from the MutableState in extra, so changing them
            // recomposes the map.
            val properties = (extra as MutableState<*>).getValue() as MapProperties
            impl.startReplaceGroup(1524468941)
            val onEvent = callback as Function1<*, *>
            val onEventChanged = impl.changed(onEvent)
            var cachedMapClick = impl.rememberedValue()
            val empty = ComposerCompanion.Empty
            if (onEventChanged || cachedMapClick === empty) {
                cachedMapClick = EventFunction(onEvent, 25)
                impl.updateRememberedValue(cachedMapClick)
            }
            val onMapClick = cachedMapClick as Function1<*, *>
            // The camera, marker and map-loaded callbacks each use
            // GroupHelpers.restartGroupChanged as their change test against the sink. Like the
            // other tests, it decides whether to rebuild.
            val cameraChanged = GroupHelpers.restartGroupChanged(impl, false, 1524476499, onEvent)
            var cachedCameraMove = impl.rememberedValue()
            if (cameraChanged || cachedCameraMove === empty) {
                cachedCameraMove = CameraMoveLambda(onEvent, 14)
                impl.updateRememberedValue(cachedCameraMove)
            }
            val onCameraMove = cachedCameraMove as Function2<*, *, *>
            val markerChanged = GroupHelpers.restartGroupChanged(impl, false, 1524488746, onEvent)
            var cachedMarkerClick = impl.rememberedValue()
            if (markerChanged || cachedMarkerClick === empty) {
                cachedMarkerClick = MapActionLambda(onEvent, 27)
                impl.updateRememberedValue(cachedMarkerClick)
            }
            val onMarkerClick = cachedMarkerClick as Function0<*>
            val loadedChanged = GroupHelpers.restartGroupChanged(impl, false, 1524492797, onEvent)
            var cachedMapLoaded = impl.rememberedValue()
            if (loadedChanged || cachedMapLoaded === empty) {
                cachedMapLoaded = MapActionLambda(onEvent, 28)
                impl.updateRememberedValue(cachedMapLoaded)
            }
            val onMapLoaded = cachedMapLoaded as Function0<*>
            impl.end(false)
            val saver = CameraPositionState.Saver
            val expanded = mapState.isExpanded
            // The map receives the camera state, locations, selected location, properties,
            // expansion flag and the four callbacks built above.
            LocationMapComposables.locationMap(cameraState, mapState.locations, mapState.selectedLocation, onMapClick, properties, onCameraMove, onMarkerClick, expanded, null, onMapLoaded, comp, 0)
            val smallPadding = 4f
            val padding = 16f
            // The close button sits at the top start below the status bars, with padding of 16 on
            // one side and 4 on another.
            val closeModifier = LayoutHelpers.statusBarsPadding(boxScope.align(PaddingKt.paddingEach(modifier, padding, smallPadding, 0.0f, 0.0f, 12), topStart))
            impl.startReplaceGroup(1524508271)
            val closeChanged = impl.changed(onEvent)
            var cachedClose = impl.rememberedValue()
            if (closeChanged || cachedClose === empty) {
                cachedClose = MapActionLambda(onEvent, 29)
                impl.updateRememberedValue(cachedClose)
            }
            val onClose = cachedClose as Function0<*>
            impl.end(false)
            MapButtons.closeButton(closeModifier, onClose, comp, 0)
            // The action button mirrors the close button at the top end.
            val actionModifier = LayoutHelpers.statusBarsPadding(boxScope.align(PaddingKt.paddingEach(modifier, 0.0f, smallPadding, padding, 0.0f, 9), Alignments.TopEnd))
            impl.startReplaceGroup(1524520811)
            val actionChanged = impl.changed(onEvent)
            var cachedAction = impl.rememberedValue()
            if (actionChanged || cachedAction === empty) {
                cachedAction = MapButtonLambda(onEvent, 0)
                impl.updateRememberedValue(cachedAction)
            }
            val onAction = cachedAction as Function0<*>
            impl.end(false)
            MapButtons.actionButton(actionModifier, onAction, comp, 0, 0)
            impl.startReplaceGroup(1524525265)
            // The current projection is checked against the locations, so panning the map can
            // switch the notice on or off.
            val projection = mapState.cameraState.getProjection()
            val anyVisible = VisibleRegions.containsAny(mapState.locations, projection)
            val isLoading = mapState.isLoading
            // Hint shown when no location is inside the visible map area.
            if (!anyVisible && !isLoading) {
                LocationMapComposables.outOfBoundsNotice(boxScope.align(modifier, Alignments.Center), comp, 0)
            }
            impl.end(false)
            // The overlay box keeps clear of the navigation bars and adds 16 padding on every
            // side.
            val overlayModifier = PaddingKt.padding(LayoutHelpers.navigationBarsPadding(fillSize), padding)
            val overlayPolicy = Boxes.boxMeasurePolicy(topStart, false)
            val overlayKeyHash = impl.compoundKeyHash
            val overlayLocalMap = impl.getCurrentCompositionLocalMap()
            val overlayMaterialized = ComposedModifier.materialize(comp, overlayModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            ComposeRuntime.set(comp, setMeasurePolicy, overlayPolicy)
            ComposeRuntime.set(comp, setLocalMap, overlayLocalMap)
            if (impl.inserting || impl.rememberedValue() != overlayKeyHash) {
                KeyHashes.setCompositeKeyHash(overlayKeyHash, impl, overlayKeyHash, setKeyHash)
            }
            ComposeRuntime.set(comp, setModifier, overlayMaterialized)
            // The progress badge sits in the bottom-start corner and receives the loading flag
            // directly.
            MapButtons.progressBadge(isLoading, boxScope.align(modifier, Alignments.BottomStart), comp, 0)
            val bottomEnd = boxScope.align(modifier, Alignments.BottomEnd)
            impl.startReplaceGroup(219973371)
            val locationChanged = impl.changed(onEvent)
            var cachedLocation = impl.rememberedValue()
            if (locationChanged || cachedLocation === empty) {
                cachedLocation = MapButtonLambda(onEvent, 1)
                impl.updateRememberedValue(cachedLocation)
            }
            val onLocation = cachedLocation as Function0<*>
            impl.end(false)
            // The location button sits in the bottom-end corner. mapState.locationEnabled is
            // passed as its first argument.
            MapButtons.locationButton(mapState.locationEnabled, onLocation, bottomEnd, comp, 0, 0)
            // The first end closes the overlay box and the second closes the outer box.
            impl.end(true)
            impl.end(true)
        }
        return Unit
    }

    /**
     * Reads the fields once into locals, then runs the branch for caseId. Cases 7 and 10 to 24 go
     * to the private methods above, 0 to 6, 8 and 9 are built inline, and any other id builds the
     * coachmark overlay. Every branch returns Unit.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val boxScope = BoxScopeInstance.INSTANCE
        val modifier = ModifierCompanion.INSTANCE
        val empty = ComposerCompanion.Empty
        val extraValue = extra
        val callbackValue = callback
        val stateValue = state
        when (caseId) {
            0 -> {
                val comp = composer as Composer
                val flags = (changed as Number).toInt()
                // The inline branches repeat the skip test: masked flags of 16 plus a skipping
                // composer end the group early with Unit.
                if ((flags and 0x11) == 16) {
                    val skipImpl = comp as ComposerImpl
                    if (skipImpl.getSkipping()) {
                        skipImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val impl = comp as ComposerImpl
                // Case 0. The list content builder is rebuilt when the ListScreenState instance,
                // the item list instance or the sink changes.
                impl.startReplaceGroup(420824992)
                val screenState = stateValue as ListScreenState
                val stateChanged = impl.changedInstance(screenState)
                val items = extraValue as ArrayList<*>
                val itemsChanged = stateChanged or impl.changedInstance(items)
                val onEvent = callbackValue as Function1<*, *>
                val anyChanged = itemsChanged or impl.changed(onEvent)
                var cachedContent = impl.rememberedValue()
                if (anyChanged || cachedContent === empty) {
                    cachedContent = ListContentLambda(items, screenState, onEvent, 3)
                    impl.updateRememberedValue(cachedContent)
                }
                val listContent = cachedContent as Function1<*, *>
                impl.end(false)
                // The lazy column is called with every optional argument left at its default,
                // apart from the content builder.
                LazyLists.lazyColumn(null, null, null, null, null, null, false, null, listContent, impl, 0, 511)
                return Unit
            }
            1 -> {
                val comp = composer as Composer
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val skipImpl = comp as ComposerImpl
                    if (skipImpl.getSkipping()) {
                        skipImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Case 1. A full-width padded column with an image, a headline, a message resolved
                // with the Context in extra, HTML text and a sentence containing a clickable link.
                val fullWidth = SizeKt.fillMaxWidth(modifier, 1.0f)
                val padding = 16f
                val columnModifier = PaddingKt.paddingSymmetric(fullWidth, padding, 0.0f, 2)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.Top, Alignments.Start, comp, 0)
                val impl = comp as ComposerImpl
                val keyHash = impl.compoundKeyHash
                val localMap = impl.getCurrentCompositionLocalMap()
                val materialized = ComposedModifier.materialize(comp, columnModifier)
                val nodeFactory = ComposeUiNodeSetters.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                ComposeRuntime.set(comp, ComposeUiNodeSetters.SetMeasurePolicy, columnPolicy)
                ComposeRuntime.set(comp, ComposeUiNodeSetters.SetCompositionLocalMap, localMap)
                val setKeyHash = ComposeUiNodeSetters.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    KeyHashes.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeRuntime.set(comp, ComposeUiNodeSetters.SetModifier, materialized)
                val largeSpacing = 24f
                LayoutHelpers.spacer(comp, SizeKt.height(modifier, largeSpacing))
                val centerHorizontally = Alignments.CenterHorizontally
                // The image is centred horizontally, fills the width, is 128 high and scales with
                // Fit.
                val imageModifier = SizeKt.height(SizeKt.fillMaxWidth(HorizontalAlignElement(centerHorizontally), 1.0f), 128f)
                Images.image(PainterResources.painterResource(2131231163, 0, comp), null, imageModifier, null, ContentScales.Fit, 0.0f, null, comp, 24624, 104)
                Texts.headlineText(GroupHelpers.spacerThenString(modifier, largeSpacing, comp, 2131952592, comp), null, 0L, null, 0, 0, null, null, null, comp, 0, 1022)
                LayoutHelpers.spacer(comp, SizeKt.height(modifier, padding))
                // The message from InfoViewState is resolved against the Context held in extra.
                Texts.bodyText(TextResolver.resolve((stateValue as InfoViewState).message, extraValue as Context), null, 0L, null, 0, 0, null, null, null, comp, 0,
                    1022)
                // This resource string is turned into styled text through
                // AnnotatedStrings.fromHtml.
                val htmlText = AnnotatedStrings.fromHtml(GroupHelpers.spacerThenString(modifier, padding, comp, 2131952591, comp), comp)
                MaterialText.text(htmlText, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, ThemeTypography.bodyStyle(comp), comp, 0, 0, 131070)
                LayoutHelpers.spacer(comp, SizeKt.height(modifier, padding))
                // The link event wraps the sink. The link listener below is in turn keyed on this
                // event, so a new sink rebuilds both.
                impl.startReplaceGroup(1070180245)
                val onEvent = callbackValue as Function1<*, *>
                val onEventChanged = impl.changed(onEvent)
                var cachedLinkEvent = impl.rememberedValue()
                if (onEventChanged || cachedLinkEvent === empty) {
                    cachedLinkEvent = AmountEventLambda(onEvent, 4)
                    impl.updateRememberedValue(cachedLinkEvent)
                }
                val onLinkEvent = cachedLinkEvent as Function1<*, *>
                impl.end(false)
                impl.startReplaceGroup(-1243427728)
                val builder = AnnotatedStringBuilder()
                impl.startReplaceGroup(435798371)
                val primaryColor = ThemeColors.primaryTextColor(impl)
                val styleIndex = builder.pushStyle(SpanStyle(primaryColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                    65534))
                // try/finally pops the style even if reading the string throws, keeping the
                // builder's style stack balanced.
                try {
                    builder.append(UiResources.stringResource(impl, 2131952588))
                } finally {
                    builder.pop(styleIndex)
                }
                impl.end(false)
                val linkTag = UiResources.stringResource(impl, 2131952589)
                val underline = TextDecoration.Underline
                val linkColor = ThemeColors.linkColor(impl)
                // Link text is drawn in the link colour with an underline.
                val linkStyle = SpanStyle(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, underline, null,
                    61438)
                val linkStyles = TextLinkStyles(linkStyle, null, null, null)
                impl.startReplaceGroup(-689201675)
                val listenerChanged = impl.changed(onLinkEvent)
                var cachedListener = impl.rememberedValue()
                if (listenerChanged || cachedListener === empty) {
                    cachedListener = LinkClickLambda(onLinkEvent, 0)
                    impl.updateRememberedValue(cachedListener)
                }
                val linkListener = cachedListener as LinkClickLambda
                impl.end(false)
                // Text appended between pushLink and pop becomes the clickable link. The text
                // after pop stays plain.
                builder.pushLink(ClickableLink(linkTag, linkStyles, linkListener))
                builder.append(UiResources.stringResource(impl, 2131952627))
                builder.pop()
                builder.append(UiResources.stringResource(impl, 2131953052))
                val annotated = builder.toAnnotatedString()
                impl.end(false)
                // The link sentence uses the secondary body style, unlike the HTML text above.
                MaterialText.text(annotated, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, ThemeTypography.secondaryBodyStyle(comp), comp, 0, 0, 131070)
                // This call closes the column after a final 16 spacer.
                GroupHelpers.spacerThenEnd(padding, comp, impl, modifier, true)
                return Unit
            }
            // Case 2. A full-size box with a location map, a header column at the top, an
            // out-of-bounds notice and a bottom overlay. state is the CashDepositMapState and
            // extra the MutableState holding the map properties.
            2 -> {
                val comp = composer as Composer
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val skipImpl = comp as ComposerImpl
                    if (skipImpl.getSkipping()) {
                        skipImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val fillSize = SizeKt.FillWholeMaxSize
                val topStart = Alignments.TopStart
                val boxPolicy = Boxes.boxMeasurePolicy(topStart, false)
                val impl = comp as ComposerImpl
                val keyHash = impl.compoundKeyHash
                val localMap = impl.getCurrentCompositionLocalMap()
                val materialized = ComposedModifier.materialize(comp, fillSize)
                val nodeFactory = ComposeUiNodeSetters.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = ComposeUiNodeSetters.SetMeasurePolicy
                ComposeRuntime.set(comp, setMeasurePolicy, boxPolicy)
                val setLocalMap = ComposeUiNodeSetters.SetCompositionLocalMap
                ComposeRuntime.set(comp, setLocalMap, localMap)
                val setKeyHash = ComposeUiNodeSetters.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    KeyHashes.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                val setModifier = ComposeUiNodeSetters.SetModifier
                ComposeRuntime.set(comp, setModifier, materialized)
                val mapState = stateValue as CashDepositMapState
                val cameraState = mapState.cameraState
                val properties = (extraValue as MutableState<*>).getValue() as MapProperties
                impl.startReplaceGroup(2079414469)
                val onEvent = callbackValue as Function1<*, *>
                val onEventChanged = impl.changed(onEvent)
                var cachedMapClick = impl.rememberedValue()
                if (onEventChanged || cachedMapClick === empty) {
                    cachedMapClick = AmountEventLambda(onEvent, 13)
                    impl.updateRememberedValue(cachedMapClick)
                }
                val onMapClick = cachedMapClick as Function1<*, *>
                // As in the other map branch, restartGroupChanged serves as the rebuild test for
                // the camera, marker and map-loaded callbacks.
                val cameraChanged = GroupHelpers.restartGroupChanged(impl, false, 2079418967, onEvent)
                var cachedCameraMove = impl.rememberedValue()
                if (cameraChanged || cachedCameraMove === empty) {
                    cachedCameraMove = CameraMoveLambda(onEvent, 2)
                    impl.updateRememberedValue(cachedCameraMove)
                }
                val onCameraMove = cachedCameraMove as Function2<*, *, *>
                val markerChanged = GroupHelpers.restartGroupChanged(impl, false, 2079423991, onEvent)
                var cachedMarkerClick = impl.rememberedValue()
                if (markerChanged || cachedMarkerClick === empty) {
                    cachedMarkerClick = ProfileEventLambda(onEvent, 11)
                    impl.updateRememberedValue(cachedMarkerClick)
                }
                val onMarkerClick = cachedMarkerClick as Function0<*>
                val loadedChanged = GroupHelpers.restartGroupChanged(impl, false, 2079409834, onEvent)
                var cachedMapLoaded = impl.rememberedValue()
                if (loadedChanged || cachedMapLoaded === empty) {
                    cachedMapLoaded = ProfileEventLambda(onEvent, 12)
                    impl.updateRememberedValue(cachedMapLoaded)
                }
                val onMapLoaded = cachedMapLoaded as Function0<*>
                impl.end(false)
                val saver = CameraPositionState.Saver
                // This map also receives the current location, and passes null for two optional
                // arguments.
                SharedComposables.locationMap(cameraState, mapState.currentLocation, mapState.locations, onMapClick, mapState.selectedLocation, null, null, properties, onCameraMove, onMarkerClick, onMapLoaded, comp, 0)
                // The header column fills the width and is aligned to the box's top centre.
                val headerColumnModifier = boxScope.align(SizeKt.fillMaxWidth(modifier, 1.0f), Alignments.TopCenter)
                val headerColumnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.Top, Alignments.Start, comp, 0)
                val columnKeyHash = impl.compoundKeyHash
                val columnLocalMap = impl.getCurrentCompositionLocalMap()
                val columnMaterialized = ComposedModifier.materialize(comp, headerColumnModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                ComposeRuntime.set(comp, setMeasurePolicy, headerColumnPolicy)
                ComposeRuntime.set(comp, setLocalMap, columnLocalMap)
                if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                    KeyHashes.setCompositeKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
                }
                ComposeRuntime.set(comp, setModifier, columnMaterialized)
                val headerModifier = LayoutHelpers.statusBarsPadding(SizeKt.fillMaxWidth(modifier, 1.0f))
                val padding = 16f
                val headerRowModifier = PaddingKt.paddingSymmetric(headerModifier, padding, 0.0f, 2)
                // The header row spreads the header and the action button to opposite ends and
                // aligns them to the top.
                val headerRowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.SpaceBetween, Alignments.Top, comp, 6)
                val rowKeyHash = impl.compoundKeyHash
                val rowLocalMap = impl.getCurrentCompositionLocalMap()
                val rowMaterialized = ComposedModifier.materialize(comp, headerRowModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                ComposeRuntime.set(comp, setMeasurePolicy, headerRowPolicy)
                ComposeRuntime.set(comp, setLocalMap, rowLocalMap)
                if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                    KeyHashes.setCompositeKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
                }
                ComposeRuntime.set(comp, setModifier, rowMaterialized)
                SharedComposables.mapHeader(mapState, onEvent, comp, 0)
                impl.startReplaceGroup(1240646662)
                val actionChanged = impl.changed(onEvent)
                var cachedAction = impl.rememberedValue()
                if (actionChanged || cachedAction === empty) {
                    cachedAction = ProfileEventLambda(onEvent, 13)
                    impl.updateRememberedValue(cachedAction)
                }
                val onAction = cachedAction as Function0<*>
                impl.end(false)
                MapButtons.actionButton(null, onAction, comp, 0, 1)
                // This closes the header row after a 16 spacer, so the footer that follows sits
                // below the row inside the header column.
                ComposerHelpers.spacerThenEnd(padding, comp, impl, modifier, true)
                SharedComposables.mapFooter(onEvent, comp, 0)
                // Closes the header column.
                impl.end(true)
                impl.startReplaceGroup(2079466193)
                val projection = mapState.cameraState.getProjection()
                val anyVisible = VisibleRegions.containsAny(mapState.locations, projection)
                val isLoading = mapState.isLoading
                // Hint shown when no location is inside the visible map area.
                if (!anyVisible && !isLoading) {
                    SharedComposables.outOfBoundsNotice(boxScope.align(modifier, Alignments.Center), comp, 0)
                }
                impl.end(false)
                val overlayModifier = PaddingKt.padding(LayoutHelpers.navigationBarsPadding(fillSize), padding)
                val overlayPolicy = Boxes.boxMeasurePolicy(topStart, false)
                val overlayKeyHash = impl.compoundKeyHash
                val overlayLocalMap = impl.getCurrentCompositionLocalMap()
                val overlayMaterialized = ComposedModifier.materialize(comp, overlayModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                ComposeRuntime.set(comp, setMeasurePolicy, overlayPolicy)
                ComposeRuntime.set(comp, setLocalMap, overlayLocalMap)
                if (impl.inserting || impl.rememberedValue() != overlayKeyHash) {
                    KeyHashes.setCompositeKeyHash(overlayKeyHash, impl, overlayKeyHash, setKeyHash)
                }
                ComposeRuntime.set(comp, setModifier, overlayMaterialized)
                MapButtons.progressBadge(isLoading, boxScope.align(modifier, Alignments.BottomStart), comp, 0)
                val bottomEnd = boxScope.align(modifier, Alignments.BottomEnd)
                impl.startReplaceGroup(1158207944)
                val locationChanged = impl.changed(onEvent)
                var cachedLocation = impl.rememberedValue()
                if (locationChanged || cachedLocation === empty) {
                    cachedLocation = ProfileEventLambda(onEvent, 14)
                    impl.updateRememberedValue(cachedLocation)
                }
                val onLocation = cachedLocation as Function0<*>
                impl.end(false)
                MapButtons.locationButton(mapState.locationEnabled, onLocation, bottomEnd, comp, 0, 0)
                // The first end closes the overlay box and the second closes the outer box.
                impl.end(true)
                impl.end(true)
                return Unit
            }
            // Case 3. A banner with no skip check. Its dismiss callback is rebuilt when the sink,
            // the BannerState instance or the HostState changes.
            3 -> {
                val comp = composer as Composer
                val impl = comp as ComposerImpl
                impl.startReplaceGroup(-1848360435)
                val onEvent = callbackValue as Function1<*, *>
                val onEventChanged = impl.changed(onEvent)
                val banner = stateValue as BannerState
                val bannerChanged = onEventChanged or impl.changedInstance(banner)
                val hostState = extraValue as HostState
                val anyChanged = bannerChanged or impl.changed(hostState)
                var cachedDismiss = impl.rememberedValue()
                if (anyChanged || cachedDismiss === empty) {
                    cachedDismiss = MenuItemLambda(onEvent, banner, hostState, 4)
                    impl.updateRememberedValue(cachedDismiss)
                }
                val onDismiss = cachedDismiss as Function0<*>
                impl.end(false)
                val iconRes = banner.iconRes
                // The banner gets the remembered dismiss, the banner's text and its icon resource.
                UiResources.banner(onDismiss, banner.text, iconRes, null, impl, 0)
                return Unit
            }
            // Case 4. An email entry column with a headline, body text and a focused text field.
            // The field's value is in the MutableState from extra and its error flag in the
            // MutableState from callback.
            4 -> {
                val comp = composer as Composer
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val skipImpl = comp as ComposerImpl
                    if (skipImpl.getSkipping()) {
                        skipImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val baseModifier = ModifierCompanion.INSTANCE
                val fullWidth = SizeKt.fillMaxWidth(baseModifier, 1.0f)
                val padding = 16f
                val columnModifier = PaddingKt.paddingSymmetric(fullWidth, padding, 0.0f, 2)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.Top, Alignments.Start, comp, 0)
                val impl = comp as ComposerImpl
                val keyHash = impl.compoundKeyHash
                val localMap = impl.getCurrentCompositionLocalMap()
                val materialized = ComposedModifier.materialize(comp, columnModifier)
                val nodeFactory = ComposeUiNodeSetters.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                ComposeRuntime.set(comp, ComposeUiNodeSetters.SetMeasurePolicy, columnPolicy)
                ComposeRuntime.set(comp, ComposeUiNodeSetters.SetCompositionLocalMap, localMap)
                val setKeyHash = ComposeUiNodeSetters.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    KeyHashes.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeRuntime.set(comp, ComposeUiNodeSetters.SetModifier, materialized)
                val topPadding = 24f
                // The headline is padded 24 at the top only.
                val titleModifier = PaddingKt.paddingEach(baseModifier, 0.0f, topPadding, 0.0f, 0.0f, 13)
                val screenState = stateValue as EmailScreenState
                Texts.headlineText(UiResources.stringResource(comp, screenState.titleRes), titleModifier, 0L, null, 0, 0, null, null, null, comp, 48, 1020)
                val bodyModifier = PaddingKt.paddingEach(baseModifier, 0.0f, padding, 0.0f, 0.0f, 13)
                Texts.bodyText(UiResources.formattedStringResource(2131952482, arrayOf<Any?>(UiResources.stringResource(comp, 2131951791)), comp), bodyModifier, 0L, null, 0, 0, null,
                    null, null, comp, 48, 1020)
                // The focus manager comes from the composition local and is used by the keyboard's
                // done action.
                val focusManager = impl.consume(CompositionLocals.LocalFocusManager) as FocusManager
                impl.startReplaceGroup(-930030153)
                val cachedRequester = impl.rememberedValue()
                val focusRequester = (if (cachedRequester === empty) ComposerHelpers.rememberFocusRequester(impl) else cachedRequester) as FocusRequester
                // The focus effect is remembered without a key and launched with Unit, so it runs
                // once, when the field first appears.
                var cachedFocusEffect = GroupHelpers.restartGroupRemembered(-930026089, impl, false)
                if (cachedFocusEffect === empty) {
                    cachedFocusEffect = FocusEffect(focusRequester, null)
                    impl.updateRememberedValue(cachedFocusEffect)
                }
                val requestFocus = cachedFocusEffect as Function2<*, *, *>
                impl.end(false)
                ComposeRuntime.launchedEffect(comp, requestFocus, Unit)
                // The field is padded 24 at the top, is at least 44 high and fills the width. The
                // focus requester is attached so the effect can focus it.
                val fieldModifier = FocusRequesterModifierKt.focusRequester(
                    SizeKt.fillMaxWidth(SizeKt.heightIn(PaddingKt.paddingEach(baseModifier,
                        0.0f, topPadding, 0.0f, 0.0f, 13), 44f, 0.0f, 2), 1.0f),
                    focusRequester
                )
                val label = UiResources.stringResource(comp, screenState.labelRes)
                val emailState = extraValue as MutableState<*>
                val email = emailState.getValue() as String
                // The field is tagged with the email autofill content type.
                val autofillTypes = listOf(AutofillType.EmailAddress)
                val contentTypes = PersistentLists.EMPTY.addAll(autofillTypes)
                val keyboardOptions = ComposerHelpers.keyboardOptions(6, 7, 115, impl, -929996217)
                val focusManagerChanged = impl.changedInstance(focusManager)
                var cachedDone = impl.rememberedValue()
                // The done action clears focus through the current focus manager and is rebuilt
                // when the manager instance changes.
                if (focusManagerChanged || cachedDone === empty) {
                    cachedDone = ClearFocusLambda(focusManager, 0)
                    impl.updateRememberedValue(cachedDone)
                }
                val keyboardActions = ComposerHelpers.keyboardActions(impl, false, cachedDone as Function1<*, *>, null, 62)
                val errorState = callbackValue as MutableState<*>
                val isError = errorState.getValue() as Boolean
                val errorText = UiResources.stringResource(comp, 2131953518)
                impl.startReplaceGroup(-929990602)
                // Remembered with no key, the value-change callback writes into the email and
                // error states it captured when first built.
                var cachedValueChange = impl.rememberedValue()
                if (cachedValueChange === empty) {
                    cachedValueChange = TextChangeLambda(emailState, errorState, 1)
                    impl.updateRememberedValue(cachedValueChange)
                }
                val onValueChange = cachedValueChange as Function1<*, *>
                impl.end(false)
                // The error flag and error text go with the label, the current value and the
                // keyboard settings built above.
                TextFields.textField(label, email, onValueChange, fieldModifier, null, keyboardOptions, keyboardActions, false, false, null, null, contentTypes, isError, errorText, null, comp,
                    384, 48, 18320)
                // Closes the column opened for this case.
                impl.end(true)
                return Unit
            }
            5 -> {
                val comp = composer as Composer
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val skipImpl = comp as ComposerImpl
                    if (skipImpl.getSkipping()) {
                        skipImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Case 5. Passes the ResendSheetState, the sink and the CountdownState straight to
                // ResendSheet.content.
                ResendSheet.content(stateValue as ResendSheetState, callbackValue as Function1<*, *>, extraValue as CountdownState, comp, 0)
                return Unit
            }
            // Case 6. A column with a title, body text built from the two strings in state and
            // extra, and three action rows sharing the sink.
            6 -> {
                val comp = composer as Composer
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val skipImpl = comp as ComposerImpl
                    if (skipImpl.getSkipping()) {
                        skipImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val baseModifier = ModifierCompanion.INSTANCE
                val padding = 16f
                val columnModifier = PaddingKt.paddingSymmetric(baseModifier, 0.0f, padding, 1)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.Top, Alignments.Start, comp, 0)
                val impl = comp as ComposerImpl
                val keyHash = impl.compoundKeyHash
                val localMap = impl.getCurrentCompositionLocalMap()
                val materialized = ComposedModifier.materialize(comp, columnModifier)
                val nodeFactory = ComposeUiNodeSetters.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                ComposeRuntime.set(comp, ComposeUiNodeSetters.SetMeasurePolicy, columnPolicy)
                ComposeRuntime.set(comp, ComposeUiNodeSetters.SetCompositionLocalMap, localMap)
                val setKeyHash = ComposeUiNodeSetters.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    KeyHashes.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeRuntime.set(comp, ComposeUiNodeSetters.SetModifier, materialized)
                val titleModifier = PaddingKt.paddingEach(baseModifier, padding, 0.0f, 0.0f, 8f, 6)
                Texts.titleText(UiResources.stringResource(comp, 2131952259), titleModifier, 0L, null, 0, 0, null, null, null, comp, 48, 1020)
                val bodyModifier = PaddingKt.paddingEach(baseModifier, padding, 0.0f, 0.0f, padding, 6)
                // The body resource is formatted with the string from state first and the string
                // from extra second.
                Texts.bodyText(UiResources.formattedStringResource(2131952468, arrayOf<Any?>(stateValue as String, extraValue as String), comp), bodyModifier, 0L, null, 0, 0, null,
                    null, null, comp, 48, 1020)
                val firstLabel = UiResources.stringResource(comp, 2131952469)
                impl.startReplaceGroup(-106251622)
                val onEvent = callbackValue as Function1<*, *>
                val firstChanged = impl.changed(onEvent)
                var cachedFirst = impl.rememberedValue()
                if (firstChanged || cachedFirst === empty) {
                    // The three row callbacks differ only by the integer passed to OptionLambda
                    // (15, 16, 17). Each is keyed on the sink alone.
                    cachedFirst = OptionLambda(onEvent, 15)
                    impl.updateRememberedValue(cachedFirst)
                }
                val onFirst = cachedFirst as Function0<*>
                impl.end(false)
                ActionRows.actionRow(2131231047, firstLabel, onFirst, null, null, false, null, 0.0f, 0L, null, comp, 0, 2040)
                val secondLabel = UiResources.stringResource(comp, 2131952467)
                impl.startReplaceGroup(-106241379)
                val secondChanged = impl.changed(onEvent)
                var cachedSecond = impl.rememberedValue()
                if (secondChanged || cachedSecond === empty) {
                    cachedSecond = OptionLambda(onEvent, 16)
                    impl.updateRememberedValue(cachedSecond)
                }
                val onSecond = cachedSecond as Function0<*>
                impl.end(false)
                ActionRows.actionRow(2131231109, secondLabel, onSecond, null, null, false, null, 0.0f, 0L, null, comp, 0, 2040)
                val thirdLabel = UiResources.stringResource(comp, 2131953484)
                impl.startReplaceGroup(-106232070)
                val thirdChanged = impl.changed(onEvent)
                var cachedThird = impl.rememberedValue()
                if (thirdChanged || cachedThird === empty) {
                    cachedThird = OptionLambda(onEvent, 17)
                    impl.updateRememberedValue(cachedThird)
                }
                val onThird = cachedThird as Function0<*>
                impl.end(false)
                ActionRows.actionRow(2131231048, thirdLabel, onThird, null, null, false, null, 0.0f, 0L, null, comp, 0, 2040)
                // Closes the column opened for this case.
                impl.end(true)
                return Unit
            }
            7 -> return bankAccountCard(scope, composer, changed)
            8 -> {
                val comp = composer as Composer
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val skipImpl = comp as ComposerImpl
                    if (skipImpl.getSkipping()) {
                        skipImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val fragment = extraValue as BillPayGuideFragment
                // Case 8. Passes the BillPayGuideState, the BillPayGuideFragment from extra and
                // the sink straight to the guide screen.
                BillPayGuideScreen.screen(stateValue as BillPayGuideState, fragment, callbackValue as Function1<*, *>, comp, 0)
                return Unit
            }
            9 -> {
                val comp = composer as Composer
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val skipImpl = comp as ComposerImpl
                    if (skipImpl.getSkipping()) {
                        skipImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Case 9. Emits no layout node of its own, so the headline, body and review rows
                // go straight into the caller's layout. The three values are the String in state,
                // the Address in extra and the String in callback.
                val title = UiResources.stringResource(comp, 2131953379)
                val baseModifier = ModifierCompanion.INSTANCE
                val padding = 16f
                val spacing = 8f
                Texts.headlineText(title,
                    PaddingKt.paddingSymmetric(PaddingKt.paddingEach(baseModifier, 0.0f,
                    padding, 0.0f, spacing, 5), padding, 0.0f, 2), 0L, null, 0, 0, null, null, null, comp, 48, 1020)
                Texts.bodyText(UiResources.stringResource(comp, 2131951954),
                    PaddingKt.paddingSymmetric(PaddingKt.paddingEach(baseModifier, 0.0f,
                    spacing, 0.0f, spacing, 5), padding, 0.0f, 2), 0L, null, 0, 0, null, null, null, comp, 48, 1020)
                // Each review label has the same padding, 16 above and 8 below, and is followed by
                // its value.
                ReviewRows.label(UiResources.stringResource(comp, 2131952887),
                    PaddingKt.paddingEach(baseModifier, 0.0f, padding, 0.0f, spacing, 5), comp, 48, 0)
                ReviewRows.value(stateValue as String, null, comp, 0)
                ReviewRows.label(UiResources.stringResource(comp, 2131953317),
                    PaddingKt.paddingEach(baseModifier, 0.0f, padding, 0.0f, spacing, 5), comp, 48, 0)
                // The address is shown as a single string from fullAddress.
                ReviewRows.value((extraValue as Address).fullAddress(), null, comp, 0)
                ReviewRows.label(UiResources.stringResource(comp, 2131952398),
                    PaddingKt.paddingEach(baseModifier, 0.0f, padding, 0.0f, spacing, 5), comp, 48, 0)
                ReviewRows.value(callbackValue as String, null, comp, 0)
                return Unit
            }
            10 -> return scaffoldContentWithLoading(scope, composer, changed)
            11 -> return cardControlsContent(scope, composer, changed)
            12 -> return landingContent(scope, composer, changed)
            13 -> return pinEntrySheet(scope, composer, changed)
            14 -> return adjustAmountContent(scope, composer, changed)
            15 -> return autoContributionMenu(scope, composer, changed)
            16 -> return securityCheckContent(scope, composer, changed)
            17 -> return animatedMessage(scope, composer, changed)
            18 -> return webViewContent(scope, composer, changed)
            19 -> return textFieldContent(scope, composer, changed)
            20 -> return constrainedContent(scope, composer, changed)
            21 -> return lazyItemContent(scope, composer, changed)
            22 -> return statusTextContent(scope, composer, changed)
            23 -> return countryCodeMenu(scope, composer, changed)
            24 -> return mapContent(scope, composer, changed)
            else -> {
                // Coachmark overlay, for any case id outside 0 to 24. The scope is a constraints
                // scope, state is an optional CoachmarkController, extra an optional Coachmark and
                // callback the composable content behind the overlay.
                val constraintsScope = scope as BoxWithConstraintsScopeImpl
                val comp = composer as Composer
                val flags = (changed as Number).toInt()
                if (((if ((flags and 6) == 0) flags or (if ((comp as ComposerImpl).changed(constraintsScope)) 4 else 2) else flags) and 0x13) == 18) {
                    val skipImpl = comp as ComposerImpl
                    if (skipImpl.getSkipping()) {
                        skipImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val fillSize = SizeKt.FillWholeMaxSize
                // With no controller, the active index counts as 0 and the content is not blurred.
                val controller = stateValue as CoachmarkController?
                val activeIndexState = controller?.activeIndex
                val activeIndex: Int
                if (activeIndexState != null) {
                    activeIndex = (activeIndexState.getValue() as Number).toInt()
                } else {
                    activeIndex = 0
                }
                // The content behind an active coachmark is blurred.
                val contentModifier = ConditionalModifiers.thenIf(fillSize, activeIndex != 0, BlurModifiers.blur(modifier, 2f), modifier)
                val topStart = Alignments.TopStart
                val contentPolicy = Boxes.boxMeasurePolicy(topStart, false)
                val impl = comp as ComposerImpl
                val keyHash = impl.compoundKeyHash
                val localMap = impl.getCurrentCompositionLocalMap()
                // The content box uses the possibly blurred modifier chosen above.
                val materialized = ComposedModifier.materialize(comp, contentModifier)
                val nodeFactory = ComposeUiNodeSetters.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = ComposeUiNodeSetters.SetMeasurePolicy
                ComposeRuntime.set(comp, setMeasurePolicy, contentPolicy)
                val setLocalMap = ComposeUiNodeSetters.SetCompositionLocalMap
                ComposeRuntime.set(comp, setLocalMap, localMap)
                val setKeyHash = ComposeUiNodeSetters.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    KeyHashes.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                val setModifier = ComposeUiNodeSetters.SetModifier
                ComposeRuntime.set(comp, setModifier, materialized)
                (callbackValue as ComposableLambda).invoke(comp, 0)
                // The content box is closed before the scrim and target are drawn, so they sit
                // above the content.
                impl.end(true)
                // With no coachmark, nothing is drawn over the content.
                val coachmark = extraValue as Coachmark?
                if (coachmark != null) {
                    val overlayBounds = boxScope.matchParentSize()
                    val localColors = ThemeColors.LocalColors
                    // The scrim covers the parent at 0.56 alpha of the palette's overlay colour.
                    val scrimModifier = FoundationModifiers.background(overlayBounds,
                        ColorAlpha.withAlpha(0.56f, ((comp as ComposerImpl).consume(localColors) as ColorPalette).getOverlay()), Shapes.RectangleShape)
                    impl.startReplaceGroup(2101274960)
                    // The dismiss callback is rebuilt when the coachmark or the controller
                    // instance changes.
                    val dismissChanged = impl.changed(coachmark) or impl.changedInstance(controller)
                    var cachedDismiss = impl.rememberedValue()
                    if (dismissChanged || cachedDismiss === empty) {
                        cachedDismiss = DismissLambda(coachmark, controller)
                        impl.updateRememberedValue(cachedDismiss)
                    }
                    val onDismiss = cachedDismiss as Function0<*>
                    impl.end(false)
                    // The scrim box is clickable, so tapping anywhere outside the target dismisses
                    // the coachmark.
                    Boxes.box(FoundationModifiers.clickable(scrimModifier, null, null, onDismiss, 7), comp, 0)
                    impl.startReplaceGroup(-1593659606)
                    val target = coachmark.target
                    val targetShown: Unit?
                    if (target == null) {
                        targetShown = null
                    } else {
                        val density = impl.consume(CompositionLocals.LocalDensity) as Density
                        // The box's maximum height is converted to pixels for placing the tooltip.
                        val maxHeightPx = density.toPx(constraintsScope.getMaxHeight())
                        val offset = target.offset
                        val size = target.size
                        // The low 32 bits of the packed offset hold its y coordinate.
                        val top = (offset and 0xffffffffL).toInt().toFloat()
                        // The tooltip gets the target's top and bottom in pixels. For example, a
                        // top of 200 and a height of 48 at density 2 give a bottom of 200 + 96 =
                        // 296.
                        CoachmarkHost.tooltip(top, density.toPx(DpSize.getHeight(size)) + top, maxHeightPx, offset, size,
                            ComposableLambdas.rememberComposableLambda(-899253626, LandingComposableLambda(coachmark, 10), comp), comp, 1575936)
                        impl.startReplaceGroup(-1974095924)
                        // The offset lambda captures the packed offset and is rebuilt when it
                        // changes.
                        val offsetChanged = impl.changed(offset)
                        var cachedOffset = impl.rememberedValue()
                        if (offsetChanged || cachedOffset === empty) {
                            cachedOffset = OffsetLambda(offset, 3)
                            impl.updateRememberedValue(cachedOffset)
                        }
                        val offsetProvider = cachedOffset as Function1<*, *>
                        impl.end(false)
                        // The target box is moved by the offset lambda and sized to the target's
                        // width and height.
                        val targetModifier = SizeKt.size(PaddingKt.offset(modifier,
                            offsetProvider), DpSize.getWidth(size), DpSize.getHeight(size))
                        val targetPolicy = Boxes.boxMeasurePolicy(topStart, false)
                        val targetKeyHash = impl.compoundKeyHash
                        val targetLocalMap = impl.getCurrentCompositionLocalMap()
                        val targetMaterialized = ComposedModifier.materialize(comp, targetModifier)
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(nodeFactory)
                        } else {
                            impl.useNode()
                        }
                        ComposeRuntime.set(comp, setMeasurePolicy, targetPolicy)
                        ComposeRuntime.set(comp, setLocalMap, targetLocalMap)
                        if (impl.inserting || impl.rememberedValue() != targetKeyHash) {
                            KeyHashes.setCompositeKeyHash(targetKeyHash, impl, targetKeyHash, setKeyHash)
                        }
                        ComposeRuntime.set(comp, setModifier, targetMaterialized)
                        // The target's content is drawn again inside this box, with true as its
                        // first argument, above the scrim.
                        target.content.invoke(true, comp, 6)
                        impl.end(true)
                        // Marking the target as shown skips the centred fallback below.
                        targetShown = Unit
                    }
                    impl.end(false)
                    impl.startReplaceGroup(-1593660360)
                    // A coachmark without a target shows its content in a full-size box centred on
                    // the screen.
                    if (targetShown == null) {
                        val centeredPolicy = Boxes.boxMeasurePolicy(Alignments.Center, false)
                        val centeredKeyHash = impl.compoundKeyHash
                        val centeredLocalMap = impl.getCurrentCompositionLocalMap()
                        val centeredMaterialized = ComposedModifier.materialize(comp, fillSize)
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(nodeFactory)
                        } else {
                            impl.useNode()
                        }
                        ComposeRuntime.set(comp, setMeasurePolicy, centeredPolicy)
                        ComposeRuntime.set(comp, setLocalMap, centeredLocalMap)
                        if (impl.inserting || impl.rememberedValue() != centeredKeyHash) {
                            KeyHashes.setCompositeKeyHash(centeredKeyHash, impl, centeredKeyHash, setKeyHash)
                        }
                        ComposeRuntime.set(comp, setModifier, centeredMaterialized)
                        coachmark.content.invoke(comp, 0)
                        impl.end(true)
                    }
                    // Closes the fallback group, which is opened even when the target was shown.
                    impl.end(false)
                }
                return Unit
            }
        }
    }
}
