/*
 * Jetpack Compose UI for ATM fee and withdrawal-limit screens, written directly against the
 * composer, plus a few standalone helpers. Every render function here opens a restart group and
 * merges per-argument change flags into r. It skips its body when the flags and the composer allow
 * it; otherwise it emits layout nodes and children. At the end it registers an updateScope lambda
 * so the runtime can re-run it with the same arguments. Callbacks are cached in replaceable groups
 * through rememberedValue and updateRememberedValue, and are rebuilt only when their inputs
 * change. The remaining functions build border modifiers, look up JVM property signatures from
 * protobuf metadata, and shrink packed float sizes.
 */
package app.ui5

import android.content.Context
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.valnodex.ValnoDexBottomSheetViewState
import app.valnodex.ValnoDexViewState
import app.valnodex.ComposeContentLambda
import app.valnodex.ComposeMessageLambda
import app.valnodex.LimitsDispatchRunner
import app.valnodex.LimitsPairRunner
import app.valnodex.LimitsWrapperRunner
import app.valnodex.NavigationStateLambda
import app.coordinator.Composer
import app.coordinator.ComposerEmpty
import app.coordinator.ComposerImpl
import app.coordinator.ComposerLabels
import app.coordinator.ComposerUtils
import app.coordinator2.DispatchLambda
import app.ui.compose.TextActionFunction
import app.action.invoke.ButtonKt
import app.statements.ui.AccountTypeComponents
import app.statements.ui.ExtensionReflection
import app.statements.ui.LimitProgressBar
import app.statements.ui.ValuePicker
import app.theme.LocalColorTokens
import app.text3.CurrencyFormat
import app.ui.events.EventDispatcher
import app.flow.ScreenContentLambda
import app.garrevo.pad.DispatchingFunction2
import app.directdeposit.share.ComposeBlockLambda
import app.directdeposit.share.WalletScreenContent
import app.conversation.ScreenActionHandler
import chat.state.SsoLogoutClickListener
import app.layout.ColumnMeasure
import app.layout.LayoutArrangements
import app.layout.RowMeasure
import app.layout.SpacerKt
import app.modifiers.BoxLayoutHelper
import app.modifiers.LayoutAlignments
import app.node.ComposeUiNodeSetters
import app.util.HashUtil
import app.lambdas.ComposableLambdas
import app.semantics.SemanticsModifiers
import app.checks.LayoutChecks
import app.outlines.SpacerHelpers
import app.text.TextAlignment
import app.protobuf.ProtoBuf
import app.deserialization.NameResolver
import app.metadata.TypeTable
import app.jvmprotobuf.JvmProtoBuf
import app.jvmprotobuf.JvmPropertySignature
import app.jvmutil.JvmProtoBufUtil
import app.signatures.JvmMemberSignature
import java.math.BigDecimal
import java.util.Locale

/**
 * Draws a picker sheet: a header with a button, a value picker, a hint, and a button whose
 * accessible text adds the formatted selected item. Nothing is emitted when state is null, but the
 * restart scope is still registered.
 */
