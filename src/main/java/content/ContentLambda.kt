/*
 * Packs many small Compose content bodies into one Function2, so a single class can be passed
 * wherever a composable lambda taking a Composer and change flags is expected. The constructor
 * fixes kind, which invoke uses to pick one render method, and two untyped slots, state and owner,
 * which each body casts to the types it needs. A ContentLambda built with slots that do not match
 * its kind fails with ClassCastException the first time it composes. Every body starts with the
 * same skip check on the change flags, then emits layout nodes, caches click handlers in the
 * composer's remembered slots, and hands them to shared widgets. Kind 11 builds a nested
 * ContentLambda of kind 10 for its title, and both share one remembered scroll state.
 */
package content

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.appbar.TopAppBarKt
import buttons.Buttons
import cards.LandingCardsState
import com.alleria.account.core.impl.main.MainActions
import com.alleria.account.core.impl.main.MainSheetState
import com.alleria.account.core.impl.workplaces.WorkplaceSaveAction
import com.alleria.account.velvinex.impl.controls.VelviNexContent
import com.alleria.account.velvinex.impl.controls.VelviNexLoading
import com.alleria.account.velvinex.impl.controls.VelviNexScreen
import com.alleria.account.velvinex.impl.controls.VelviNexState
import com.alleria.account.statements.impl.create.CreateStatementState
import com.alleria.confettisuccess.impl.ConfettiSuccessState
import com.alleria.disputes.impl.disputecenter.DisputeCenterEventDispatcher
import com.alleria.scanner.impl.barcodescanner.BarcodeScannerState
import com.alleria.signature.impl.SignatureActions
import com.alleria.signature.impl.SignatureDrawing
import com.alleria.signature.impl.SignatureState
import com.alleria.transactiondetails.impl.details.TransactionDetailsState
import com.alleria.wallet.directdeposit.impl.employerselection.EmployerSelectionState
import com.alleria.wallet.valsavex.impl.landing.EventActions
import com.alleria.wallet.valsavex.impl.landing.EventContent
import com.alleria.wallet.valsavex.impl.landing.LandingComposables
import com.alleria.wallet.valsavex.impl.landing.LandingViewModel
import com.alleria.wallet.valsavex.impl.landing.StateContent
import com.alleria.wallet.valsavex.impl.transfer.confirmation.ValsaVexTransferConfirmationViewState
import com.alleria.wallet.managefunds.impl.movefunds.MoveFundsBottomSheetFragment
import com.alleria.wallet.savings.impl.adjust.SavingsAdjustContent
import com.alleria.wallet.savings.impl.adjust.SavingsAdjustContentModel
import com.alleria.wallet.savings.impl.adjust.SavingsAdjustLoading
import com.alleria.wallet.savings.impl.adjust.SavingsInputViewState
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsViewState
import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsViewState
import com.alleria.wallet.savings.impl.landing.SavingsLandingEventLambda
import common.ConfettiContent
import common.GoalFormContent
import app.ui.compose.StateUpdater
import components.AccountTypeBanner
import components.FilterHeader
import components.Images
import components.Lists
import components.ScrollStates
import components.ScrollableColumns
import components.Texts
import components.ToggleRows
import dates.DateFormatter
import dialogs.DialogState
import dialogs.Dialogs
import events.CardActions
import funds.MoveFundsItem
import funds.MoveFundsOption
import funds.MoveFundsToggle
import handlers.ClickActions
import lists.ItemActions
import actions.MoveFundsActions
import pad.SignaturePadController
import primary.ActionState
import screens.HeaderState
import screens.ScreenContent
import search.SearchComposables
import search.SearchState
import secondary.SecondaryState
import settings.SettingsState
import shapes.AppShapes
import status.LandingStatus
import status.LandingStatusContent
import status.LandingStatusLoading
import theme.ThemeColors
import ui.CollapsingHeaders
import ui.Conditionals
import ui.Confetti
import ui.DateLabels
import ui.Loaders
import ui.MoveFundsRows
import ui.Painters
import ui.Resources
import ui.SavingsAdjustScreen
import ui.ShapeModifiers
import ui.Switches
import ui.TransferConfirmation
import views.SignaturePadFactory
import com.alleria.account.core.impl.workplaces.WorkplacesCallback

