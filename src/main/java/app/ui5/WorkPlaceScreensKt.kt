/*
 * Compose screens built by hand on the composer: a settings card with two ints, an empty card and
 * a boolean card, a workplace location picker, and the wallet main screen, plus a helper that
 * builds a preferences file path. Every render function keeps the same protocol: start a restart
 * group, fold the parameter change bits into a dirty mask, skip when nothing changed, and register
 * a restart lambda at the end. renderLocationPicker keeps a remembered expand flag. It shows the
 * first location through renderExpandableRow, whose click action holds that flag. The remaining
 * locations and a manage row are emitted only while the flag is true. renderWalletState either
 * shows a fullscreen loader or remembers its local states and hands them all to one content
 * lambda.
 */
package app.ui5

import android.content.Context

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp

import com.alleria.R
import com.alleria.account.core.impl.workplaces.ScreenPreviewLambda
import com.alleria.models.api.location.Location
import com.alleria.wallet.core.impl.main.WalletMainViewState

import java.io.File

import accounttype.ui.LocationPicker
import app.actions.InvokeAction
import app.anim.Animations
import app.common.LambdaDispatcherEmpty
import app.coordinator.ComposableLambdas
import app.directdeposit.share.ComposeBlockLambda
import app.expandable.ExpandableRowRestart
import app.graphics.Gradients
import app.indicator.IntPairRestart
import app.layout.ColumnPolicies
import app.layout.RowPolicies
import app.layout.Spacers
import app.loading.ToggleContent
import app.location.LocationClickAction
import app.location2.ArrowRotationLayer
import app.location2.LocationCell
import app.map.ActionMapper
import app.preconditions.WeightPrecondition
import app.res.FullscreenLoader
import app.res.PainterResources
import app.res.StringResources
import app.rows.ActionRow
import app.sheet.ScreenSheetState
import app.sheet.SheetStateDefaults
import app.state.StateToggle
import app.theme.ThemeColors
import app.toggle.BooleanRestart
import app.ui.dispatch.IntPairContent
import app.ui.dispatch.WalletComposableSingletons
import app.ui.dispatch.WalletMainScreenContent

    fun renderIntPair(first: Int, second: Int, m: Composer, i3: Int) {
        val startRestartGroup = m.startRestartGroup(688355941)
        // first sets 4 or 2 and second sets 32 or 16, so masking with 19 equals 18 only when both
        // are unchanged and bit 0 of i3 is clear.
        if ((((if (startRestartGroup.changed(first)) 4 else 2) or i3 or (if (startRestartGroup.changed(second)) 32 else 16)) and 19) == 18 && startRestartGroup.skipping) {
            startRestartGroup.skipToGroupEnd()
        } else {
            SettingsComponents.card(6, 6, startRestartGroup, ComposableLambdas.create(1514656863, IntPairContent(first, second, 0), startRestartGroup), null, null)
        }
        startRestartGroup.endRestartGroup()?.updateScope(IntPairRestart(first, second, i3, 1))
    }

    fun renderEmptyContent(m: Composer, i: Int) {
        val startRestartGroup = m.startRestartGroup(519469510)
        // There are no parameters, so the body is skipped only when the caller passes no flags and
        // the composer is skipping.
        if (i != 0 || !startRestartGroup.skipping) {
            SettingsComponents.card(6, 6, startRestartGroup, WalletComposableSingletons.emptyContent, null, null)
        } else {
            startRestartGroup.skipToGroupEnd()
        }
        startRestartGroup.endRestartGroup()?.updateScope(LambdaDispatcherEmpty(i, 9))
    }

    fun renderLocationPicker(locationPicker: LocationPicker, onLocationClick: (Location) -> Unit, onManageWorkPlacesClick: () -> Unit, modifier: Modifier, m: Composer, i1: Int) {
        val startRestartGroup = m.startRestartGroup(-1645501431)
        // Each parameter takes two bits in dirty: locationPicker 4/2, onLocationClick 32/16,
        // onManageWorkPlacesClick 256/128 and modifier 2048/1024. Masking with 1171 equal to 1170
        // means all four are unchanged and bit 0 is clear, e.g. 2|16|128|1024 = 1170.
        val dirty = i1 or (if (startRestartGroup.changedInstance(locationPicker)) 4 else 2) or (if (startRestartGroup.changedInstance(onLocationClick)) 32 else 16) or (if (startRestartGroup.changedInstance(onManageWorkPlacesClick)) 256 else 128) or (if (startRestartGroup.changed(modifier)) 2048 else 1024)
        if ((dirty and 1171) == 1170 && startRestartGroup.skipping) {
            startRestartGroup.skipToGroupEnd()
        } else {
            startRestartGroup.startReplaceGroup(-1572937129)
            // The expand flag is created once as false and survives recompositions; nothing here
            // resets it when locationPicker changes.
            var rememberedValue2 = startRestartGroup.rememberedValue()
            val companion2 = Composer.Empty
            if (rememberedValue2 == companion2) {
                rememberedValue2 = mutableStateOf(false)
                startRestartGroup.updateRememberedValue(rememberedValue2)
            }
            val mutableState = rememberedValue2 as MutableState<Boolean>
            startRestartGroup.endReplaceGroup()
            // The gradient runs from the theme card background to almost transparent black.
            val colors = listOf(ThemeColors.cardBackground(startRestartGroup), Color.Black.copy(alpha = 0.01f), Color.Black.copy(alpha = 0.04f))
            val brush = Gradients.linear(14, colors)
            val f1 = 16.dp
            // The clip comes before the background, so the gradient is cut to the same 16dp
            // rounded shape the border draws. animateContentSize animates the height change when
            // rows appear or disappear.
            val cardModifier = modifier.clip(RoundedCornerShape(f1))
                .border(1.dp, ThemeColors.outline(startRestartGroup), RoundedCornerShape(f1))
                .fillMaxWidth(1.0f)
                .background(brush)
                .animateContentSize()
            val f2 = 8.dp
            val columnModifier = cardModifier.padding(vertical = f2)
            // This emits a column layout node inline: reuse the node or create it when inserting,
            // then set the measure policy and locals. The key hash is written only when inserting
            // or when it differs from the remembered one, and the modifier is set last. Its
            // children are emitted until the endNode at the end of this branch.
            val columnPolicy = ColumnPolicies.measurePolicy(Arrangement.Top, Alignment.Start, startRestartGroup, 0)
            val columnHash = startRestartGroup.compoundKeyHash
            val columnLocals = startRestartGroup.currentCompositionLocalMap
            val materializedColumn = materializeModifier(startRestartGroup, columnModifier)
            val factory = ComposeUiNode.Constructor
            startRestartGroup.startReusableNode()
            if (startRestartGroup.inserting) {
                startRestartGroup.createNode(factory)
            } else {
                startRestartGroup.useNode()
            }
            Updater<ComposeUiNode>(startRestartGroup).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(startRestartGroup).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            if (startRestartGroup.inserting || startRestartGroup.rememberedValue() != columnHash) {
                startRestartGroup.updateRememberedValue(columnHash)
                startRestartGroup.apply(columnHash, setHash)
            }
            Updater<ComposeUiNode>(startRestartGroup).set(materializedColumn, ComposeUiNode.SetModifier)
            startRestartGroup.startReplaceGroup(1496104870)
            // The cell list is rebuilt when locationPicker changes, which (dirty and 14) == 4
            // detects, so the header and rows follow the new locations and selection.
            val pickerChanged = (dirty and 14) == 4
            var rememberedValue3 = startRestartGroup.rememberedValue()
            if (pickerChanged || rememberedValue3 == companion2) {
                // Each employer becomes a LocationCell with its location id, name, address and
                // selected flag, kept in employer order.
                rememberedValue3 = locationPicker.employers.map { next ->
                    val cellLocation = next.location
                    LocationCell(cellLocation.id, cellLocation.name, cellLocation.address, next.selected)
                }
                startRestartGroup.updateRememberedValue(rememberedValue3)
            }
            val list = rememberedValue3 as List<LocationCell>
            startRestartGroup.endReplaceGroup()
            // The header always shows the first cell in list order, whatever its selected flag.
            // With an empty list no header is drawn, so the flag cannot be toggled from here.
            val firstCell = list.firstOrNull()
            startRestartGroup.startReplaceGroup(1496116877)
            if (firstCell != null) {
                val expanded = mutableState.value
                var secondary: String? = firstCell.address
                // A blank address becomes null so the header omits its subtitle and spacer.
                if (secondary == null || secondary.isBlank()) {
                    secondary = null
                }
                startRestartGroup.startReplaceGroup(152817167)
                var rememberedValue4 = startRestartGroup.rememberedValue()
                // The header's click action is remembered once with no key; it holds the same
                // MutableState object for the whole life of this composition.
                if (rememberedValue4 == companion2) {
                    rememberedValue4 = StateToggle(mutableState, 3)
                    startRestartGroup.updateRememberedValue(rememberedValue4)
                }
                val function0 = rememberedValue4 as () -> Unit
                startRestartGroup.endReplaceGroup()
                renderExpandableRow(expanded, firstCell.name, secondary, function0, startRestartGroup, 0xC00)
            }
            startRestartGroup.endReplaceGroup()
            startRestartGroup.startReplaceGroup(1496127829)
            // The extra rows and the manage row exist only while the flag is true. If the flag was
            // already true when the list became empty, the manage row still appears.
            if (mutableState.value) {
                startRestartGroup.startReplaceGroup(1496129066)
                // drop(1) skips the cell already shown as the header, so a one-cell list renders
                // only the manage row here.
                val iterator = list.drop(1).iterator()
                while (iterator.hasNext()) {
                    val next2 = iterator.next()
                    // Each remaining cell gets its own row node, built with the same node protocol
                    // as the column above.
                    val rowPolicy = RowPolicies.measurePolicy(Arrangement.Start, Alignment.Top, startRestartGroup, 0)
                    val rowHash = startRestartGroup.compoundKeyHash
                    val rowLocals = startRestartGroup.currentCompositionLocalMap
                    val materializedRow = materializeModifier(startRestartGroup, Modifier)
                    startRestartGroup.startReusableNode()
                    if (startRestartGroup.inserting) {
                        startRestartGroup.createNode(ComposeUiNode.Constructor)
                    } else {
                        startRestartGroup.useNode()
                    }
                    Updater<ComposeUiNode>(startRestartGroup).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(startRestartGroup).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setRowHash = ComposeUiNode.SetCompositeKeyHash
                    if (startRestartGroup.inserting || startRestartGroup.rememberedValue() != rowHash) {
                        startRestartGroup.updateRememberedValue(rowHash)
                        startRestartGroup.apply(rowHash, setRowHash)
                    }
                    Updater<ComposeUiNode>(startRestartGroup).set(materializedRow, ComposeUiNode.SetModifier)
                    if (!(1.0f > 0.0)) {
                        WeightPrecondition.fail("invalid weight; must be greater than zero")
                    }
                    // The weight of 1 with fill set lets the row take the remaining width; it is
                    // passed to ActionRow as that row's modifier.
                    val weight = LayoutWeightElement(1.0f, true)
                    val title = next2.name
                    var secondary2: String? = next2.address
                    if (secondary2 == null || secondary2.isBlank()) {
                        secondary2 = null
                    }
                    startRestartGroup.startReplaceGroup(-1501441366)
                    // The click wrapper is rebuilt when onLocationClick reports changed, which is
                    // (dirty and 0x70) == 32, or when this cell changed. With an unchanged handler
                    // (16) only a changed cell rebuilds it.
                    val clickChanged = ((dirty and 0x70) == 32) or startRestartGroup.changed(next2)
                    var rememberedValue5 = startRestartGroup.rememberedValue()
                    if (clickChanged || rememberedValue5 == companion2) {
                        rememberedValue5 = LocationClickAction(17, onLocationClick, next2)
                        startRestartGroup.updateRememberedValue(rememberedValue5)
                    }
                    val function03 = rememberedValue5 as () -> Unit
                    startRestartGroup.endReplaceGroup()
                    // Renders the location icon, cell name and optional address, and calls
                    // onLocationClick with this cell when tapped.
                    ActionRow.render(R.drawable.ic_workplace_location, title, function03, weight, secondary2, false, null, 0f, 0L, null, startRestartGroup, 196608, 1984)
                    // Closes the row node opened for this cell.
                    startRestartGroup.endNode()
                }
                startRestartGroup.endReplaceGroup()
                val manageModifier = Modifier.clip(RoundedCornerShape(f2))
                val manageText = StringResources.get(startRestartGroup, R.string.manage_wps)
                startRestartGroup.startReplaceGroup(1496154929)
                // This is true only when onManageWorkPlacesClick reported changed (256 in bits
                // 7–9), so the wrapper is otherwise reused.
                val manageChanged = (dirty and 0x380) == 256
                var rememberedValue6 = startRestartGroup.rememberedValue()
                if (manageChanged || rememberedValue6 == companion2) {
                    rememberedValue6 = InvokeAction(4, onManageWorkPlacesClick)
                    startRestartGroup.updateRememberedValue(rememberedValue6)
                }
                val manageClick = rememberedValue6 as () -> Unit
                startRestartGroup.endReplaceGroup()
                // The manage row always follows the location rows and is clipped to an 8dp rounded
                // shape.
                ActionRow.render(R.drawable.ic_workplace_plus, manageText, manageClick, manageModifier, null, false, null, 0f, 0L, null, startRestartGroup, 0, 2032)
            }
            startRestartGroup.endReplaceGroup()
            // Closes the column node opened before the header.
            startRestartGroup.endNode()
        }
        // The restart lambda re-invokes the picker with the same four arguments and the original
        // flags.
        startRestartGroup.endRestartGroup()?.updateScope(ComposeBlockLambda(locationPicker, onLocationClick, onManageWorkPlacesClick, modifier, i1, 9))
    }

    fun renderExpandableRow(expanded: Boolean, title: String?, subtitle: String?, onClick: () -> Unit, m: Composer, i: Int) {
        val startRestartGroup = m.startRestartGroup(64986904)
        // onClick gets no change bits of its own; the picker passes 0xC00, which sets bit 1024.
        // With the three tracked arguments unchanged, 2|16|128|1024 = 1170 matches the mask and
        // skips.
        val dirty = i or (if (startRestartGroup.changed(expanded)) 4 else 2) or (if (startRestartGroup.changed(title)) 32 else 16) or (if (startRestartGroup.changed(subtitle)) 256 else 128)
        if ((dirty and 1171) == 1170 && startRestartGroup.skipping) {
            startRestartGroup.skipToGroupEnd()
        } else {
            // The arrow angle animates toward 0 when expanded and 180 when collapsed, and the
            // current value is read each frame.
            val value = Animations.animateFloat(if (expanded) 0f else 180f, null, "arrowRotationAnimation", startRestartGroup, 3072, 22)
            val f1 = 8.dp
            // The clip sits before clickable, so the click indication stays inside the rounded 8dp
            // shape.
            val rowModifier = Modifier.padding(vertical = f1).fillMaxWidth(1.0f).clip(RoundedCornerShape(f1))
            startRestartGroup.startReplaceGroup(1438645248)
            var rememberedValue = startRestartGroup.rememberedValue()
            val empty = Composer.Empty
            if (rememberedValue == empty) {
                // The click wrapper is created on first composition only and is then reused from
                // the slot.
                rememberedValue = InvokeAction(5, onClick)
                startRestartGroup.updateRememberedValue(rememberedValue)
            }
            val clickAction = rememberedValue as () -> Unit
            startRestartGroup.endReplaceGroup()
            val clickableModifier = rowModifier.clickable(onClick = clickAction)
            // The row node centers its children vertically: leading icon, text column, then the
            // arrow.
            val rowPolicy = RowPolicies.measurePolicy(Arrangement.Start, Alignment.CenterVertically, startRestartGroup, 48)
            val rowHash = startRestartGroup.compoundKeyHash
            val rowLocals = startRestartGroup.currentCompositionLocalMap
            val materializedRow = materializeModifier(startRestartGroup, clickableModifier)
            val factory = ComposeUiNode.Constructor
            startRestartGroup.startReusableNode()
            if (startRestartGroup.inserting) {
                startRestartGroup.createNode(factory)
            } else {
                startRestartGroup.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(startRestartGroup).set(rowPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(startRestartGroup).set(rowLocals, setLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            if (startRestartGroup.inserting || startRestartGroup.rememberedValue() != rowHash) {
                startRestartGroup.updateRememberedValue(rowHash)
                startRestartGroup.apply(rowHash, setHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(startRestartGroup).set(materializedRow, setModifier)
            val f3 = 16.dp
            AppIcon.render(R.drawable.ic_sketchy, Modifier.padding(start = f3).padding(vertical = f3), null, startRestartGroup, 3120, 4)
            if (!(1.0f > 0.0)) {
                WeightPrecondition.fail("invalid weight; must be greater than zero")
            }
            // The weight makes the text column take the width left between the icon and the arrow.
            val columnModifier = LayoutWeightElement(1.0f, true).padding(start = f1)
            val columnPolicy = ColumnPolicies.measurePolicy(Arrangement.Center, Alignment.Start, startRestartGroup, 6)
            val columnHash = startRestartGroup.compoundKeyHash
            val columnLocals = startRestartGroup.currentCompositionLocalMap
            val materializedColumn = materializeModifier(startRestartGroup, columnModifier)
            startRestartGroup.startReusableNode()
            if (startRestartGroup.inserting) {
                startRestartGroup.createNode(factory)
            } else {
                startRestartGroup.useNode()
            }
            Updater<ComposeUiNode>(startRestartGroup).set(columnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(startRestartGroup).set(columnLocals, setLocals)
            if (startRestartGroup.inserting || startRestartGroup.rememberedValue() != columnHash) {
                startRestartGroup.updateRememberedValue(columnHash)
                startRestartGroup.apply(columnHash, setHash)
            }
            Updater<ComposeUiNode>(startRestartGroup).set(materializedColumn, setModifier)
            // Shifting dirty right by 3 moves title's change bits (16/32) into the first-argument
            // slot (2/4); e.g. unchanged 16 becomes 2 after masking with 0xe.
            AppText.title(title, null, 0L, null, 0, 0, null, null, null, null, startRestartGroup, (dirty shr 3) and 0xe, 1022)
            startRestartGroup.startReplaceGroup(652200229)
            // With no subtitle, neither the spacer nor the second line is emitted, and the column
            // centers the title alone.
            if (subtitle != null) {
                Spacers.render(startRestartGroup, Modifier.height(4.dp))
                AppText.subtitle(subtitle, null, 0L, null, 0, 0, null, null, null, null, startRestartGroup, 0, 1022)
            }
            startRestartGroup.endReplaceGroup()
            // Closes the text column; the arrow that follows is a sibling inside the row.
            startRestartGroup.endNode()
            val arrowPainter = PainterResources.get(R.drawable.ic_caret_right, 0, startRestartGroup)
            val arrowModifier = Modifier.padding(start = f1, end = 32.dp)
            startRestartGroup.startReplaceGroup(794908189)
            // The graphics-layer block captures the current animated value and is rebuilt whenever
            // that value changes, so the arrow rotates with the animation.
            val rotationChanged = startRestartGroup.changed(value)
            var rememberedValue2 = startRestartGroup.rememberedValue()
            if (rotationChanged || rememberedValue2 == empty) {
                rememberedValue2 = ArrowRotationLayer(value, 0)
                startRestartGroup.updateRememberedValue(rememberedValue2)
            }
            val layerBlock = rememberedValue2 as GraphicsLayerScope.() -> Unit
            startRestartGroup.endReplaceGroup()
            AppImage.render(arrowPainter, null, arrowModifier.graphicsLayer(layerBlock), null, null, 0f, null, startRestartGroup, 48, 120)
            // Closes the row node.
            startRestartGroup.endNode()
        }
        startRestartGroup.endRestartGroup()?.updateScope(ExpandableRowRestart(expanded, title, subtitle, onClick, i))
    }

    fun renderToggleContent(enabled: Boolean, m: Composer, i1: Int) {
        val startRestartGroup = m.startRestartGroup(45721105)
        // With one parameter the mask is 3: 2 means enabled is unchanged and bit 0 is clear, so
        // the card is skipped.
        if ((((if (startRestartGroup.changed(enabled)) 4 else 2) or i1) and 3) == 2 && startRestartGroup.skipping) {
            startRestartGroup.skipToGroupEnd()
        } else {
            SettingsComponents.card(6, 6, startRestartGroup, ComposableLambdas.create(872022027, ToggleContent(enabled, 1), startRestartGroup), null, null)
        }
        startRestartGroup.endRestartGroup()?.updateScope(BooleanRestart(i1, 3, enabled))
    }

    fun renderWalletState(viewState: WalletMainViewState, actionHandler: (Any?) -> Unit, m: Composer, i: Int) {
        val startRestartGroup = m.startRestartGroup(38530160)
        val dirty = (if (startRestartGroup.changedInstance(viewState)) 4 else 2) or i or (if (startRestartGroup.changedInstance(actionHandler)) 32 else 16)
        if ((dirty and 19) == 18 && startRestartGroup.skipping) {
            startRestartGroup.skipToGroupEnd()
        } else if (viewState.showFullscreenLoader) {
            startRestartGroup.startReplaceGroup(-755965495)
            FullscreenLoader.render(0f, 0, 7, 0L, startRestartGroup, null)
            startRestartGroup.endReplaceGroup()
        } else {
            startRestartGroup.startReplaceGroup(-755741954)
            startRestartGroup.startReplaceGroup(806900400)
            val contentMode = viewState.contentMode
            val zChanged = startRestartGroup.changed(contentMode)
            var rememberedValue = startRestartGroup.rememberedValue()
            val empty = Composer.Empty
            // The content-mode state is recreated whenever viewState.contentMode changes, so any
            // local change to it is replaced when a new mode arrives.
            if (zChanged || rememberedValue == empty) {
                rememberedValue = mutableStateOf(contentMode)
                startRestartGroup.updateRememberedValue(rememberedValue)
            }
            val contentModeState = rememberedValue as MutableState<*>
            startRestartGroup.endReplaceGroup()
            // The sheet state goes through ScreenSheetState.Saver, with SheetStateDefaults.initial
            // as its starting value.
            val sheetState = SaveableRemember.remember(arrayOf<Any>(), ScreenSheetState.Saver, SheetStateDefaults.initial, startRestartGroup, 3072, 4) as ScreenSheetState
            startRestartGroup.startReplaceGroup(806909673)
            // The mapped handler is rebuilt only when actionHandler reported changed, i.e. (dirty
            // and 0x70) == 32.
            val handlerChanged = (dirty and 0x70) == 32
            var rememberedValue2 = startRestartGroup.rememberedValue()
            if (handlerChanged || rememberedValue2 == empty) {
                rememberedValue2 = ActionMapper(actionHandler, 21)
                startRestartGroup.updateRememberedValue(rememberedValue2)
            }
            val mappedHandler = rememberedValue2 as (Any?) -> Unit
            startRestartGroup.endReplaceGroup()
            // The list state is derived from the current items and the mapped handler, not from
            // the raw actionHandler.
            val lazyListState = WalletListState.remember(viewState.items, mappedHandler, startRestartGroup)
            startRestartGroup.startReplaceGroup(806913804)
            var rememberedValue3 = startRestartGroup.rememberedValue()
            // The visibility flag starts as true and is created once.
            if (rememberedValue3 == empty) {
                rememberedValue3 = mutableStateOf(true)
                startRestartGroup.updateRememberedValue(rememberedValue3)
            }
            val visibleState = rememberedValue3 as MutableState<Boolean>
            startRestartGroup.endReplaceGroup()
            // Every remembered state, the sheet state and the raw actionHandler go into a single
            // content lambda given to the scaffold.
            WalletScaffold.render(null, null, 0L, null, 0f, ComposableLambdas.create(2076590107, WalletMainScreenContent(viewState, sheetState, actionHandler, contentModeState, lazyListState, visibleState), startRestartGroup), startRestartGroup, 0x30000, 31)
            startRestartGroup.endReplaceGroup()
        }
        startRestartGroup.endRestartGroup()?.updateScope(ScreenPreviewLambda(viewState, actionHandler, i, 29))
    }

fun Context.getPreferencesFile(name: String): File {
    val fileName = "$name.preferences_pb"
    // applicationContext is used, so any Context gives the same path: for name "settings" the
    // result is filesDir/datastore/settings.preferences_pb.
    return File(applicationContext.filesDir, "datastore/$fileName")
}