fun renderFeeSummary(
    state: ValnoDexBottomSheetViewState?,
    onSelect: (Int) -> Unit,
    onClick: () -> Unit,
    onPicked: (Int) -> Unit,
    composer: Composer,
    changed: Int,
) {
    val c = composer as ComposerImpl
    c.startRestartGroup(-1407210264)
    // Each parameter owns a group of change bits: state uses bits 0-2, onSelect bits 3-5, onClick
    // bits 6-8 and onPicked bits 9-11. Each group ORs in 4, 32, 256 or 2048 when the composer
    // reports a change, and 2, 16, 128 or 1024 when it reports none.
    val r = changed or
        (if (c.changed(state)) 4 else 2) or
        (if (c.changed(onSelect)) 32 else 16) or
        (if (c.changed(onClick)) 256 else 128) or
        (if (c.changed(onPicked)) 2048 else 1024)
    // 1171 masks the four "unchanged" bits and bit 0; 1170 means all four are unchanged and bit 0
    // is clear. The body is skipped only in that case and only when the composer is skipping. For
    // example, if state changed, r gets 4 instead of 2, so the masked value is not 1170 and the
    // body runs.
    if ((r and 1171) != 1170 || !c.skipping()) {
        if (state != null) {
            // The Android context is read from the composition local because the subtitle and
            // button text are resolved against it.
            val ctx = c.consume(LocalContext) as Context
            val pad = Modifier
            val colBase = SpacerKt.baseModifier(pad)
            val rm = ColumnMeasure.policy(LayoutArrangements.column, LayoutAlignments.column, c, 0)
            val k = c.compositeKeyHash
            val cl = c.currentCompositionLocalMap()
            val h = BoxLayoutHelper.materialize(c, colBase)
            val fac = ComposeUiNodeSetters.factory
            // Sets up the column node: create it on first insertion or reuse the existing one,
            // then push the measure policy, the composition locals and the modifier into it.
            c.startReusableNode()
            if (c.inserting) c.createNode(fac) else c.useNode()
            ComposerUtils.set(c, ComposeUiNodeSetters.setMeasurePolicy, rm)
            ComposerUtils.set(c, ComposeUiNodeSetters.setCompositionLocals, cl)
            val upd = ComposeUiNodeSetters.setCompositeKeyHash
            // The composite key hash is written only on first insertion or when the remembered
            // hash differs, so an unchanged node is not rewritten on every recomposition.
            if (c.inserting || c.rememberedValue() != k) HashUtil.applyCompositeKeyHash(k, c, k, upd)
            ComposerUtils.set(c, ComposeUiNodeSetters.setModifier, h)
            val fillMod = pad.fillMaxWidth(1.0f)
            val title = AccountTypeComponents.getStringResource(c, 2131952147)
            val sub = state.headerSubtitle.resolve(ctx)
            val buttonLabel = AccountTypeComponents.getStringResource(c, 2131952046)
            // Shifting r by 6 moves onClick's bits (6-8) into bits 12-14, and masking with 57344
            // keeps only that group. For example, a changed onClick sets 256, which becomes 16384
            // after the shift and survives the mask.
            ComposeScreens.header(title, fillMod, buttonLabel, sub, onClick, c, (r shl 6) and 57344 or 48)
            SpacerKt.Spacer(c, pad.height(24.dp))
            val colMod = pad.padding(horizontal = 8.dp)
            val values = state.items
            val sel = state.selectedIndex
            c.startReplaceableGroup(-1126420279)
            // (r and 7168) isolates onPicked's group, and 2048 means the caller reported it
            // changed. Together with a changed state, this decides whether the pick callback must
            // be rebuilt.
            val cd = ((r and 7168) == 2048) or c.changed(state)
            var obj = c.rememberedValue()
            // The callback is also built when nothing is remembered yet (EMPTY), which covers the
            // first composition.
            if (cd || obj == ComposerEmpty.EMPTY) {
                obj = DispatchLambda(23, onPicked, state)
                c.updateRememberedValue(obj)
            }
            c.endReplaceableGroup(false)
            // The picker and the button amount below both read state.selectedIndex, so the
            // selected item and the amount shown stay in step.
            ValuePicker(values, sel, colMod, 0L, 0L, 0L, obj as (Any?) -> Unit, c, 384)
            SpacerKt.Spacer(c, pad.height(8.dp))
            val hintMod = pad.padding(horizontal = 16.dp)
            val hint = state.pickerSubtitle.resolve(ctx)
            TextWithFontAndFamily(hint, hintMod, LocalColorTokens.currentTertiaryContainer(c), TextAlignment(3), 0, 0, null, null, null, null, c, 48, 1008)
            SpacerKt.Spacer(c, pad.height(24.dp))
            val btnText = state.buttonText.resolve(ctx)
            val amount = AccountTypeComponents.getFormattedString(2131951617, arrayOf(state.items[state.selectedIndex]), c)
            // The label and the amount are joined with a single space, and the result is used only
            // for the button's semantics below, not for its visible text.
            val joined = ComposerLabels.concat(btnText, " ", amount)
            val btnMod = pad.padding(horizontal = 16.dp)
            c.startReplaceableGroup(-1126392271)
            // The semantics lambda is keyed on the joined string, so it is rebuilt only when the
            // label or the amount text changes.
            val cd2 = c.changedValue(joined)
            var obj2 = c.rememberedValue()
            if (cd2 || obj2 == ComposerEmpty.EMPTY) {
                obj2 = TextActionFunction(joined, 7)
                c.updateRememberedValue(obj2)
            }
            c.endReplaceableGroup(false)
            val clickMod = SemanticsModifiers.semantics(btnMod, obj2 as (Any?) -> Unit)
            c.startReplaceableGroup(-1126387683)
            // (r and 112) == 32 means onSelect's group reports a change; a changed state also
            // forces the click listener to be rebuilt.
            val cd3 = (r and 112) == 32
            val cd4 = c.changed(state) or cd3
            var obj3 = c.rememberedValue()
            if (cd4 || obj3 == ComposerEmpty.EMPTY) {
                obj3 = SsoLogoutClickListener(11, onSelect, state)
                c.updateRememberedValue(obj3)
            }
            c.endReplaceableGroup(false)
            // The visible button text is btnText alone; the amount reaches only the semantics
            // modifier through clickMod.
            ButtonKt.TextButton(btnText, obj3 as () -> Unit, clickMod, null, false, false, 0L, c, 0, 248)
            SpacerHelpers.spacerThenEnd(pad, 16f, c, true)
        }
    } else c.skipToGroupEnd()
    val scope = c.endRestartGroup()
    // The scope keeps the original changed value, not r, so a restart recomputes the change bits
    // from scratch.
    if (scope != null) scope.updateScope = ComposeBlockLambda(state, onSelect, onClick, onPicked, changed, 2)
}

