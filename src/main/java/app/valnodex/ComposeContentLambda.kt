/*
 * Supplies two composable bodies for a column scope, and caseIndex picks which one runs: case 0
 * draws the limit toggle card, and the else case draws the limits bottom sheet. Both read
 * ValnoDexViewState and send user actions through the single onClick callback. That callback is
 * wrapped in remembered DispatchingFunction1 or EventDispatcher instances, tagged with a case
 * number, so each wrapper survives recomposition until onClick changes. Each body follows the
 * Compose runtime contract: it checks the changed flags, then either emits content or calls
 * skipToGroupEnd, and it must pair every startReplaceGroup and startReusableNode with its end call
 * in the same order on every pass.
 */
package app.valnodex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.drawing.ParcelListReader
import app.garrevo.pad.DispatchingFunction1
import app.statements.ui.AccountTypeComponents
import app.statements.ui.AtmUiKt
import app.ui.events.EventDispatcher
import app.ui4.HashUtil
import app.ui5.AppSwitch
import app.ui5.AppText
import app.ui5.AtmFeeScreens

/**
 * Holds the view state and callback captured when the lambda was created; caseIndex never changes
 * afterwards, so one instance always renders the same body.
 */
class ComposeContentLambda(
    val state: ValnoDexViewState,
    val onClick: Function1<Any?, Any?>,
    val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * p1 is the ColumnScope receiver, p2 the composer and p3 the changed bitmask from the Compose
     * runtime; every branch returns Unit, and an argument of the wrong type makes its cast throw.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                var flags = changed
                // Zero in bits 0x6 means the caller did not know whether scope changed, so the
                // composer is asked and 0x4 (changed) or 0x2 (same) is stored; for example changed
                // = 0 with an equal scope gives flags = 0x2.
                if ((changed and 0x6) == 0) {
                    flags = flags or (if (composer.changed(scope)) 0x4 else 0x2)
                }
                // The body is skipped only when the masked flags equal 18 and the composer is
                // skipping. For example changed = 0x12 gives (0x12 and 0x6) = 2, so the composer
                // is not asked, and 0x12 and 0x13 = 18, so a skipping composer jumps to the group
                // end; flags = 0x2 masks to 2 and always composes.
                if ((flags and 0x13) != 18 || !composer.skipping) {
                    val isFullscreenLoader = state.isFullscreenLoader
                    val modifier = Modifier
                    // The full card is drawn only while no fullscreen loader is shown; otherwise
                    // the else branch draws just a divider. Each branch uses its own replace group
                    // key, so the composer swaps one for the other when the flag flips.
                    if (!isFullscreenLoader) {
                        composer.startReplaceGroup(-1828339493)
                        val spacing = 16.0f
                        // The column modifier is built from spacing (16.0f) and 1.0f through
                        // layout helpers; the same spacing value is reused for the gaps further
                        // down.
                        val columnModifier = androidx.compose.foundation.layout.c_2.d(
                            androidx.compose.foundation.layout.a_2.n(modifier, spacing, 0.0f, 2),
                            1.0f
                        )
                        val columnPolicy = h0.u_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                        val columnKeyHash = composer.compoundKeyHash
                        val columnLocals = composer.currentCompositionLocalMap
                        val columnMaterialized = materializeModifier(composer, columnModifier)
                        val constructor = ComposeUiNode.Constructor
                        // Opens the column layout node: a new node is created on first composition
                        // (inserting), otherwise the existing one is reused; the matching endNode
                        // is the last one before the outer endReplaceGroup.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                        A0.c_2.y(composer, setMeasurePolicy, columnPolicy)
                        val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
                        A0.c_2.y(composer, setCompositionLocals, columnLocals)
                        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                        // The composite key hash is written only when the node is new or the
                        // remembered hash differs, so an unchanged node is not rewritten on
                        // recomposition.
                        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                            HashUtil.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                        }
                        val setModifier = ComposeUiNode.SetModifier
                        A0.c_2.y(composer, setModifier, columnMaterialized)
                        // The title is the first child of the column; its text is a string
                        // resource resolved through the composer.
                        AppText.Title(
                            AccountTypeComponents.getStringResource(composer, 2131951804),
                            null, 0L, null, 0, 0, null, null, null, composer, 0, 1022
                        )
                        val rowModifier = androidx.compose.foundation.layout.a_2.n(
                            ParcelListReader.spacedModifier(modifier, spacing, composer, modifier, 1.0f),
                            0.0f,
                            20.0f,
                            1
                        )
                        val rowPolicy = h0.f0_2.a(Arrangement.SpaceEvenly, Alignment.CenterVertically, composer, 54)
                        val rowKeyHash = composer.compoundKeyHash
                        val rowLocals = composer.currentCompositionLocalMap
                        val rowMaterialized = materializeModifier(composer, rowModifier)
                        // Opens the nested row node with the same create-or-reuse rule. The first
                        // endNode closes it before the conditional sections, so those sections
                        // become children of the column, not of the row.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        A0.c_2.y(composer, setMeasurePolicy, rowPolicy)
                        A0.c_2.y(composer, setCompositionLocals, rowLocals)
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            HashUtil.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                        }
                        A0.c_2.y(composer, setModifier, rowMaterialized)
                        val label = AccountTypeComponents.getStringResource(composer, 2131951761)
                        // Weight validation from the layout library; always passes for a constant 1.0f.
                        if (!(1.0f > 0.0)) {
                            i0.a_2.a("invalid weight; must be greater than zero")
                        }
                        AppText.Body(
                            label, LayoutWeightElement(1.0f, true), 0L, null, 0, 0, null, null, null, null,
                            composer, 0, 1020
                        )
                        // The checked-change handler is remembered in its own group. It is rebuilt
                        // only when onClick differs from the last composition or nothing is stored
                        // yet (Composer.Empty), so AppSwitch gets the same instance across
                        // recompositions.
                        composer.startReplaceGroup(-1112285804)
                        val handlerChanged = composer.changed(onClick)
                        var rememberedValue = composer.rememberedValue()
                        if (handlerChanged || rememberedValue == Composer.Empty) {
                            rememberedValue = DispatchingFunction1(onClick, 8)
                            composer.updateRememberedValue(rememberedValue)
                        }
                        val onCheckedChange = rememberedValue as Function1<*, *>
                        composer.endReplaceGroup()
                        val switchModifier = androidx.compose.foundation.layout.c_2.p(modifier, 40.0f)
                        // The switch is the last child of the row, and its checked value is read
                        // straight from state.isSwitchOn.
                        AppSwitch.Switch(state.isSwitchOn, onCheckedChange, switchModifier, composer, 384, 0)
                        composer.endNode()
                        // The limit sections appear only when the switch is on and details are not
                        // hidden; otherwise a single spacer of the same spacing ends the column.
                        // For example isSwitchOn = true with hideDetails = true takes the else
                        // branch.
                        if (state.isSwitchOn && !state.hideDetails) {
                            composer.startReplaceGroup(660156161)
                            h0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))
                            AtmFeeScreens.IncreaseLimitSection(state, onClick, composer, 0)
                            h0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))
                            AtmFeeScreens.LimitDetailsSection(state, composer, 0)
                            ParcelListReader.spacerEndGroup(modifier, 24.0f, composer, false)
                        } else {
                            composer.startReplaceGroup(660497378)
                            h0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))
                            composer.endReplaceGroup()
                        }
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        // Loader path: only a divider is drawn, weighted 1.0f in the caller's
                        // column scope so it takes the remaining height.
                        composer.startReplaceGroup(-1828477846)
                        AtmUiKt.ShowThinDivider(
                            0.0f,
                            0,
                            6,
                            0L,
                            composer,
                            with(scope) { modifier.weight(1.0f) }
                        )
                        composer.endReplaceGroup()
                    }
                } else {
                    // Nothing reported a change and skipping is allowed, so the content emitted
                    // last time is kept as it is.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Bottom sheet body: the receiver is only cast, because the sheet does not use the
                // column scope.
                p1 as ColumnScope
                val composer = p2 as ComposerImpl
                val flags = (p3 as Number).toInt()
                // Same skip rule as case 0 but with mask 0x11: flags 0x10 may skip, while 0x11 or
                // 0x0 always compose.
                if ((flags and 0x11) != 16 || !composer.skipping) {
                    val bottomSheetValues = state.bottomSheetValues
                    // Three callbacks for the sheet are remembered in one replace group, and each
                    // is rebuilt only when its check reports a new onClick or its slot is still
                    // Composer.Empty. The slots are read in a fixed order, so reordering them
                    // would pair each check with the wrong stored value.
                    composer.startReplaceGroup(356735004)
                    val changed = composer.changed(onClick)
                    var rememberedValue = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (changed || rememberedValue == empty) {
                        rememberedValue = DispatchingFunction1(onClick, 9)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onSelect = rememberedValue as Function1<*, *>
                    // The Boolean from restartGroupChanged, together with the Empty check, decides
                    // whether a new EventDispatcher is stored for the dismiss action.
                    val updatedState = ParcelListReader.restartGroupChanged(composer, false, 356739797, onClick)
                    var rememberedValue2 = composer.rememberedValue()
                    if (updatedState || rememberedValue2 == empty) {
                        rememberedValue2 = EventDispatcher(onClick, 5)
                        composer.updateRememberedValue(rememberedValue2)
                    }
                    val onDismiss = rememberedValue2 as Function0<*>
                    val updatedState2 = ParcelListReader.restartGroupChanged(composer, false, 356743408, onClick)
                    var rememberedValue3 = composer.rememberedValue()
                    if (updatedState2 || rememberedValue3 == empty) {
                        rememberedValue3 = DispatchingFunction1(onClick, 10)
                        composer.updateRememberedValue(rememberedValue3)
                    }
                    val onConfirm = rememberedValue3 as Function1<*, *>
                    composer.endReplaceGroup()
                    // The sheet takes its values from state.bottomSheetValues plus the three
                    // remembered actions, all built around the same onClick.
                    AtmFeeScreens.LimitsBottomSheet(bottomSheetValues, onSelect, onDismiss, onConfirm, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
