/*
 * Holds eleven composable bodies in one Function2 and picks one by contentIndex, which is fixed at
 * construction. Indexes 0 through 9 each have their own branch, and every other value, negatives
 * included, falls through to the final app bar branch. Each call treats p1 as the Composer and p2
 * as change flags, and first checks whether the previous output can be skipped. Most branches wrap
 * onAction in a remembered zero-argument callback, rebuilt only when the onAction instance
 * changes, and pass it to a button, app bar, surface or icon message. Branches 5 and 8 hand
 * onAction straight to a screen instead.
 */
package com.alleria.wallet.valsavex.impl.landing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import appbar.AppBars
import com.alleria.wallet.valsavex.impl.R
import com.alleria.wallet.savings.impl.landing.LandingComposables
import com.alleria.wallet.savings.impl.landing.SavingsLandingEventLambda
import app.ui5.AppButton
import app.ui5.IconMessage
import app.ui5.LandingScreens
import app.ui.dispatch.ContentModeSelector
import helpers.ComposeHelpers
import material.Buttons
import menu.ProfileIconButton
import app.statements.ui.AccountTypeComponents
import app.statements.ui.WalletScreensKt

/**
 * onAction is the single handler that every branch either wraps together with a case number or
 * passes through. Because contentIndex never changes, a given instance always renders the same
 * branch.
 */