/**
 * Composes the fee bottom sheet from three remembered content lambdas, then a separate selection
 * section shown or hidden by viewState.showBottomSheet.
 */
fun renderFeeScreen(
    viewState: ValnoDexViewState,
    actionHandler: (Int) -> Unit,
    composer: Composer,
    changed: Int,
) {
    val c = composer as ComposerImpl
    c.startRestartGroup(1528295798)
    val r = changed or
        (if (c.changed(viewState)) 4 else 2) or
        (if (c.changed(actionHandler)) 32 else 16)
    // Mask 19 covers bit 0 and the "unchanged" bits of both parameters; 18 means both are
    // unchanged, which is the only case where skipping is allowed.
    if ((r and 19) != 18 || !c.skipping()) {
        // Each content lambda is remembered under its own key, so the three slots stay distinct in
        // the slot table.
        val content1 = ComposableLambdas.remember(457164801, ComposeContentLambda(viewState, actionHandler, 0), c)
        val content2 = ComposableLambdas.remember(1206231470, WalletScreenContent(actionHandler, 5), c)
        val content3 = ComposableLambdas.remember(1616841836, ComposeMessageLambda(viewState, 0), c)
        AppBottomSheet.render(content1, null, false, content2, null, content3, 0L, null, null, null, 0f, c, 199686, 0, 2006)
        val bottomContent = ComposableLambdas.remember(71438383, ComposeContentLambda(viewState, actionHandler, 1), c)
        c.startReplaceableGroup(377938118)
        // The dismiss dispatcher depends only on actionHandler, so it is rebuilt only when
        // actionHandler's group (bits 3-5) reports a change, that is, when the value is 32.
        val cd = (r and 112) == 32
        var objh = c.rememberedValue()
        if (cd || objh == ComposerEmpty.EMPTY) {
            objh = EventDispatcher(actionHandler, 3)
            c.updateRememberedValue(objh)
        }
        c.endReplaceableGroup(false)
        EmployerSelectionSection(viewState.showBottomSheet, bottomContent, objh as () -> Unit, null, c, 48)
    } else c.skipToGroupEnd()
    val scope = c.endRestartGroup()
    // The last argument of LimitsPairRunner selects which function restarts; renderValnoDex
    // registers the same runner with 1.
    if (scope != null) scope.updateScope = LimitsPairRunner(viewState, actionHandler, changed, 0)
}

/**
 * Shows an uppercased title and, when in-network fee info is present, a withdrawals-left row, a
 * progress bar and a fee line. Otherwise only the title is shown.
 */