/** Composable content lambdas; [kind] selects which body runs. */
class ContentLambda(
    val kind: Int,
    val state: Any?,
    val owner: Any?,
) : Function2<Any?, Any?, Unit> {

    /**
     * p1 is always the Composer and p2 the change flags boxed as a Number. invoke passes both on
     * untouched, and each render method casts them itself, so a wrong p1 or a non-numeric p2 fails
     * inside the chosen body rather than here.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        // Kinds 0 to 28 map one-to-one onto the branches below. Any other kind, including 29,
        // larger values and negatives, runs renderSettingsBody, so a wrong kind shows a settings
        // title bar instead of throwing.
        when (kind) {
            0 -> renderMoveFundsOptions(p1, p2)
            1 -> renderHeaderBar(p1, p2)
            2 -> renderMapProperties(p1, p2)
            3 -> renderTextButton(p1, p2)
            4 -> renderMainSheet(p1, p2)
            5 -> renderVelviNex(p1, p2)
            6 -> renderCreateStatementButton(p1, p2)
            7 -> renderConfettiSuccess(p1, p2)
            8 -> renderBarcodeScanner(p1, p2)
            9 -> renderSignaturePad(p1, p2)
            10 -> renderTransactionHeader(p1, p2)
            11 -> renderTransactionDetails(p1, p2)
            12 -> renderEmployerDetails(p1, p2)
            13 -> renderBalanceDialog(p1, p2)
            14 -> renderDialog(p1, p2)
            15 -> renderPrimaryButton(p1, p2)
            16 -> renderTransferConfirmation(p1, p2)
            17 -> renderAdjustState(p1, p2)
            18 -> renderAutoToggle(p1, p2)
            19 -> renderAutoContributionInput(p1, p2)
            20 -> renderGoalDate(p1, p2)
            21 -> renderGoalDetails(p1, p2)
            22 -> renderErrorMessage(p1, p2)
            23 -> renderLandingCards(p1, p2)
            24 -> renderOptionalText(p1, p2)
            25 -> renderStatusContent(p1, p2)
            26 -> renderActionCard(p1, p2)
            27 -> renderSecondaryActionCard(p1, p2)
            28 -> renderSearchResults(p1, p2)
            else -> renderSettingsBody(p1, p2)
        }
    }

    /**
     * Kind 0: state is an Iterable of MoveFundsItem and owner the MoveFundsBottomSheetFragment.
     * One row is emitted per item in iteration order, and the item's type picks between an option
     * row and a toggle row.
     */
    private fun renderMoveFundsOptions(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        // Compose change-flag convention: when the low two bits of p2 equal 2, the caller reports
        // that nothing changed, and if composer.skipping is also true the whole body is skipped
        // and the previous output is kept. For example, p2 = 6 gives 6 and 3 = 2, so the body may
        // skip, while p2 = 0 or 1 always runs it. The same check opens every body in this class.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val spacing = 24.dp
            h0.c_2.c(composer, modifier.height(spacing))
            // An empty iterable emits only the leading 24dp call and no rows. A state that is not
            // an Iterable throws on this cast before any item is handled.
            for (item in state as Iterable<MoveFundsItem>) {
                val isOption = item is MoveFundsOption
                // The owner cast sits inside the loop, so an owner of the wrong type is only hit
                // when the list has at least one item.
                val fragment = owner as MoveFundsBottomSheetFragment
                if (isOption) {
                    // Each branch opens its own replaceable group with its own key. If an item at
                    // one position changes between option and toggle, its slots are replaced
                    // rather than reused from the other branch.
                    composer.startReplaceableGroup(-951121688)
                    val option = item as MoveFundsOption
                    val icon = option.icon
                    composer.startReplaceableGroup(-1277599687)
                    // changed compares the fragment by equality and changedInstance compares the
                    // item by identity. When neither reports a change and a value is already
                    // stored, the MoveFundsActions from the last composition is reused, which
                    // keeps the lambda instance stable so that optionRow can skip. The same
                    // remember pattern (read rememberedValue, rebuild when a key changed or the
                    // slot is Composer.Empty, then store it) is used for every cached handler in
                    // this class.
                    val invalid = composer.changed(fragment) or composer.changedInstance(item)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        // Variant 20 takes the fragment and then the option. The toggle branch
                        // below uses variant 21 with the item first and the fragment second.
                        onClick = MoveFundsActions(20, fragment, item as MoveFundsOption)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickAction = onClick as Function0<Unit>
                    composer.endReplaceableGroup()
                    val detail = option.detail
                    MoveFundsRows.optionRow(icon, option.title, detail, null, clickAction, composer, 0)
                    h0.c_2.c(composer, modifier.height(8.dp))
                    composer.endReplaceableGroup()
                    // continue jumps straight to the next item, so an option never reaches the
                    // toggle type check below.
                    continue
                }
                // Any item that is neither MoveFundsOption nor MoveFundsToggle throws
                // NoWhenBranchMatchedException. The empty group opened and closed just before the
                // throw keeps the group structure balanced.
                if (item !is MoveFundsToggle) {
                    composer.startReplaceableGroup(-1277608267)
                    composer.endReplaceableGroup()
                    throw NoWhenBranchMatchedException()
                }
                composer.startReplaceableGroup(-950641839)
                // Toggle rows take the shared 24dp value as padding on all sides, whereas option
                // rows are each followed by a separate 8dp height call.
                val toggleModifier = modifier.padding(spacing)
                val toggle = item
                val checked = toggle.checked
                composer.startReplaceableGroup(-1277578822)
                // Same keys as the option branch, in the reverse order. The handler is rebuilt
                // when the toggle item instance or the fragment changes.
                val invalid = composer.changedInstance(item) or composer.changed(fragment)
                var onToggle = composer.rememberedValue()
                if (invalid || onToggle === Composer.Empty) {
                    onToggle = MoveFundsActions(21, item, fragment)
                    composer.updateRememberedValue(onToggle)
                }
                val toggleAction = onToggle as Function0<Unit>
                composer.endReplaceableGroup()
                val description = toggle.description
                val enabled = toggle.enabled
                ToggleRows.toggleRow(
                    toggle.title,
                    toggle.subtitle,
                    description,
                    toggleModifier,
                    checked,
                    enabled,
                    toggleAction,
                    composer,
                    3648,
                    0,
                )
                composer.endReplaceableGroup()
            }
        }
    }

    /**
     * Kind 1: state is a HeaderState and owner a one-argument event callback. The body shows a
     * full-width title bar with 16dp horizontal padding and a back action built from the callback.
     */
    private fun renderHeaderBar(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = 16.dp)
            // info.enabled picks one of two title resources, while the subtitle resource stays
            // fixed. Because both strings are resolved during composition, a change in enabled
            // that reaches this body switches the title on the next run.
            val title = Resources.string(composer, if ((state as HeaderState).info.enabled) 2131953193 else 2131953310)
            val subtitle = Resources.string(composer, 2131953309)
            composer.startReplaceableGroup(517402528)
            val callback = owner as Function1<Any?, Unit>
            // The callback is the only key, compared by equality, so a new but equal callback
            // keeps the cached CardActions variant 3.
            val changed = composer.changed(callback)
            var cachedAction = composer.rememberedValue()
            if (changed || cachedAction === Composer.Empty) {
                cachedAction = CardActions(callback, 3)
                composer.updateRememberedValue(cachedAction)
            }
            val onBack = cachedAction as Function0<Unit>
            composer.endReplaceableGroup()
            TopAppBarKt.titleBar(modifier, title, subtitle, null, onBack, null, null, composer, 6, 104)
        }
    }

    /**
     * Kind 2: state is the ck.l0_2 holder and owner a composable Function2 that runs after the
     * node. The body emits one node through the composer's applier, pushes a fixed sequence of
     * values from the holder into it, and then hands owner on together with a value taken from the
     * camera state.
     */
    private fun renderMapProperties(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(-2039993954)
            // Both the node factory and the flag-dependent write below read fields of this
            // applier, so this body only works when it is composed under an app.state2.A_2
            // applier.
            val applier = composer.applier
            val mapApplier = applier as app.state2.A_2
            val updaterState = state as ck.l0_2
            // The flag is read once per composition. The branch only writes its value when the
            // flag is true and writes nothing when it is false.
            if (updaterState.a.value as Boolean) {
                mapApplier.f.importantForAccessibility = 4
            }
            // Density and layout direction come from composition locals. A change in either one
            // rebuilds the node factory and is also re-sent to the node through the calls below.
            val density = composer.consume(LocalDensity)
            val layoutDirection = composer.consume(LocalLayoutDirection)
            composer.startReplaceableGroup(-513396093)
            val stateChanged = composer.changed(updaterState)
            val map = mapApplier.e
            // The factory is rebuilt when the map instance, the state holder, the density or the
            // layout direction changes. It is only called when the node is first inserted, so
            // rebuilding it never replaces a node that already exists.
            val invalid = composer.changedInstance(map) or stateChanged or
                composer.changed(density) or composer.changed(layoutDirection)
            var factory = composer.rememberedValue()
            if (invalid || factory === Composer.Empty) {
                val nodeFactory = ck.h0_2(updaterState, map, density, layoutDirection, 0)
                composer.updateRememberedValue(nodeFactory)
                factory = nodeFactory
            }
            val nodeFactory = factory as Function0<Any?>
            composer.endReplaceableGroup()
            if (applier !is app.state2.A_2) {
                A0.c_2.s()
            }
            // When inserting (on first composition, or after the node was removed), the node is
            // created with the cached factory. Later compositions reuse the existing node, and the
            // update calls below run in both cases.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // The calls between startNode and endNode run in this fixed order on every composition
            // that is not skipped. Each one pairs a key with a value read from the holder or with
            // a constant.
            A0.c_2.B(composer, ck.j0_2.b, density)
            A0.c_2.B(composer, ck.j0_2.d, layoutDirection)
            val description = updaterState.b.value as String?
            A0.c_2.B(composer, ck.j0_2.e, description)
            A0.c_2.B(composer, ck.i0_2(map, 16), updaterState.d.value)
            A0.c_2.y(composer, ck.i0_2(map, 17), updaterState.e.value)
            // Each index 0 to 21 of ck.i0_2(map, n) is used exactly once, starting with 16 to 21
            // and then 0 to 15. Indices 18, 19 and 21 get false, 0 and 1 get null, and 7 and 12
            // get true. All the others take values from the state holder.
            A0.c_2.y(composer, ck.i0_2(map, 18), false)
            A0.c_2.y(composer, ck.i0_2(map, 19), false)
            A0.c_2.y(composer, ck.i0_2(map, 20), updaterState.a().a)
            A0.c_2.y(composer, ck.i0_2(map, 21), false)
            A0.c_2.y(composer, ck.i0_2(map, 0), null)
            A0.c_2.y(composer, ck.i0_2(map, 1), null)
            A0.c_2.y(composer, ck.i0_2(map, 2), updaterState.a().b)
            A0.c_2.y(composer, ck.i0_2(map, 3), updaterState.a().c)
            A0.c_2.y(composer, ck.i0_2(map, 4), updaterState.a().d)
            A0.c_2.y(composer, ck.i0_2(map, 5), updaterState.h.value)
            A0.c_2.y(composer, ck.i0_2(map, 6), updaterState.b().a)
            A0.c_2.y(composer, ck.i0_2(map, 7), true)
            A0.c_2.y(composer, ck.i0_2(map, 8), updaterState.b().b)
            A0.c_2.y(composer, ck.i0_2(map, 9), updaterState.b().c)
            A0.c_2.y(composer, ck.i0_2(map, 10), updaterState.b().d)
            A0.c_2.y(composer, ck.i0_2(map, 11), updaterState.b().e)
            A0.c_2.y(composer, ck.i0_2(map, 12), true)
            A0.c_2.y(composer, ck.i0_2(map, 13), updaterState.b().f)
            A0.c_2.y(composer, ck.i0_2(map, 14), updaterState.b().g)
            A0.c_2.y(composer, ck.i0_2(map, 15), updaterState.b().h)
            // The camera State object is read here for the node and read again after the group
            // closes, so both uses see the same holder field.
            val cameraState = updaterState.c
            A0.c_2.B(composer, ck.j0_2.c, cameraState.value as ck.h_2)
            // endNode closes the node started above, and endReplaceableGroup closes the group
            // opened at the top of this branch. The two calls after them run outside that group.
            composer.endNode()
            composer.endReplaceableGroup()
            app.state2.S_2.c(composer, 0)
            // owner is cast to Function2 only at this point. A non-function owner therefore fails
            // after the node has already been emitted.
            A0.c_2.a(ck.i_2.a.a(cameraState.value as ck.h_2), owner as Function2<Any?, Any?, Unit>, composer, 8)
        }
    }

    /**
     * Kind 3: state is the button label String and owner a one-argument callback. The callback is
     * wrapped as cached CardActions variant 16, and the button has 16dp padding.
     */
    private fun renderTextButton(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.padding(16.dp)
            composer.startReplaceableGroup(1040851929)
            val callback = owner as Function1<Any?, Unit>
            val changed = composer.changed(callback)
            var cachedAction = composer.rememberedValue()
            if (changed || cachedAction === Composer.Empty) {
                cachedAction = CardActions(callback, 16)
                composer.updateRememberedValue(cachedAction)
            }
            val onClick = cachedAction as Function0<Unit>
            composer.endReplaceableGroup()
            Buttons.textButton(state as String, onClick, modifier, false, true, 0L, composer, 1573248, 184)
        }
    }

    /**
     * Kind 4: state is a MainSheetState and owner its event callback. The body lays out a padded
     * column with the title text, a block for each pair in content.rows, and a footer built from
     * the content, the selection, the loading flag and the callback.
     */
    private fun renderMainSheet(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val spacing = 8.dp
            val containerModifier = modifier.padding(horizontal = 16.dp, vertical = spacing)
            // Pattern used for every layout node in this class: compute the measure policy, the
            // compound key hash, the current locals and the materialized modifier, then
            // startReusableNode. The body creates a ComposeUiNode when inserting and otherwise
            // reuses the existing one, then sets the policy, the locals, the key hash and the
            // modifier. Each startReusableNode needs exactly one matching endNode later in the
            // same body.
            val columnPolicy = h0.u_2.a(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = composer.materializeModifier(containerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            A0.c_2.y(composer, ComposeUiNode.SetMeasurePolicy, columnPolicy)
            A0.c_2.y(composer, ComposeUiNode.SetResolvedCompositionLocals, columnLocals)
            // The key hash is kept in a remembered slot and only re-applied on insertion or when
            // it differs from the stored value, so an unchanged hash causes no node update.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash)
                composer.apply(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            A0.c_2.y(composer, ComposeUiNode.SetModifier, columnModifier)
            composer.startReplaceableGroup(2094365485)
            val sheetState = state as MainSheetState
            val content = sheetState.content
            Texts.body(Resources.string(composer, content.titleRes), null, 0L, null, 0, 0, null, null, null, composer, 0, 1022)
            h0.c_2.c(composer, modifier.height(spacing))
            composer.startReplaceableGroup(2094372678)
            // Each row must be a Pair whose first is a Number and whose second is an Int or null,
            // or the casts throw. Every row is placed between two 8dp height calls, and an empty
            // rows list leaves only the calls before and after the loop.
            for (row in content.rows as Iterable<Pair<*, *>>) {
                h0.c_2.c(composer, modifier.height(spacing))
                // first goes through toInt, so a non-integer Number is truncated. For example, 3.9
                // becomes 3.
                Resources.pairRow((row.first as Number).toInt(), row.second as Int?, composer, 0)
                h0.c_2.c(composer, modifier.height(spacing))
            }
            composer.endReplaceableGroup()
            h0.c_2.c(composer, modifier.height(24.dp))
            val isLoading = sheetState.isLoading
            val callback = owner as Function1<Any?, Unit>
            Resources.sheetFooter(content, sheetState.selection, isLoading, callback, composer, 0)
            composer.endReplaceableGroup()
            // The group opened after the node setup is closed just before this line. endNode then
            // closes the column node itself.
            composer.endNode()
        }
    }

    /**
     * State is VelviNexState and owner is the event callback. A column with the header
     * and the body is nested inside a full-size box so that the saving overlay can be drawn on top
     * of the column.
     */
    private fun renderVelviNex(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fillMaxSize = Modifier.fillMaxSize()
            val containerModifier = h0.c_2.n(fillMaxSize)
            val boxPolicy = h0.o_2.d(Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = composer.materializeModifier(containerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            A0.c_2.y(composer, ComposeUiNode.SetMeasurePolicy, boxPolicy)
            A0.c_2.y(composer, ComposeUiNode.SetResolvedCompositionLocals, boxLocals)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                composer.updateRememberedValue(boxKeyHash)
                composer.apply(boxKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            A0.c_2.y(composer, ComposeUiNode.SetModifier, boxModifier)
            val columnPolicy = h0.u_2.a(Arrangement.Top, Alignment.Start, composer, 6)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = composer.materializeModifier(fillMaxSize)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            A0.c_2.y(composer, ComposeUiNode.SetMeasurePolicy, columnPolicy)
            A0.c_2.y(composer, ComposeUiNode.SetResolvedCompositionLocals, columnLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash)
                composer.apply(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            A0.c_2.y(composer, ComposeUiNode.SetModifier, columnModifier)
            composer.startReplaceableGroup(1522393634)
            // The same callback serves as the back action (CardActions variant 26) and as the
            // event sink for the content. When the callback changes, the cached back action is
            // rebuilt.
            val callback = owner as Function1<Any?, Unit>
            val changed = composer.changed(callback)
            var cachedAction = composer.rememberedValue()
            if (changed || cachedAction === Composer.Empty) {
                cachedAction = CardActions(callback, 26)
                composer.updateRememberedValue(cachedAction)
            }
            val onBack = cachedAction as Function0<Unit>
            composer.endReplaceableGroup()
            VelviNexScreen.header(onBack, composer, 0)
            val controlsState = state as VelviNexState
            // isContent is computed once and used again for the overlay flag below. That flag can
            // only be true under VelviNexContent with isSaving set, and under VelviNexLoading the
            // overlay receives false.
            val isContent = controlsState is VelviNexContent
            if (isContent) {
                composer.startReplaceableGroup(-50270882)
                VelviNexScreen.content(controlsState as VelviNexContent, callback, composer, 0)
                composer.endReplaceableGroup()
            } else {
                // A state that is neither VelviNexContent nor VelviNexLoading throws after closing
                // an empty group.
                if (controlsState !is VelviNexLoading) {
                    composer.startReplaceableGroup(1522396597)
                    composer.endReplaceableGroup()
                    throw NoWhenBranchMatchedException()
                }
                composer.startReplaceableGroup(-50010916)
                Loaders.fullScreen(0.0f, 0, 7, 0L, composer, null)
                composer.endReplaceableGroup()
            }
            // The first endNode closes the column; the overlay is emitted inside the box, on top
            // of the column, and the second endNode closes the box.
            composer.endNode()
            Loaders.overlay(
                null,
                isContent && (controlsState as VelviNexContent).isSaving,
                null,
                composer,
                0,
                5,
            )
            composer.endNode()
        }
    }

    /**
     * Kind 6: state is a CreateStatementState and owner its callback. The body shows a padded
     * primary button whose click action is MainActions variant 3.
     */
    private fun renderCreateStatementButton(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.padding(16.dp)
            val text = Resources.string(composer, 2131952136)
            val statementState = state as CreateStatementState
            // The button is enabled only when both bounds are set. For example, a start without an
            // end gives false, and so does an end without a start.
            val enabled = statementState.start != null && statementState.end != null
            composer.startReplaceableGroup(-617060801)
            val callback = owner as Function1<Any?, Unit>
            // The cached action captures the state instance, so it is rebuilt whenever a different
            // state object arrives, even if the callback stays the same.
            val invalid = composer.changed(callback) or composer.changedInstance(statementState)
            var cachedAction = composer.rememberedValue()
            if (invalid || cachedAction === Composer.Empty) {
                cachedAction = MainActions(3, callback, statementState)
                composer.updateRememberedValue(cachedAction)
            }
            val onClick = cachedAction as Function0<Unit>
            composer.endReplaceableGroup()
            Buttons.primaryButton(text, onClick, modifier, null, enabled, false, 0L, composer, 384, 232)
        }
    }

    /**
     * Kind 7: state is a ConfettiSuccessState and owner a no-argument click action. The body emits
     * a full-size node holding the confetti animation and then a column with a weighted scrolling
     * body and a secondary button.
     */
    private fun renderConfettiSuccess(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val fillMaxSize = Modifier.fillMaxSize()
            val boxPolicy = h0.o_2.d(Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = composer.materializeModifier(fillMaxSize)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            A0.c_2.y(composer, ComposeUiNode.SetMeasurePolicy, boxPolicy)
            A0.c_2.y(composer, ComposeUiNode.SetResolvedCompositionLocals, boxLocals)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                composer.updateRememberedValue(boxKeyHash)
                composer.apply(boxKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            A0.c_2.y(composer, ComposeUiNode.SetModifier, boxModifier)
            // The animation is emitted inside the outer node before the column, so it comes first
            // among that node's children.
            Confetti.animation(composer, 0)
            val containerModifier = h0.c_2.i(h0.c_2.n(modifier))
            val columnPolicy = h0.u_2.a(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = composer.materializeModifier(containerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            A0.c_2.y(composer, ComposeUiNode.SetMeasurePolicy, columnPolicy)
            A0.c_2.y(composer, ComposeUiNode.SetResolvedCompositionLocals, columnLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash)
                composer.apply(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            A0.c_2.y(composer, ComposeUiNode.SetModifier, columnModifier)
            if (!(1.0f > 0.0)) {
                i0.a_2.a("invalid weight; must be greater than zero")
            }
            // LayoutWeightElement with weight 1 and fill true gives the scrolling column the
            // height left over once the unweighted button has been measured, so the button stays
            // visible below the scrolling content.
            val element = LayoutWeightElement(1.0f, true)
            val padding = 16.dp
            val successState = state as ConfettiSuccessState
            ScrollableColumns.scrollableColumn(
                element.padding(horizontal = padding),
                null,
                null,
                null,
                I0.j_2.d(-622591399, ConfettiContent(successState, 12), composer),
                composer,
                24576,
                14,
            )
            val buttonModifier = modifier.padding(padding)
            // owner is passed straight through as the click action with no caching. Any owner that
            // is not a Function0 fails here.
            Buttons.secondaryButton(successState.buttonText, owner as Function0<Unit>, buttonModifier, false, 0L, composer, 384, 248)
            // The two endNode calls close the column first and then the outer node, the reverse of
            // the order in which they were started.
            composer.endNode()
            composer.endNode()
        }
    }

    /**
     * Kind 8: state is a BarcodeScannerState and owner its callback. Both are handed to
     * ScreenContent variant 5, which is passed with a fixed key alongside a full-size modifier and
     * TopCenter alignment.
     */
    private fun renderBarcodeScanner(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            h0.c_2.a(
                h0.c_2.l(Modifier.fillMaxSize()),
                Alignment.TopCenter,
                I0.j_2.d(
                    686847998,
                    ScreenContent(5, state as BarcodeScannerState, owner as Function1<Any?, Unit>),
                    composer,
                ),
                composer,
                3120,
                4,
            )
        }
    }

    /**
     * Kind 9: state is the SignaturePadController and owner the SignatureState. The body embeds
     * the pad view inside a node and, only while hasSignature is true, adds a 48dp circular clear
     * control aligned to the bottom end.
     */
    private fun renderSignaturePad(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val boxPolicy = h0.o_2.d(Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = composer.materializeModifier(modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            A0.c_2.y(composer, ComposeUiNode.SetMeasurePolicy, boxPolicy)
            A0.c_2.y(composer, ComposeUiNode.SetResolvedCompositionLocals, boxLocals)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                composer.updateRememberedValue(boxKeyHash)
                composer.apply(boxKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            A0.c_2.y(composer, ComposeUiNode.SetModifier, boxModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val outlineColor = ThemeColors.outlineColor(composer)
            // The outline color is read from the theme on each composition and passed into
            // SignatureDrawing together with 24, so a theme change produces a new drawing
            // modifier.
            val padModifier = androidx.compose.ui.draw.a_2.a(modifier, SignatureDrawing(1, 24, outlineColor))
            composer.startReplaceableGroup(1768903983)
            val controller = state as SignaturePadController
            // The view factory is keyed on the controller's identity. A new controller instance
            // yields a new SignaturePadFactory.
            val changed = composer.changedInstance(controller)
            var cachedFactory = composer.rememberedValue()
            if (changed || cachedFactory === Composer.Empty) {
                cachedFactory = SignaturePadFactory(controller, 14)
                composer.updateRememberedValue(cachedFactory)
            }
            val viewFactory = cachedFactory as Function1<Any?, Any?>
            composer.endReplaceableGroup()
            androidx.compose.ui.viewinterop.a_2.a(viewFactory, padModifier, null, composer, 0, 4)
            composer.startReplaceableGroup(1768908871)
            // The replaceable group around the condition keeps the slot positions stable whether
            // or not the clear control is shown.
            if ((owner as SignatureState).hasSignature) {
                // The modifier chain is 8dp padding, then a 48dp size, passed with
                // Alignment.BottomEnd, and then clipped to AppShapes.circle. Click handling is
                // added after the clip, so the touch target follows the circle.
                val clearModifier = ShapeModifiers.clip(
                    boxScope.a(modifier.padding(8.dp).size(48.dp), Alignment.BottomEnd),
                    AppShapes.circle,
                )
                composer.startReplaceableGroup(1768920103)
                val clearChanged = composer.changedInstance(controller)
                var cachedClear = composer.rememberedValue()
                if (clearChanged || cachedClear === Composer.Empty) {
                    // The clear action is SignatureActions variant 1 on the same controller that
                    // backs the pad view, so drawing and clearing act on one object.
                    cachedClear = SignatureActions(controller, 1)
                    composer.updateRememberedValue(cachedClear)
                }
                val onClear = cachedClear as Function0<Unit>
                composer.endReplaceableGroup()
                val clickableModifier = androidx.compose.foundation.a_2.e(clearModifier, null, null, onClear, 7)
                val iconPolicy = h0.o_2.d(Alignment.Center, false)
                val iconKeyHash = composer.compoundKeyHash
                val iconLocals = composer.currentCompositionLocalMap
                val iconModifier = composer.materializeModifier(clickableModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                A0.c_2.y(composer, ComposeUiNode.SetMeasurePolicy, iconPolicy)
                A0.c_2.y(composer, ComposeUiNode.SetResolvedCompositionLocals, iconLocals)
                if (composer.inserting || composer.rememberedValue() != iconKeyHash) {
                    composer.updateRememberedValue(iconKeyHash)
                    composer.apply(iconKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                A0.c_2.y(composer, ComposeUiNode.SetModifier, iconModifier)
                Images.image(Painters.painter(2131230994, 0, composer), null, null, null, null, 0.0f, null, composer, 48, 124)
                // This endNode closes only the icon node. The outer node is closed after the
                // conditional group ends.
                composer.endNode()
            }
            composer.endReplaceableGroup()
            composer.endNode()
        }
    }

    /**
     * Kind 10: state is a ScrollState and owner a TransactionDetailsState. The body feeds the
     * current scroll offset, title and subtitle into a collapsing header with a fixed 0.33f
     * argument.
     */
    private fun renderTransactionHeader(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reading ScrollState.value during composition subscribes this body to the scroll
            // position, so it re-runs as the user scrolls. The value is in pixels.
            val scrollOffset = (state as ScrollState).value
            val details = owner as TransactionDetailsState
            CollapsingHeaders.header(scrollOffset, details.title, details.subtitle, null, null, null, 0.33f, composer, 1572864, 56)
        }
    }

    /**
     * Kind 11: state is a TransactionDetailsState and owner its callback. A column with a title
     * bar and a scrolling body sits inside a full-size outer node, and a loading overlay is
     * emitted after the column.
     */
    private fun renderTransactionDetails(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The scroll state is remembered here and shared by the title (through the nested kind
            // 10 lambda) and the scrolling column, so the header reacts to the same offset the
            // body scrolls.
            val scrollState = ScrollStates.rememberScrollState(0, 1, composer)
            val modifier = Modifier
            val containerModifier = h0.c_2.n(modifier)
            val boxPolicy = h0.o_2.d(Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = composer.materializeModifier(containerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            A0.c_2.y(composer, ComposeUiNode.SetMeasurePolicy, boxPolicy)
            A0.c_2.y(composer, ComposeUiNode.SetResolvedCompositionLocals, boxLocals)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                composer.updateRememberedValue(boxKeyHash)
                composer.apply(boxKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            A0.c_2.y(composer, ComposeUiNode.SetModifier, boxModifier)
            val columnPolicy = h0.u_2.a(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = composer.materializeModifier(modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            A0.c_2.y(composer, ComposeUiNode.SetMeasurePolicy, columnPolicy)
            A0.c_2.y(composer, ComposeUiNode.SetResolvedCompositionLocals, columnLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash)
                composer.apply(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            A0.c_2.y(composer, ComposeUiNode.SetModifier, columnModifier)
            val barModifier = modifier.padding(horizontal = 16.dp)
            val details = state as TransactionDetailsState
            // The nested lambda receives scrollState as state and details as owner, which matches
            // the casts in renderTransactionHeader.
            val title = I0.j_2.d(1713750936, ContentLambda(10, scrollState, details), composer)
            composer.startReplaceableGroup(1879275720)
            val callback = owner as Function1<Any?, Unit>
            val changed = composer.changed(callback)
            var cachedAction = composer.rememberedValue()
            if (changed || cachedAction === Composer.Empty) {
                // The back action wraps the callback as DisputeCenterEventDispatcher variant 12
                // and is rebuilt only when the callback changes.
                cachedAction = DisputeCenterEventDispatcher(callback, 12)
                composer.updateRememberedValue(cachedAction)
            }
            val onBack = cachedAction as Function0<Unit>
            composer.endReplaceableGroup()
            TopAppBarKt.customTitleBar(title, barModifier, null, onBack, null, null, composer, 54, 52)
            ScrollableColumns.scrollableColumn(
                null,
                Alignment.CenterHorizontally,
                null,
                scrollState,
                I0.j_2.d(-1987415448, ScreenContent(7, details, callback), composer),
                composer,
                24624,
                5,
            )
            // The first endNode closes the column, so the overlay becomes the column's sibling
            // inside the outer node. The second endNode closes the outer node.
            composer.endNode()
            Loaders.overlay(null, details.isLoading, null, composer, 0, 5)
            composer.endNode()
        }
    }

    /**
     * Kind 12: state is an EmployerSelectionState and owner its callback. The button is enabled
     * only when an employer is selected, and its label switches between two resources on that same
     * test.
     */
    private fun renderEmployerDetails(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.fillMaxWidth(1.0f).padding(16.dp)

            val employer = (state as EmployerSelectionState).selectedEmployer
            val enabled = employer != null
            // Each label branch has its own group key, so the two resource lookups keep separate
            // slots.
            val buttonText = if (employer != null) {
                composer.startReplaceableGroup(-1557901992)
                val text = Resources.string(composer, 2131952125)
                composer.endReplaceableGroup()
                text
            } else {
                composer.startReplaceableGroup(-1557822322)
                val text = Resources.string(composer, 2131952730)
                composer.endReplaceableGroup()
                text
            }

            composer.startReplaceableGroup(1058129898)
            val onClick = owner as Function1<Any?, Unit>
            val navigate = composer.changed(onClick)
            // The cached action is DisputeCenterEventDispatcher variant 26 built from the callback
            // alone. It does not capture the selected employer, so a change of selection does not
            // rebuild it.
            var resetChallenge = composer.rememberedValue()
            if (navigate || resetChallenge === Composer.Empty) {
                resetChallenge = DisputeCenterEventDispatcher(onClick, 26)
                composer.updateRememberedValue(resetChallenge)
            }
            val action = resetChallenge as Function0<Unit>
            composer.endReplaceableGroup()

            Buttons.primaryButton(buttonText, action, modifier, null, enabled, false, 0L, composer, 384, 232)
        }
    }

    /**
     * Kind 13: state is a DialogState and owner a LandingViewModel. The body shows a dialog with
     * the balance sheet content, a dismiss action that is created only once, and a confirm action
     * bound to both the view model and the dialog state.
     */
    private fun renderBalanceDialog(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val content = LandingComposables.balanceSheetContent
            composer.startReplaceableGroup(-398540124)
            var cachedDismiss = composer.rememberedValue()
            // The dismiss action has no key. It is created on first composition and reused for as
            // long as this slot exists.
            if (cachedDismiss === Composer.Empty) {
                cachedDismiss = ck.o_2(1)
                composer.updateRememberedValue(cachedDismiss)
            }
            val onDismiss = cachedDismiss as Function0<Unit>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-398549987)
            val viewModel = owner as LandingViewModel
            val viewModelChanged = composer.changedInstance(viewModel)
            val dialogState = state as DialogState
            // The confirm action (MainActions variant 9) is rebuilt when either the view model
            // instance or the dialog state instance changes.
            val invalid = viewModelChanged or composer.changedInstance(dialogState)
            var cachedConfirm = composer.rememberedValue()
            if (invalid || cachedConfirm === Composer.Empty) {
                cachedConfirm = MainActions(9, viewModel, dialogState)
                composer.updateRememberedValue(cachedConfirm)
            }
            val onConfirm = cachedConfirm as Function0<Unit>
            composer.endReplaceableGroup()
            Dialogs.dialog(state as DialogState, content, 2, onDismiss, null, null, onConfirm, null, null, composer, 28088, 864)
        }
    }

    /**
     * Kind 14: state is a DialogState and owner its event callback. The body shows the info sheet
     * dialog with only a dismiss action, built as EventActions variant 2.
     */
    private fun renderDialog(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val content = LandingComposables.infoSheetContent
            composer.startReplaceableGroup(-1527747835)
            val onEvent = owner as Function1<Any?, Unit>
            val changed = composer.changed(onEvent)
            var cachedAction = composer.rememberedValue()
            if (changed || cachedAction === Composer.Empty) {
                cachedAction = EventActions(onEvent, 2)
                composer.updateRememberedValue(cachedAction)
            }
            val dismissAction = cachedAction as Function0<Unit>
            composer.endReplaceableGroup()

            Dialogs.dialog(state as DialogState, content, 4, dismissAction, null, null, null, null, null, composer, 3512, 992)
        }
    }

    /**
     * Kind 15: state is a no-argument click action and owner a MutableState<Boolean>. A switch row
     * writes the flag, and the primary button below reads it for both its enabled state and its
     * label.
     */
    private fun renderPrimaryButton(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val containerModifier = modifier.fillMaxWidth(1.0f).padding(horizontal = 16.dp)
            val padding = 16.dp
            val labelText = Resources.string(composer, 2131952325)
            val checked = owner as MutableState<Boolean>
            val checkedState = checked.value

            composer.startReplaceableGroup(1640763468)
            var toggle = composer.rememberedValue()
            // StateUpdater variant 21 is created once with no key. owner must therefore stay the
            // same MutableState across recompositions, because the handler is never rebound.
            if (toggle === Composer.Empty) {
                toggle = StateUpdater(checked, 21)
                composer.updateRememberedValue(toggle)
            }
            val onChecked = toggle as Function1<Any?, Unit>
            composer.endReplaceableGroup()

            Switches.switchRow(labelText, checkedState, onChecked, containerModifier, false, composer, 3456, 16)

            h0.c_2.c(composer, modifier.height(24.dp))
            val rowModifier = modifier.fillMaxWidth(1.0f)
                .padding(start = padding, end = padding, bottom = padding)
            // When the flag is false the button is disabled and shows the second label. Turning
            // the switch on writes the state, which recomposes this body, enables the button and
            // swaps the label.
            val enabled = checked.value

            val actionLabel = if (checked.value) {
                composer.startReplaceableGroup(-675568414)
                val text = Resources.string(composer, 2131952125)
                composer.endReplaceableGroup()
                text
            } else {
                composer.startReplaceableGroup(-675488806)
                val text = Resources.string(composer, 2131951758)
                composer.endReplaceableGroup()
                text
            }

            // state is passed straight through as the button action with no caching.
            Buttons.primaryButton(actionLabel, state as Function0<Unit>, rowModifier, null, enabled, false, 0L, composer, 384, 232)
        }
    }

    /**
     * Kind 16: state is a ValsaVexTransferConfirmationViewState and owner its callback. While
     * loading the body shows a spinner, and otherwise it shows the sliding content.
     */
    private fun renderTransferConfirmation(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val model = state as ValsaVexTransferConfirmationViewState
            if (model.isLoading) {
                composer.startReplaceableGroup(-300843967)
                Loaders.spinner(
                    null,
                    ThemeColors.progressColor(composer),
                    ThemeColors.progressTrackColor(composer),
                    0.0f,
                    composer,
                    0,
                    9,
                )
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-300689184)
                // When the view is not loading and showSlidingContent is false, the group is
                // opened and closed with nothing emitted.
                if (model.showSlidingContent) {
                    TransferConfirmation.content(model, owner as Function1<Any?, Unit>, composer, 0)
                }
                composer.endReplaceableGroup()
            }
        }
    }

    /**
     * Kind 17: state is a SavingsAdjustContentModel. SavingsAdjustLoading shows a spinner,
     * SavingsAdjustContent shows the adjust screen with owner as its callback, and any other
     * subtype throws NoWhenBranchMatchedException.
     */
    private fun renderAdjustState(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val model = state as SavingsAdjustContentModel
            if (model is SavingsAdjustLoading) {
                composer.startReplaceableGroup(-1397866943)
                Loaders.spinner(
                    null,
                    ThemeColors.progressColor(composer),
                    ThemeColors.progressTrackColor(composer),
                    0.0f,
                    composer,
                    0,
                    9,
                )
                composer.endReplaceableGroup()
            } else {
                if (model !is SavingsAdjustContent) {
                    composer.startReplaceableGroup(-1014925015)
                    composer.endReplaceableGroup()
                    throw NoWhenBranchMatchedException()
                }
                composer.startReplaceableGroup(-1397675022)
                SavingsAdjustScreen.content(model, owner as Function1<Any?, Unit>, composer, 0)
                composer.endReplaceableGroup()
            }
        }
    }

    /**
     * Kind 18: state is a SavingsInputViewState and owner its callback. The body shows a
     * 16dp-padded title bar whose action slot and trailing content slot are chosen by showLater.
     */
    private fun renderAutoToggle(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val model = state as SavingsInputViewState
            // checked is the negation of showLater, and each flag is passed to
            // Conditionals.valueIf together with one of the two values. The action slot and the
            // content slot therefore depend on opposite conditions.
            val checked = !model.showLater
            composer.startReplaceableGroup(1042223259)
            val callback = owner as Function1<Any?, Unit>
            val changed = composer.changed(callback)
            var cachedToggle = composer.rememberedValue()
            if (changed || cachedToggle === Composer.Empty) {
                // EventActions variant 14 is cached even while showLater makes it unused, so
                // switching showLater back does not create a new instance.
                cachedToggle = EventActions(callback, 14)
                composer.updateRememberedValue(cachedToggle)
            }
            val toggleChecked = cachedToggle as Function0<Unit>
            composer.endReplaceableGroup()
            val onChecked = Conditionals.valueIf(checked, toggleChecked) as Function0<Unit>?
            val switchContent = Conditionals.valueIf(
                model.showLater,
                I0.j_2.d(336802395, EventContent(callback, 1), composer),
            ) as Function2<Any?, Any?, Unit>?
            TopAppBarKt.titleBar(
                Modifier.padding(horizontal = 16.dp),
                model.title,
                null,
                null,
                onChecked,
                switchContent,
                null,
                composer,
                6,
                76,
            )
        }
    }

    /**
     * Kind 19: state is an AutoContributionsViewState and owner its callback. A primary button's
     * label depends on whether an auto contribution already exists, and it is enabled only for a
     * complete input within range.
     */
    private fun renderAutoContributionInput(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val buttonModifier = h0.c_2.i(Modifier.fillMaxWidth(1.0f).padding(16.dp))
            val model = state as AutoContributionsViewState
            // A non-null currentAutoContribution picks one label resource and null picks the
            // other. Each lookup has its own group.
            val buttonText = if (model.currentAutoContribution != null) {
                composer.startReplaceableGroup(-1227650216)
                val text = Resources.string(composer, 2131953244)
                composer.endReplaceableGroup()
                text
            } else {
                composer.startReplaceableGroup(-1227575475)
                val text = Resources.string(composer, 2131952137)
                composer.endReplaceableGroup()
                text
            }

            val contributionAmount = model.contributionAmountInCents
            // The button is enabled only when all of these hold: the amount is non-null and inside
            // 100..500000 inclusive, a start date is set, and a frequency is set. For example,
            // with date and frequency set, 99 gives false, 100 and 500000 give true, and 500001
            // gives false.
            val addMoneyEnabled = contributionAmount != null &&
                contributionAmount in 100..500000 &&
                model.contributionStartDate != null &&
                model.frequency != null

            composer.startReplaceableGroup(2038615860)
            val callback = owner as Function1<Any?, Unit>
            val isChanged = composer.changed(callback)
            var onClickAction = composer.rememberedValue()
            if (isChanged || onClickAction === Composer.Empty) {
                // EventActions variant 19 captures only the callback, so edits to the model do not
                // rebuild it.
                onClickAction = EventActions(callback, 19)
                composer.updateRememberedValue(onClickAction)
            }
            val buttonAction = onClickAction as Function0<Unit>
            composer.endReplaceableGroup()

            Buttons.primaryButton(buttonText, buttonAction, buttonModifier, null, addMoneyEnabled, false, 0L, composer, 0, 232)
        }
    }

    /**
     * Kind 20: state is a DateFormatter and owner an AutoContributionsViewState. The body shows
     * the contribution start date, formatted by DateLabels, as title text.
     */
    private fun renderGoalDate(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // contributionStartDate can be null and is passed to DateLabels.format without a
            // check.
            val date = (owner as AutoContributionsViewState).contributionStartDate
            Texts.title(
                DateLabels.format(state as DateFormatter, date, composer, 0),
                null,
                0L,
                null,
                0,
                0,
                null,
                null,
                null,
                null,
                composer,
                0,
                1022,
            )
        }
    }

    /**
     * Kind 21: state is a GoalDetailsViewState and owner its callback. A full-size column holds a
     * title bar, a weighted scrolling form and a save button, and a loading overlay follows the
     * column inside the outer node.
     */
    private fun renderGoalDetails(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val fillMaxSize = Modifier.fillMaxSize()
            val containerModifier = h0.c_2.n(fillMaxSize)
            val boxPolicy = h0.o_2.d(Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = composer.materializeModifier(containerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            A0.c_2.y(composer, ComposeUiNode.SetMeasurePolicy, boxPolicy)
            A0.c_2.y(composer, ComposeUiNode.SetResolvedCompositionLocals, boxLocals)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                composer.updateRememberedValue(boxKeyHash)
                composer.apply(boxKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            A0.c_2.y(composer, ComposeUiNode.SetModifier, boxModifier)
            val columnPolicy = h0.u_2.a(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = composer.materializeModifier(fillMaxSize)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            A0.c_2.y(composer, ComposeUiNode.SetMeasurePolicy, columnPolicy)
            A0.c_2.y(composer, ComposeUiNode.SetResolvedCompositionLocals, columnLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash)
                composer.apply(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            A0.c_2.y(composer, ComposeUiNode.SetModifier, columnModifier)

            val padding = 16.dp
            val barModifier = modifier.padding(horizontal = padding)
            val title = Resources.string(composer, 2131952527)
            val model = state as GoalDetailsViewState
            val canNavigateBack = model.canNavigateBack
            composer.startReplaceableGroup(-2114181178)
            val callback = owner as Function1<Any?, Unit>
            val changed = composer.changed(callback)
            var cachedBack = composer.rememberedValue()
            if (changed || cachedBack === Composer.Empty) {
                cachedBack = EventActions(callback, 21)
                composer.updateRememberedValue(cachedBack)
            }
            val backAction = cachedBack as Function0<Unit>
            composer.endReplaceableGroup()
            // The back action goes through valueIf with canNavigateBack, while close (EventActions
            // variant 22) is always passed. Both are cached on the callback alone.
            val onBack = Conditionals.valueIf(canNavigateBack, backAction) as Function0<Unit>?
            composer.startReplaceableGroup(-2114177465)
            val closeChanged = composer.changed(callback)
            var cachedClose = composer.rememberedValue()
            if (closeChanged || cachedClose === Composer.Empty) {
                cachedClose = EventActions(callback, 22)
                composer.updateRememberedValue(cachedClose)
            }
            val closeAction = cachedClose as Function0<Unit>
            composer.endReplaceableGroup()
            TopAppBarKt.titleBar(barModifier, title, null, onBack, closeAction, null, null, composer, 6, 100)

            composer.startReplaceableGroup(-2114173038)
            // The model's amount is copied into a local MutableState keyed on its value, so form
            // edits live in this state until goalAmountInCents itself changes. For example, with
            // the model at 5000 and the user typing 7000, the state keeps 7000 while the model
            // stays at 5000, and it resets to 6000 once the model becomes 6000.
            val goalAmount = model.goalAmountInCents
            val amountChanged = composer.changed(goalAmount)
            var amountHolder = composer.rememberedValue()
            if (amountChanged || amountHolder === Composer.Empty) {
                amountHolder = mutableStateOf(goalAmount)
                composer.updateRememberedValue(amountHolder)
            }
            val amountState = amountHolder as MutableState<Int?>
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(-2114167968)
            // goalDate follows the same rule as the amount: user edits are kept until the model's
            // date changes by equality, and then they are replaced.
            val goalDate = model.goalDate
            val dateChanged = composer.changed(goalDate)
            var dateHolder = composer.rememberedValue()
            if (dateChanged || dateHolder === Composer.Empty) {
                dateHolder = mutableStateOf(goalDate)
                composer.updateRememberedValue(dateHolder)
            }
            val dateState = dateHolder as MutableState<*>
            composer.endReplaceableGroup()

            if (!(1.0f > 0.0)) {
                i0.a_2.a("invalid weight; must be greater than zero")
            }
            // The form receives both local states along with the model and the callback, so it
            // writes the same states that this body reads below to derive the button.
            ScrollableColumns.scrollableColumn(
                LayoutWeightElement(1.0f, true),
                null,
                null,
                null,
                I0.j_2.d(948755804, GoalFormContent(amountState, dateState, model, callback, 10), composer),
                composer,
                24576,
                14,
            )

            // The enabled state is recreated whenever the amount value changes and holds true
            // exactly when the amount is non-null. For example, clearing the field to null
            // disables the button.
            val amount = amountState.value
            composer.startReplaceableGroup(-2114049202)
            val amountValueChanged = composer.changed(amount)
            var enabledHolder = composer.rememberedValue()
            if (amountValueChanged || enabledHolder === Composer.Empty) {
                enabledHolder = mutableStateOf(amountState.value != null)
                composer.updateRememberedValue(enabledHolder)
            }
            val enabledState = enabledHolder as State<Boolean>
            composer.endReplaceableGroup()

            val currentAmount = amountState.value
            composer.startReplaceableGroup(-2114043722)
            val labelChanged = composer.changed(currentAmount)
            var labelHolder = composer.rememberedValue()
            if (labelChanged || labelHolder === Composer.Empty) {
                // With forOnboarding set, the label resource depends on whether an amount is
                // present, and without it a single resource is used. The cache is keyed on the
                // amount only, and forOnboarding is read when the label is recreated.
                labelHolder = if (model.forOnboarding) {
                    if (amountState.value != null) mutableIntStateOf(2131953303) else mutableIntStateOf(2131952385)
                } else {
                    mutableIntStateOf(2131953486)
                }
                composer.updateRememberedValue(labelHolder)
            }
            val labelRes = labelHolder as MutableIntState
            composer.endReplaceableGroup()

            val buttonModifier = h0.c_2.i(modifier.fillMaxWidth(1.0f).padding(padding))
            val buttonText = Resources.string(composer, labelRes.intValue)
            val enabled = enabledState.value
            composer.startReplaceableGroup(-2114017378)
            // The save action (WorkplaceSaveAction) is keyed on the two state objects and the
            // callback, not on their values, so typing in the form does not rebuild it.
            val invalid = composer.changed(amountState) or composer.changed(callback) or composer.changed(dateState)
            var cachedSave = composer.rememberedValue()
            if (invalid || cachedSave === Composer.Empty) {
                cachedSave = WorkplaceSaveAction(amountState, callback, dateState)
                composer.updateRememberedValue(cachedSave)
            }
            val saveAction = cachedSave as Function0<Unit>
            composer.endReplaceableGroup()
            Buttons.primaryButton(buttonText, saveAction, buttonModifier, null, enabled, false, 0L, composer, 0, 232)
            // The first endNode closes the column, the overlay is then emitted beside it in the
            // outer node, and the second endNode closes the outer node.
            composer.endNode()
            Loaders.overlay(null, model.isLoading, null, composer, 0, 5)
            composer.endNode()
        }
    }

    /**
     * Kind 22: state is a State<Number> holding an offset and owner a String. The body shows a
     * collapsing header with a fixed title, a subtitle formatted with owner as its only argument,
     * and the title resource passed a second time as a separate argument.
     */
    private fun renderErrorMessage(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reading the State here subscribes this body to it. Any Number works, and toInt
            // truncates, so 12.7 becomes 12.
            val value = (state as State<Number>).value.toInt()
            val announcement = Resources.string(composer, 2131953251)

            // The same resource is looked up twice, once inline for the title and once earlier
            // into announcement. Both calls resolve the same string.
            CollapsingHeaders.header(
                value,
                Resources.string(composer, 2131953251),
                Resources.formattedString(2131953423, arrayOf<Any?>(owner as String), composer),
                null,
                announcement,
                1,
                0.0f,
                composer,
                196608,
                72,
            )
        }
    }

    /**
     * Kind 23: state is a LandingCardsState and owner its callback. The body shows a custom title
     * bar with StateContent variant 2 as its title and two optional actions gated by model flags.
     */
    private fun renderLandingCards(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.padding(horizontal = 16.dp)
            val model = state as LandingCardsState
            // checkBalanceEnabled decides whether the check-balance action
            // (SavingsLandingEventLambda variant 3) is offered.
            val checkBalanceEnabled = model.checkBalanceEnabled

            composer.startReplaceableGroup(-1340558409)
            val callback = owner as Function1<Any?, Unit>
            val changed = composer.changed(callback)
            var checkBalanceAction = composer.rememberedValue()
            // Both actions are cached even when their flag is off, so toggling a flag only changes
            // what valueIf receives and not the cached instances.
            if (changed || checkBalanceAction === Composer.Empty) {
                checkBalanceAction = SavingsLandingEventLambda(callback, 3)
                composer.updateRememberedValue(checkBalanceAction)
            }
            val checkBalance = checkBalanceAction as Function0<Unit>
            composer.endReplaceableGroup()

            val revealActionsEnabled = Conditionals.valueIf(checkBalanceEnabled, checkBalance) as Function0<Unit>?

            val isStale = model.isStale
            composer.startReplaceableGroup(-1340553928)
            val revealChanged = composer.changed(callback)
            var revealAction = composer.rememberedValue()
            if (revealChanged || revealAction === Composer.Empty) {
                revealAction = SavingsLandingEventLambda(callback, 4)
                composer.updateRememberedValue(revealAction)
            }
            val reveal = revealAction as Function0<Unit>
            composer.endReplaceableGroup()

            // isStale gates the reveal action (variant 4) in the same way that checkBalanceEnabled
            // gates variant 3.
            val confirmAction = Conditionals.valueIf(isStale, reveal) as Function0<Unit>?

            TopAppBarKt.customTitleBar(
                I0.j_2.d(-1568991887, StateContent(model, 2), composer),
                modifier,
                revealActionsEnabled,
                confirmAction,
                null,
                null,
                composer,
                54,
                48,
            )
        }
    }

    /**
     * Kind 24: state is a nullable string resource id and owner a no-argument action. A null id
     * gives a null title, and otherwise the resolved string is used.
     */
    private fun renderOptionalText(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.padding(horizontal = 16.dp)
            composer.startReplaceableGroup(187072361)
            // state must be an Int or null. Any other type throws on this cast.
            val resource = state as Int?
            val text = if (resource == null) {
                null
            } else {
                Resources.string(composer, resource.toInt())
            }

            composer.endReplaceableGroup()

            // owner is passed straight through as the title bar action with no caching.
            TopAppBarKt.titleBar(modifier, text, null, null, owner as Function0<Unit>, null, null, composer, 6, 108)
        }
    }

    /**
     * Kind 25: state is a LandingStatus. LandingStatusLoading shows a spinner,
     * LandingStatusContent shows AccountTypeBanner with owner as its callback, and any other
     * subtype throws after closing an empty group.
     */
    private fun renderStatusContent(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val status = state as LandingStatus
            if (status is LandingStatusLoading) {
                composer.startReplaceableGroup(-1943919907)
                Loaders.spinner(
                    null,
                    ThemeColors.progressColor(composer),
                    ThemeColors.progressTrackColor(composer),
                    0.0f,
                    composer,
                    0,
                    9,
                )
                composer.endReplaceableGroup()
            } else {
                if (status !is LandingStatusContent) {
                    composer.startReplaceableGroup(-1309634246)
                    composer.endReplaceableGroup()
                    throw NoWhenBranchMatchedException()
                }
                composer.startReplaceableGroup(-1943726591)
                AccountTypeBanner.render(status.content, owner as Function1<Any?, Unit>, composer, 0)
                composer.endReplaceableGroup()
            }
        }
    }

    /**
     * Kind 26: state is an ActionState and owner its callback. The button is enabled only when
     * cardType is non-null, and the label switches on the same test.
     */
    private fun renderActionCard(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val buttonModifier = Modifier.fillMaxWidth(1.0f).padding(16.dp)
            val cardType = (state as ActionState).cardType
            val enabled = cardType != null
            val buttonText = if (cardType != null) {
                composer.startReplaceableGroup(-1600078564)
                val text = Resources.string(composer, 2131952125)
                composer.endReplaceableGroup()
                text
            } else {
                composer.startReplaceableGroup(-1599994120)
                val text = Resources.string(composer, 2131953290)
                composer.endReplaceableGroup()
                text
            }

            composer.startReplaceableGroup(-467251167)
            val callback = owner as Function1<Any?, Unit>
            val isChanged = composer.changed(callback)
            var invalid = composer.rememberedValue()
            if (isChanged || invalid === Composer.Empty) {
                // ClickActions variant 11 captures only the callback, so a change of cardType
                // leaves the cached action in place.
                invalid = ClickActions(callback, 11)
                composer.updateRememberedValue(invalid)
            }
            val buttonAction = invalid as Function0<Unit>
            composer.endReplaceableGroup()

            Buttons.primaryButton(buttonText, buttonAction, buttonModifier, null, enabled, false, 0L, composer, 384, 232)
        }
    }

    /**
     * Kind 27: same layout as kind 26, but it reads SecondaryState, uses a different label
     * resource when cardType is null, and uses ClickActions variant 15.
     */
    private fun renderSecondaryActionCard(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val buttonModifier = Modifier.fillMaxWidth(1.0f).padding(16.dp)
            val cardType = (state as SecondaryState).cardType
            val enabled = cardType != null
            val buttonText = if (cardType != null) {
                composer.startReplaceableGroup(930356756)
                val text = Resources.string(composer, 2131952125)
                composer.endReplaceableGroup()
                text
            } else {
                composer.startReplaceableGroup(930441355)
                val text = Resources.string(composer, 2131953293)
                composer.endReplaceableGroup()
                text
            }

            composer.startReplaceableGroup(1969680585)
            val callback = owner as Function1<Any?, Unit>
            val isChanged = composer.changed(callback)
            var unresolved = composer.rememberedValue()
            if (isChanged || unresolved === Composer.Empty) {
                unresolved = ClickActions(callback, 15)
                composer.updateRememberedValue(unresolved)
            }
            val buttonAction = unresolved as Function0<Unit>
            composer.endReplaceableGroup()

            Buttons.primaryButton(buttonText, buttonAction, buttonModifier, null, enabled, false, 0L, composer, 384, 232)
        }
    }

    /**
     * Kind 28: state is a SearchState and owner its callback. A column holds a title bar, a filter
     * header, and either an empty-state block or the result list. It sits inside a full-size outer
     * node, and a loading overlay follows it.
     */
    private fun renderSearchResults(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val containerModifier = h0.c_2.i(h0.c_2.n(Modifier.fillMaxSize()))
            val boxPolicy = h0.o_2.d(Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = composer.materializeModifier(containerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            A0.c_2.y(composer, ComposeUiNode.SetMeasurePolicy, boxPolicy)
            A0.c_2.y(composer, ComposeUiNode.SetResolvedCompositionLocals, boxLocals)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                composer.updateRememberedValue(boxKeyHash)
                composer.apply(boxKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            A0.c_2.y(composer, ComposeUiNode.SetModifier, boxModifier)
            val alignedModifier = androidx.compose.foundation.layout.b_2.a.a(modifier, Alignment.TopCenter)
            val arrangement = Arrangement.Top
            val columnPolicy = h0.u_2.a(arrangement, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = composer.materializeModifier(alignedModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            A0.c_2.y(composer, ComposeUiNode.SetMeasurePolicy, columnPolicy)
            A0.c_2.y(composer, ComposeUiNode.SetResolvedCompositionLocals, columnLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash)
                composer.apply(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            A0.c_2.y(composer, ComposeUiNode.SetModifier, columnModifier)
            // The back action is ClickActions variant 16 on the callback. The same callback also
            // drives the filter header and the list items.
            val title = SearchComposables.title
            val padding = 16.dp
            val barModifier = modifier.padding(horizontal = padding)
            composer.startReplaceableGroup(-3529772)
            val callback = owner as Function1<Any?, Unit>
            val changed = composer.changed(callback)
            var cachedBack = composer.rememberedValue()
            if (changed || cachedBack === Composer.Empty) {
                cachedBack = ClickActions(callback, 16)
                composer.updateRememberedValue(cachedBack)
            }
            val onBack = cachedBack as Function0<Unit>
            composer.endReplaceableGroup()
            TopAppBarKt.customTitleBar(title, barModifier, null, onBack, null, null, composer, 54, 52)
            h0.c_2.c(composer, modifier.height(padding))
            val searchState = state as SearchState
            FilterHeader.filterHeader(searchState, callback, composer, 0)
            // An empty items collection shows a centered image, title and body text, and any item
            // switches to the list. The two branches have different group keys, so moving between
            // them discards the slots of the branch that was left.
            if (searchState.items.isEmpty()) {
                composer.startReplaceableGroup(-109036515)
                val centered = Alignment.CenterHorizontally
                val emptyContainer = modifier.fillMaxWidth(1.0f).padding(padding)
                val emptyPolicy = h0.u_2.a(arrangement, centered, composer, 48)
                val emptyKeyHash = composer.compoundKeyHash
                val emptyLocals = composer.currentCompositionLocalMap
                val emptyModifier = composer.materializeModifier(emptyContainer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                A0.c_2.y(composer, ComposeUiNode.SetMeasurePolicy, emptyPolicy)
                A0.c_2.y(composer, ComposeUiNode.SetResolvedCompositionLocals, emptyLocals)
                if (composer.inserting || composer.rememberedValue() != emptyKeyHash) {
                    composer.updateRememberedValue(emptyKeyHash)
                    composer.apply(emptyKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                A0.c_2.y(composer, ComposeUiNode.SetModifier, emptyModifier)
                Images.image(
                    Painters.painter(2131231184, 0, composer),
                    null,
                    modifier.padding(padding).height(56.dp),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    432,
                    120,
                )
                Texts.title(
                    Resources.string(composer, 2131951751),
                    null,
                    0L,
                    TextAlign.Center,
                    0,
                    0,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    0,
                    1014,
                )
                Texts.body(
                    Resources.string(composer, 2131951750),
                    null,
                    0L,
                    TextAlign.Center,
                    0,
                    0,
                    null,
                    null,
                    null,
                    composer,
                    0,
                    1014,
                )
                composer.endNode()
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-107964101)
                h0.c_2.c(composer, modifier.height(padding))
                composer.startReplaceableGroup(-3479786)
                // The item handler captures the SearchState instance and the callback, so each new
                // SearchState rebuilds ItemActions variant 20.
                val invalid = composer.changedInstance(searchState) or composer.changed(callback)
                var cachedItem = composer.rememberedValue()
                if (invalid || cachedItem === Composer.Empty) {
                    cachedItem = ItemActions(20, searchState, callback)
                    composer.updateRememberedValue(cachedItem)
                }
                val onItem = cachedItem as Function1<Any?, Unit>
                composer.endReplaceableGroup()
                Lists.lazyList(null, null, null, null, null, null, false, null, onItem, composer, 0, 511)
                composer.endReplaceableGroup()
            }
            // The first endNode closes the column, the overlay is then emitted after it in the
            // outer node, and the second endNode closes the outer node.
            composer.endNode()
            Loaders.overlay(null, searchState.isLoading, null, composer, 0, 5)
            composer.endNode()
        }
    }

    /**
     * Runs for kind 29 and every other kind outside 0 to 28. state is a SettingsState and owner a
     * no-argument action. The action is wrapped as WorkplacesCallback variant 4 and offered to the
     * title bar through valueIf with backEnabled.
     */
    private fun renderSettingsBody(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.padding(horizontal = 16.dp)
            // Only backEnabled is read from the state. The bar gets no title, so the only thing
            // that varies is the action slot.
            val backEnabled = (state as SettingsState).backEnabled

            composer.startReplaceableGroup(313112071)
            val callback = owner as Function0<Unit>
            val changed = composer.changed(callback)
            var cachedAction = composer.rememberedValue()
            if (changed || cachedAction === Composer.Empty) {
                cachedAction = WorkplacesCallback(4, callback)
                composer.updateRememberedValue(cachedAction)
            }
            val backAction = cachedAction as Function0<Unit>
            composer.endReplaceableGroup()

            TopAppBarKt.titleBar(
                modifier,
                null,
                null,
                null,
                Conditionals.valueIf(backEnabled, backAction) as Function0<Unit>?,
                null,
                null,
                composer,
                6,
                110,
            )
        }
    }
}