class LandingContentLambda2(
    @JvmField val onAction: Function1<Any?, Any?>,
    @JvmField val contentIndex: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Each branch returns Unit. p1 must be a Composer and p2 a Number, otherwise the casts throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (contentIndex) {
            0 -> {
                val composer = p1 as Composer
                // Skips only when the low two flag bits equal 2 and the composer allows skipping.
                // Because && short-circuits, the ComposerImpl cast on this line runs only when the
                // bits match. The cast further down runs on every call that is not skipped.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier: Modifier = Modifier
                    // A fraction of 1 makes the column take the full available width.
                    val modifier2 = modifier.fillMaxWidth(1.0f)
                    val columnPolicy =
                        columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val obj = composer as ComposerImpl
                    val currentCompositeKeyHash = obj.compoundKeyHash
                    val localMap = obj.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier2)
                    val factory = ComposeUiNode.Constructor
                    // Opens the column layout node. On first composition a new node is created;
                    // afterwards the existing one is reused. The following setters then apply the
                    // measure policy, the locals, the key hash and the modifier, in that order.
                    obj.startNode()
                    if (obj.inserting) {
                        obj.createNode(factory)
                    } else {
                        obj.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(
                        localMap,
                        ComposeUiNode.SetResolvedCompositionLocals,
                    )
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is applied only on insert or when it differs from the
                    // remembered value.
                    if (obj.inserting || obj.rememberedValue() != currentCompositeKeyHash) {
                        obj.updateRememberedValue(currentCompositeKeyHash)
                        obj.apply(currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val spacing = 16f
                    // The menu label comes from a helper that also receives the plain modifier and
                    // the 16 dp spacing. The result is passed as the menu button's second
                    // argument.
                    val stringResource =
                        ComposeHelpers.spacedStringResource(
                            modifier,
                            spacing,
                            composer,
                            R.string.menu,
                            composer,
                        )
                    // changedInstance compares onAction with the instance recorded on the last
                    // pass, and Composer.Empty marks a slot that was never filled. The callback is
                    // therefore built only on first composition or after onAction is replaced.
                    // Otherwise the stored object is reused, and the button receives the same
                    // callback instance across recompositions.
                    obj.startReplaceableGroup(-1771890652)
                    val production = onAction
                    val wasChangedInvalidate = obj.changedInstance(production)
                    var itRememberedValue = obj.rememberedValue()
                    val empty = Composer.Empty
                    if (wasChangedInvalidate ||
                        itRememberedValue == empty
                    ) {
                        // The menu callback wraps onAction with case number 3. The profile button
                        // below uses the same class with case number 4.
                        itRememberedValue =
                            CardControlsBottomSheetViewModel(
                                production,
                                3,
                            )
                        obj.updateRememberedValue(itRememberedValue)
                    }
                    // The cast relies on the slot holding the object stored above. The group key
                    // keeps this slot in the same place across recompositions.
                    val onMenuClick = itRememberedValue as Function0<Unit>
                    obj.endReplaceableGroup()
                    ProfileIconButton.invoke(
                        R.drawable.menu,
                        stringResource,
                        onMenuClick,
                        null,
                        null,
                        false,
                        null,
                        0f,
                        0L,
                        null,
                        composer,
                        0,
                        2040,
                    )
                    val stringResource2 =
                        AccountTypeComponents.getStringResource(composer, R.string.profile)
                    // A second group with its own key gives the profile callback a separate slot,
                    // so the two callbacks never overwrite each other.
                    obj.startReplaceableGroup(-1771881724)
                    // onAction is checked again for this slot. If onAction changes, both the menu
                    // and the profile callbacks are rebuilt on the same pass.
                    val wasChangedInvalidate2 = obj.changedInstance(production)
                    var itRememberedValue2 = obj.rememberedValue()
                    if (wasChangedInvalidate2 ||
                        itRememberedValue2 == empty
                    ) {
                        itRememberedValue2 =
                            CardControlsBottomSheetViewModel(
                                production,
                                4,
                            )
                        obj.updateRememberedValue(itRememberedValue2)
                    }
                    val onProfileClick = itRememberedValue2 as Function0<Unit>
                    obj.endReplaceableGroup()
                    ProfileIconButton.invoke(
                        R.drawable.account_circle,
                        stringResource2,
                        onProfileClick,
                        null,
                        null,
                        false,
                        null,
                        0f,
                        0L,
                        null,
                        composer,
                        0,
                        2040,
                    )
                    // This branch never calls endNode for the column it opened. The helper
                    // receives obj and is the last call here, so it is where the column's
                    // remaining spacing and the node close are handed off.
                    ComposeHelpers.spacerAndEndNode(spacing, composer, obj, modifier, true)
                }
                Unit
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The logout label is read before the callback group opens, so that read is
                    // not part of the group's slots.
                    val itStringResource =
                        AccountTypeComponents.getStringResource(composer, R.string.logout)
                    val obj = composer as ComposerImpl
                    obj.startReplaceableGroup(1791958602)
                    val composable = onAction
                    val wasChangedInvalidate = obj.changedInstance(composable)
                    var itRememberedValue = obj.rememberedValue()
                    if (wasChangedInvalidate || itRememberedValue == Composer.Empty) {
                        // Same remember rule as branch 0, but with case number 15.
                        itRememberedValue = CardControlsBottomSheetViewModel(composable, 15)
                        obj.updateRememberedValue(itRememberedValue)
                    }
                    val onClick = itRememberedValue as Function0<Unit>
                    obj.endReplaceableGroup()
                    // obj is passed as the composer. It is the same object as composer, only cast
                    // to ComposerImpl.
                    AppButton.invoke(
                        itStringResource,
                        onClick,
                        null,
                        false,
                        null,
                        null,
                        false,
                        false,
                        null,
                        false,
                        obj,
                        1572864,
                        956,
                    )
                }
                Unit
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Uses 12 dp of horizontal padding, narrower than the 16 dp used by branches
                    // 3, 6, 7 and 9 and by the fallback.
                    val modifier = Modifier.padding(horizontal = 12.dp)
                    val obj = composer as ComposerImpl
                    obj.startReplaceableGroup(106260083)
                    val production = onAction
                    val wasChangedInvalidate = obj.changedInstance(production)
                    var itRememberedValue = obj.rememberedValue()
                    if (wasChangedInvalidate ||
                        itRememberedValue == Composer.Empty
                    ) {
                        // Unlike branches 0 and 1, the callback here is a
                        // SavingsLandingEventLambda, with case number 0.
                        itRememberedValue =
                            SavingsLandingEventLambda(production, 0)
                        obj.updateRememberedValue(itRememberedValue)
                    }
                    val onClick = itRememberedValue as Function0<Unit>
                    obj.endReplaceableGroup()
                    // The surface's content is the shared LandingComposables.iconComposable, so
                    // only the click callback and the padding come from this branch.
                    Buttons.Surface(
                        onClick,
                        modifier,
                        false,
                        null,
                        LandingComposables.iconComposable,
                        obj,
                        196656,
                        28,
                    )
                }
                Unit
            }
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.padding(horizontal = 16.dp)
                    // The title string is read before the group, so only the callback occupies the
                    // remembered slot.
                    val stringResource =
                        AccountTypeComponents.getStringResource(composer, R.string.setup_title)
                    val obj = composer as ComposerImpl
                    obj.startReplaceableGroup(-1889725170)
                    val production = onAction
                    val wasChangedInvalidate = obj.changedInstance(production)
                    var itRememberedValue = obj.rememberedValue()
                    if (wasChangedInvalidate ||
                        itRememberedValue == Composer.Empty
                    ) {
                        // SavingsLandingEventLambda with case number 15 becomes the app bar's only
                        // callback.
                        itRememberedValue =
                            SavingsLandingEventLambda(production, 15)
                        obj.updateRememberedValue(itRememberedValue)
                    }
                    val onClick = itRememberedValue as Function0<Unit>
                    obj.endReplaceableGroup()
                    // The title goes in the second argument and the callback in the fifth. The
                    // other app bar branches leave the title null and put their callbacks in
                    // different positions.
                    AppBars.AppBarWithTitle(
                        modifier,
                        stringResource,
                        null,
                        null,
                        onClick,
                        null,
                        null,
                        obj,
                        6,
                        108,
                    )
                }
                Unit
            }
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val obj = composer as ComposerImpl
                    obj.startReplaceableGroup(-1486944961)
                    val production = onAction
                    val wasChangedInvalidate = obj.changedInstance(production)
                    var itRememberedValue = obj.rememberedValue()
                    if (wasChangedInvalidate ||
                        itRememberedValue == Composer.Empty
                    ) {
                        // Same class as branch 3, with case number 21.
                        itRememberedValue =
                            SavingsLandingEventLambda(production, 21)
                        obj.updateRememberedValue(itRememberedValue)
                    }
                    val onClick = itRememberedValue as Function0<Unit>
                    obj.endReplaceableGroup()
                    // The first argument is null, so the click callback is the only value this
                    // branch supplies.
                    IconMessage.IconContentDefault(
                        null,
                        onClick,
                        obj,
                        0,
                    )
                }
                Unit
            }
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // onAction is passed unwrapped, so this branch needs no replaceable group or
                    // remembered slot.
                    LandingScreens.ContinueScreen(onAction, composer, 0)
                }
                Unit
            }
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.padding(horizontal = 16.dp)
                    val obj = composer as ComposerImpl
                    obj.startReplaceableGroup(-1375932815)
                    val production = onAction
                    val wasChangedInvalidate = obj.changedInstance(production)
                    var itRememberedValue = obj.rememberedValue()
                    // Composer.Empty is read once and shared by both slot checks below.
                    val empty = Composer.Empty
                    if (wasChangedInvalidate ||
                        itRememberedValue == empty
                    ) {
                        itRememberedValue = ContentModeSelector(production, 12)
                        obj.updateRememberedValue(itRememberedValue)
                    }
                    val function0 = itRememberedValue as Function0<Unit>
                    obj.endReplaceableGroup()
                    // A second keyed group holds the second callback. Case numbers 12 and 13 end
                    // up in the app bar's fourth and fifth arguments, with no title.
                    obj.startReplaceableGroup(-1375929454)
                    val wasChangedInvalidate2 = obj.changedInstance(production)
                    var itRememberedValue2 = obj.rememberedValue()
                    if (wasChangedInvalidate2 ||
                        itRememberedValue2 == empty
                    ) {
                        itRememberedValue2 = ContentModeSelector(production, 13)
                        obj.updateRememberedValue(itRememberedValue2)
                    }
                    val function02 = itRememberedValue2 as Function0<Unit>
                    obj.endReplaceableGroup()
                    AppBars.AppBarWithTitle(
                        modifier,
                        null,
                        null,
                        function0,
                        function02,
                        null,
                        null,
                        obj,
                        6,
                        102,
                    )
                }
                Unit
            }
            7 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.padding(horizontal = 16.dp)
                    val obj = composer as ComposerImpl
                    obj.startReplaceableGroup(1969656197)
                    val production = onAction
                    val wasChangedInvalidate = obj.changedInstance(production)
                    var itRememberedValue = obj.rememberedValue()
                    if (wasChangedInvalidate ||
                        itRememberedValue == Composer.Empty
                    ) {
                        // ContentModeSelector with case number 14 fills only the fourth argument.
                        // The fallback branch builds the same app bar layout with case number 21.
                        itRememberedValue = ContentModeSelector(production, 14)
                        obj.updateRememberedValue(itRememberedValue)
                    }
                    val onClick = itRememberedValue as Function0<Unit>
                    obj.endReplaceableGroup()
                    AppBars.AppBarWithTitle(
                        modifier,
                        null,
                        null,
                        onClick,
                        null,
                        null,
                        null,
                        obj,
                        6,
                        118,
                    )
                }
                Unit
            }
            8 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // As in branch 5, onAction goes straight to the pane with no remembered
                    // wrapper.
                    WalletScreensKt.ProgressPane(onAction, composer, 0)
                }
                Unit
            }
            9 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.padding(horizontal = 16.dp)
                    val obj = composer as ComposerImpl
                    obj.startReplaceableGroup(1490977869)
                    val production = onAction
                    val wasChangedInvalidate = obj.changedInstance(production)
                    var itRememberedValue = obj.rememberedValue()
                    if (wasChangedInvalidate ||
                        itRememberedValue == Composer.Empty
                    ) {
                        // Case number 18, placed in the fifth argument, the same position branch 3
                        // uses for its callback.
                        itRememberedValue = ContentModeSelector(production, 18)
                        obj.updateRememberedValue(itRememberedValue)
                    }
                    val onClick = itRememberedValue as Function0<Unit>
                    obj.endReplaceableGroup()
                    AppBars.AppBarWithTitle(
                        modifier,
                        null,
                        null,
                        null,
                        onClick,
                        null,
                        null,
                        obj,
                        6,
                        110,
                    )
                }
                Unit
            }
            else -> {
                // Any contentIndex outside 0 to 9, for example 10 or -1, ends up here.
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.padding(horizontal = 16.dp)
                    val obj = composer as ComposerImpl
                    obj.startReplaceableGroup(-827687331)
                    val production = onAction
                    val wasChangedInvalidate = obj.changedInstance(production)
                    var itRememberedValue = obj.rememberedValue()
                    if (wasChangedInvalidate ||
                        itRememberedValue == Composer.Empty
                    ) {
                        // ContentModeSelector with case number 21. It shares that number with
                        // branch 4, which builds a different class.
                        itRememberedValue = ContentModeSelector(production, 21)
                        obj.updateRememberedValue(itRememberedValue)
                    }
                    val onClick = itRememberedValue as Function0<Unit>
                    obj.endReplaceableGroup()
                    // Same argument layout as branch 7; only the remembered callback's case number
                    // differs.
                    AppBars.AppBarWithTitle(
                        modifier,
                        null,
                        null,
                        onClick,
                        null,
                        null,
                        null,
                        obj,
                        6,
                        118,
                    )
                }
                Unit
            }
        }
}