fun renderInNetworkFee(
    viewState: ValnoDexViewState,
    composer: Composer,
    changed: Int,
) {
    val c = composer as ComposerImpl
    c.startRestartGroup(-749630359)
    val r = changed or
        (if (c.changed(viewState)) 4 else 2)
    // With one parameter, the mask is 3 and 2 means viewState is unchanged and bit 0 is clear.
    if ((r and 3) != 2 || !c.skipping()) {
        val pad = Modifier
        val rm = ColumnMeasure.policy(LayoutArrangements.column, LayoutAlignments.column, c, 0)
        val k = c.compositeKeyHash
        val cl = c.currentCompositionLocalMap()
        val h = BoxLayoutHelper.materialize(c, pad)
        val fac = ComposeUiNodeSetters.factory
        c.startReusableNode()
        if (c.inserting) c.createNode(fac) else c.useNode()
        ComposerUtils.set(c, ComposeUiNodeSetters.setMeasurePolicy, rm)
        ComposerUtils.set(c, ComposeUiNodeSetters.setCompositionLocals, cl)
        val upd = ComposeUiNodeSetters.setCompositeKeyHash
        if (c.inserting || c.rememberedValue() != k) HashUtil.applyCompositeKeyHash(k, c, k, upd)
        ComposerUtils.set(c, ComposeUiNodeSetters.setModifier, h)
        val title = AccountTypeComponents.getStringResource(c, 2131952498)
        // Locale.ROOT keeps the uppercasing independent of the device language.
        val upper = title.uppercase(Locale.ROOT)
        HeaderText(upper, null, LocalColorTokens.currentTertiaryContainer(c), null, 0, 0, null, null, null, c, 0, 1018)
        SpacerKt.Spacer(c, pad.height(16.dp))
        val inNet = viewState.inNetworkAtmFeeInfo
        c.startReplaceableGroup(172841557)
        // The replaceable group wraps the optional rows, so their slots are inserted or removed as
        // a unit when the fee info appears or disappears.
        if (inNet != null) {
            // The literal 0 passes no change bits, so the row compares its value argument itself.
            renderLabelValueRow(2131952801, 0, c, viewState.withdrawalsLeft)
            SpacerKt.Spacer(c, pad.height(8.dp))
            val pct = viewState.withdrawalPercentage
            val primary = LocalColorTokens.currentPrimary(c)
            val onSurfaceVariant = LocalColorTokens.currentOnSurfaceVariant(c)
            val message = AccountTypeComponents.getFormattedString(2131951771, arrayOf(viewState.inNetworkAtmFeeInfo.currentInNetworkCount), c)
            val content = ComposableLambdas.remember(-1299920189, ScreenContentLambda(inNet, 6), c)
            LimitProgressBar(pct, primary, null, 0, onSurfaceVariant, content, message, c, 196608)
            SpacerKt.Spacer(c, pad.height(16.dp))
            // The fee line formats the free count as given and the fee through formatCents; the
            // field name suggests the fee is stored in cents.
            val feeText = AccountTypeComponents.getFormattedString(2131952574, arrayOf(inNet.freeInNetwork, CurrencyFormat.formatCents(inNet.inNetworkFee)), c)
            TextWithFontAndFamily(feeText, null, LocalColorTokens.currentTertiaryContainer(c), null, 0, 0, null, null, null, null, c, 0, 1018)
        }
        c.endReplaceableGroup(false)
        // Closes the column node opened with startReusableNode above.
        c.endReplaceableGroup(true)
    } else c.skipToGroupEnd()
    val scope = c.endRestartGroup()
    if (scope != null) scope.updateScope = DispatchingFunction2(viewState, changed, 3)
}

/**
 * Lays out one row with the resource label taking the remaining width and the formatted value
 * after it; the whole row is merged into a single semantics node.
 */
fun renderLabelValueRow(
    labelRes: Int,
    changed: Int,
    composer: Composer,
    value: String,
) {
    val c = composer as ComposerImpl
    c.startRestartGroup(-116700067)
    // Change bits come from value in bits 0-2 and labelRes in bits 3-5, even though value is the
    // last parameter in the signature.
    val r = (if (c.changedValue(value)) 4 else 2) or
        changed or
        (if (c.changedInt(labelRes)) 32 else 16)
    if ((r and 19) != 18 || !c.skipping()) {
        // The label is resolved here only to build the merged accessibility text; the visible
        // label is resolved again at the row text below.
        val label = AccountTypeComponents.getStringResource(c, labelRes)
        val valText = AccountTypeComponents.getFormattedString(2131951769, arrayOf(value), c)
        val joined = ComposerLabels.concat(label, " ", valText)
        val pad = Modifier
        val fillMod = pad.fillMaxWidth(1.0f)
        c.startReplaceableGroup(1045717807)
        val cd = c.changedValue(joined)
        var obj = c.rememberedValue()
        if (cd || obj == ComposerEmpty.EMPTY) {
            obj = TextActionFunction(joined, 6)
            c.updateRememberedValue(obj)
        }
        c.endReplaceableGroup(false)
        // Merging descendants with the joined label and value makes the row read as one phrase.
        val rowMod = SemanticsModifiers.mergedSemantics(fillMod, true, obj as (Any?) -> Unit)
        val rm = RowMeasure.policy(LayoutArrangements.labelValueRow, LayoutAlignments.labelValueRow, c, 54)
        val k = c.compositeKeyHash
        val cl = c.currentCompositionLocalMap()
        val h = BoxLayoutHelper.materialize(c, rowMod)
        val fac = ComposeUiNodeSetters.factory
        c.startReusableNode()
        if (c.inserting) c.createNode(fac) else c.useNode()
        ComposerUtils.set(c, ComposeUiNodeSetters.setMeasurePolicy, rm)
        ComposerUtils.set(c, ComposeUiNodeSetters.setCompositionLocals, cl)
        val upd = ComposeUiNodeSetters.setCompositeKeyHash
        if (c.inserting || c.rememberedValue() != k) HashUtil.applyCompositeKeyHash(k, c, k, upd)
        ComposerUtils.set(c, ComposeUiNodeSetters.setModifier, h)
        // The weight is a constant, so this check never fails.
        if (!(1.0f > 0.0)) {
            LayoutChecks.fail("invalid weight; must be greater than zero")
        }
        // A weight of 1 with fill set to true gives the label all width the value does not take.
        val wMod = LayoutWeightElement(1.0f, true)
        c.startReplaceableGroup(-1487524495)
        var obj2 = c.rememberedValue()
        // Neither semantics lambda takes inputs, so each one is created once and never rebuilt.
        if (obj2 == ComposerEmpty.EMPTY) {
            obj2 = NavigationStateLambda(1)
            c.updateRememberedValue(obj2)
        }
        c.endReplaceableGroup(false)
        val labelClickMod = SemanticsModifiers.semantics(wMod, obj2 as (Any?) -> Unit)
        RowText(AccountTypeComponents.getStringResource(c, labelRes), labelClickMod, 0L, 0, null, c, 0, 28)
        c.startReplaceableGroup(-1487519791)
        var obj3 = c.rememberedValue()
        if (obj3 == ComposerEmpty.EMPTY) {
            obj3 = NavigationStateLambda(2)
            c.updateRememberedValue(obj3)
        }
        c.endReplaceableGroup(false)
        val valClickMod = SemanticsModifiers.semantics(pad, obj3 as (Any?) -> Unit)
        RowText(AccountTypeComponents.getFormattedString(2131951769, arrayOf(value), c), valClickMod, 0L, 0, null, c, 0, 28)
        c.endReplaceableGroup(true)
    } else c.skipToGroupEnd()
    val scope = c.endRestartGroup()
    // The runner stores value, labelRes and changed in the order this function's parameters are
    // read above.
    if (scope != null) scope.updateScope = LimitsWrapperRunner(value, labelRes, changed)
}

/**
 * Shows two strings side by side in a full-width row inside a column; the row's accessible text is
 * both strings formatted into one resource string.
 */
fun renderKeyValueRow(
    label1: String,
    label2: String,
    composer: Composer,
    changed: Int,
) {
    val c = composer as ComposerImpl
    c.startRestartGroup(1275187710)
    val r = changed or
        (if (c.changedValue(label1)) 4 else 2) or
        (if (c.changedValue(label2)) 32 else 16) or
        // The constant 384 sets bit 7, which marks the third slot as unchanged, so only label1 and
        // label2 decide skipping.
        384
    // Mask 147 covers bit 0 and the "unchanged" bits of the first three slots; 146 means all three
    // are unchanged.
    if ((r and 147) != 146 || !c.skipping()) {
        val combined = AccountTypeComponents.getFormattedString(2131951633, arrayOf(label1, label2), c)
        val pad = Modifier
        val rm = ColumnMeasure.policy(LayoutArrangements.column, LayoutAlignments.column, c, 0)
        val k = c.compositeKeyHash
        val cl = c.currentCompositionLocalMap()
        val h = BoxLayoutHelper.materialize(c, pad)
        val fac = ComposeUiNodeSetters.factory
        c.startReusableNode()
        if (c.inserting) c.createNode(fac) else c.useNode()
        ComposerUtils.set(c, ComposeUiNodeSetters.setMeasurePolicy, rm)
        ComposerUtils.set(c, ComposeUiNodeSetters.setCompositionLocals, cl)
        val upd = ComposeUiNodeSetters.setCompositeKeyHash
        if (c.inserting || c.rememberedValue() != k) HashUtil.applyCompositeKeyHash(k, c, k, upd)
        ComposerUtils.set(c, ComposeUiNodeSetters.setModifier, h)
        // This group is opened and closed with nothing inside it.
        c.startReplaceableGroup(-1226029230)
        c.endReplaceableGroup(false)
        val fillMod = pad.fillMaxWidth(1.0f)
        c.startReplaceableGroup(-1226021216)
        val cd = c.changedValue(combined)
        var obj = c.rememberedValue()
        if (cd || obj == ComposerEmpty.EMPTY) {
            obj = TextActionFunction(combined, 8)
            c.updateRememberedValue(obj)
        }
        c.endReplaceableGroup(false)
        val rowMod = SemanticsModifiers.mergedSemantics(fillMod, true, obj as (Any?) -> Unit)
        // The row reuses the factory and the key-hash setter fetched for the column, but it gets
        // its own measure policy, locals, hash and modifier.
        val rm2 = RowMeasure.policy(LayoutArrangements.keyValueRow, LayoutAlignments.keyValueRow, c, 6)
        val k2 = c.compositeKeyHash
        val cl2 = c.currentCompositionLocalMap()
        val h2 = BoxLayoutHelper.materialize(c, rowMod)
        c.startReusableNode()
        if (c.inserting) c.createNode(fac) else c.useNode()
        ComposerUtils.set(c, ComposeUiNodeSetters.setMeasurePolicy, rm2)
        ComposerUtils.set(c, ComposeUiNodeSetters.setCompositionLocals, cl2)
        if (c.inserting || c.rememberedValue() != k2) HashUtil.applyCompositeKeyHash(k2, c, k2, upd)
        ComposerUtils.set(c, ComposeUiNodeSetters.setModifier, h2)
        c.startReplaceableGroup(-1022009158)
        var obj2 = c.rememberedValue()
        if (obj2 == ComposerEmpty.EMPTY) {
            obj2 = ScreenActionHandler(29)
            c.updateRememberedValue(obj2)
        }
        c.endReplaceableGroup(false)
        val m1 = SemanticsModifiers.semantics(pad, obj2 as (Any?) -> Unit)
        val c1 = LocalColorTokens.currentTertiaryContainer(c)
        // r and 14 forwards label1's bits 1-3 to the text's first slot.
        TextWithFontAndFamily(label1, m1, c1, TextAlignment(5), 0, 0, null, null, null, null, c, r and 14, 1008)
        c.startReplaceableGroup(-1022002054)
        var obj3 = c.rememberedValue()
        if (obj3 == ComposerEmpty.EMPTY) {
            obj3 = NavigationStateLambda(0)
            c.updateRememberedValue(obj3)
        }
        c.endReplaceableGroup(false)
        val m2 = SemanticsModifiers.semantics(pad, obj3 as (Any?) -> Unit)
        val c2 = LocalColorTokens.currentTertiaryContainer(c)
        // The shift moves label2's bits from 4-6 down to 1-3. For example, a changed label2 sets
        // 32, and (32 shr 3) and 14 gives 4.
        TextWithFontAndFamily(label2, m2, c2, TextAlignment(6), 0, 0, null, null, null, null, c, (r shr 3) and 14, 1008)
        c.endReplaceableGroup(true)
        c.endReplaceableGroup(true)
    } else c.skipToGroupEnd()
    val scope = c.endRestartGroup()
    // The runner receives changed first and the two labels last, which does not match this
    // function's parameter order.
    if (scope != null) scope.updateScope = LimitsDispatchRunner(changed, 0, label1, label2)
}

/**
 * Shows a daily and a monthly limit section, each with a used-amount row and a progress bar, and a
 * request button between them, followed by trailing text.
 */
fun renderValnoDex(
    viewState: ValnoDexViewState,
    actionHandler: (Int) -> Unit,
    composer: Composer,
    changed: Int,
) {
    val c = composer as ComposerImpl
    c.startRestartGroup(2008935339)
    val r = changed or
        (if (c.changed(viewState)) 4 else 2) or
        (if (c.changed(actionHandler)) 32 else 16)
    // The same skip test as renderFeeScreen: 18 under mask 19 means viewState and actionHandler
    // are both unchanged.
    if ((r and 19) != 18 || !c.skipping()) {
        val pad = Modifier
        val rm = ColumnMeasure.policy(LayoutArrangements.column, LayoutAlignments.column, c, 0)
        val k = c.compositeKeyHash
        val cl = c.currentCompositionLocalMap()
        val h = BoxLayoutHelper.materialize(c, pad)
        val fac = ComposeUiNodeSetters.factory
        c.startReusableNode()
        if (c.inserting) c.createNode(fac) else c.useNode()
        ComposerUtils.set(c, ComposeUiNodeSetters.setMeasurePolicy, rm)
        ComposerUtils.set(c, ComposeUiNodeSetters.setCompositionLocals, cl)
        val upd = ComposeUiNodeSetters.setCompositeKeyHash
        if (c.inserting || c.rememberedValue() != k) HashUtil.applyCompositeKeyHash(k, c, k, upd)
        ComposerUtils.set(c, ComposeUiNodeSetters.setModifier, h)
        val title = AccountTypeComponents.getStringResource(c, 2131951808)
        val upper = title.uppercase(Locale.ROOT)
        HeaderText(upper, null, LocalColorTokens.currentTertiaryContainer(c), null, 0, 0, null, null, null, c, 0, 1018)
        SpacerKt.Spacer(c, pad.height(8.dp))
        val dl = viewState.dailyLimit
        // The used amount is the limit value minus the available amount.
        val dv = dl.value.subtract(dl.availableAmount)
        // Clamping at zero keeps the used amount from going negative. For example, value 500 and
        // available 120 give 380, while available 600 gives -100, which is shown as 0.
        val dm = BigDecimal.ZERO.max(dv)
        renderLabelValueRow(2131952144, 0, c, CurrencyFormat.formatDecimal(dm))
        SpacerKt.Spacer(c, pad.height(4.dp))
        // The bar's fill comes from usagePercent directly, not from the clamped amount above.
        val dp = viewState.dailyLimit.usagePercent
        val pcol = LocalColorTokens.currentPrimary(c)
        val ecol = LocalColorTokens.currentOnError(c)
        val dcontent = ComposableLambdas.remember(-958601165, ComposeMessageLambda(viewState, 1), c)
        // The bar message shows the amount still available, whereas the row above shows the amount
        // used.
        val dmsg = AccountTypeComponents.getFormattedString(2131951771, arrayOf(CurrencyFormat.formatDecimal(viewState.dailyLimit.availableAmount)), c)
        LimitProgressBar(dp, pcol, null, 0, ecol, dcontent, dmsg, c, 196608)
        val reqLabel = AccountTypeComponents.getStringResource(c, 2131951755)
        c.startReplaceableGroup(400905112)
        // The request listener captures both actionHandler and viewState, so a change in either
        // one rebuilds it.
        val cd5 = (r and 112) == 32
        val cd6 = c.changed(viewState) or cd5
        var objh = c.rememberedValue()
        if (cd6 || objh == ComposerEmpty.EMPTY) {
            objh = SsoLogoutClickListener(12, actionHandler, viewState)
            c.updateRememberedValue(objh)
        }
        c.endReplaceableGroup(false)
        AppButton.render(reqLabel, objh as () -> Unit, null, false, null, null, false, false, null, false, c, 0, 1020)
        SpacerKt.Spacer(c, pad.height(16.dp))
        val ml = viewState.monthlyLimit
        // The monthly section repeats the daily calculation: value minus available, clamped at
        // zero.
        val mv = ml.value.subtract(ml.availableAmount)
        val mm = BigDecimal.ZERO.max(mv)
        renderLabelValueRow(2131952795, 0, c, CurrencyFormat.formatDecimal(mm))
        SpacerKt.Spacer(c, pad.height(8.dp))
        val mp = ml.usagePercent
        val mpcol = LocalColorTokens.currentPrimary(c)
        val mecol = LocalColorTokens.currentOnError(c)
        val mmsg = AccountTypeComponents.getFormattedString(2131951771, arrayOf(CurrencyFormat.formatDecimal(ml.availableAmount)), c)
        val mcontent = ComposableLambdas.remember(-2000485206, ComposeMessageLambda(viewState, 2), c)
        LimitProgressBar(mp, mpcol, null, 0, mecol, mcontent, mmsg, c, 196608)
        // spacerThenString places a 16-unit spacer and returns the resource string, which is then
        // drawn as text.
        TextWithFontAndFamily(SpacerHelpers.spacerThenString(pad, 16f, c, 2131951719, c), null, LocalColorTokens.currentTertiaryContainer(c), null, 0, 0, null, null, null, null, c, 0, 1018)
        c.endReplaceableGroup(true)
    } else c.skipToGroupEnd()
    val scope = c.endRestartGroup()
    // The last argument, 1, lets the shared runner restart this function rather than
    // renderFeeScreen.
    if (scope != null) scope.updateScope = LimitsPairRunner(viewState, actionHandler, changed, 1)
}

/**
 * Wraps the color in a SolidColor brush and delegates to withBorderModifier.
 */
fun withBorder(modifier: Modifier, width: Dp, color: Color, shape: Shape): Modifier {
    return withBorderModifier(modifier, width, SolidColor(color), shape)
}

/**
 * The border element is appended after the existing chain, so modifiers already in it apply before
 * the border.
 */
fun withBorderModifier(modifier: Modifier, width: Dp, brush: SolidColor, shape: Shape): Modifier {
    return modifier.then(BorderModifierNodeElement(width, brush, shape))
}

/**
 * Returns a JVM signature for a property only when the property-signature extension is present. It
 * uses the field signature when preferField is set, or the synthetic method when
 * preferSyntheticMethod is set and bit 2 of the flags is present.
 */
fun getSignatureFromProto(
    proto: ProtoBuf.Property,
    nameResolver: NameResolver,
    typeTable: TypeTable,
    preferField: Boolean,
    preferSyntheticMethod: Boolean,
    isInline: Boolean,
): JvmMemberSignature? {
    // A missing extension gives null, and the function then returns null without trying either
    // lookup.
    val jvmProp = ExtensionReflection.getExtensionOrNull<ProtoBuf.Property, JvmPropertySignature?>(proto, JvmProtoBuf.propertySignature)
    if (jvmProp != null) {
        // The two branches exclude each other: with preferField true, the synthetic method is
        // never tried, even when the field lookup finds nothing.
        if (preferField) {
            val fieldSig = JvmProtoBufUtil.getJvmFieldSignature(proto, nameResolver, typeTable, isInline)
            if (fieldSig != null) return JvmMemberSignatureKt.toJvmMemberSignature(fieldSig)
        } else if (preferSyntheticMethod && (jvmProp.flags and 2) == 2) {
            val synth = jvmProp.syntheticMethod
            val name = nameResolver.getString(synth.name)
            val descriptor = nameResolver.getString(synth.desc)
            // The signature is the plain concatenation of the name and the descriptor, for example
            // "getX" and "()I" give "getX()I".
            return JvmMemberSignature(name + descriptor)
        }
    }
    // Null is returned in every case that the branches above do not handle.
    return null
}

// Bit 8 of flags turns the field lookup off, bit 16 the synthetic-method lookup.
fun getSignatureFromProtoDefaults(
    proto: ProtoBuf.Property,
    nameResolver: NameResolver,
    typeTable: TypeTable,
    flags: Int,
): JvmMemberSignature? {
    // Worked cases: flags 0 gives preferField true, so only the field is tried. Flags 8 turns that
    // off and leaves the synthetic method enabled. Flags 24 disables both, so the result is always
    // null. isInline is fixed to true.
    return getSignatureFromProto(
        proto = proto,
        nameResolver = nameResolver,
        typeTable = typeTable,
        preferField = (flags and 8) == 0,
        preferSyntheticMethod = (flags and 16) == 0,
        isInline = true,
    )
}

// Width and height are packed as float bits in the high and low halves; both shrink by inset, not below zero.
fun deflateSize(inset: Float, packed: Long): Long {
    // Worked example: width 10 and height 3 with inset 4 give width 6 and height 0, because 3
    // minus 4 clamps to zero.
    val oldW = Float.fromBits((packed shr 32).toInt())
    val oldH = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
    // The inset is subtracted once per dimension, not once per side.
    val newW = Math.max(0.0f, oldW - inset)
    val newH = Math.max(0.0f, oldH - inset)
    // Masking the height bits with 0xFFFFFFFF stops sign extension of a negative Int from
    // overwriting the width half.
    return (newW.toRawBits().toLong() shl 32) or (newH.toRawBits().toLong() and 0xFFFFFFFFL)
}
