/*
 * Emits composable UI for one of six variants chosen by kind, all drawing on the one text given at
 * construction: a caption, a heading block, body text, a row with a trailing arrow, four code
 * entry cells, or a button label. Each branch casts its arguments to a scope, a Composer and an
 * Int of change flags. It skips the whole body when the flags and the composer allow it. Otherwise
 * it builds layout nodes by hand: it starts a reusable node, creates it when inserting or reuses
 * it otherwise, then sets the measure policy, composition locals, composite key hash and modifier.
 * Every start call must be matched by an endGroup in reverse order, or the composer's group
 * structure falls out of step.
 */
package app.locationsearch

import app.account.selmezo.cellHeight
import app.account.selmezo.cellShape
import app.account.selmezo.cellSpacing
import app.account.selmezo.cellWidth
import app.basictext.BasicTexts
import app.basictext.TextAutoSizes
import app.coordinator.Composer
import app.coordinator.ComposerEmpty
import app.coordinator.ComposerImpl
import app.coordinator.ComposerUtils
import app.graphics.Color
import app.graphics.ColorProducer
import app.layout.Arrangements
import app.layout.Boxes
import app.layout.ColumnMeasurePolicies
import app.layout.ColumnScope
import app.layout.RowMeasurePolicies
import app.layout.RowScope
import app.modifier.Alignment
import app.modifier.ModifierCompanion
import app.modifier.ModifierMaterializer
import app.node.ComposeUiNodeSetters
import app.screens.LongProvider
import app.statements.ui.AccountTypeComponents
import app.statements.ui.ShadowModifiers
import app.strings.StringUtils2
import app.textformat.TextAlign
import app.theme.LocalColorTokens
import app.theme.LocalTypography
import app.ui5.AppTexts
import app.ui5.ArrowIcons
import app.ui5.BorderModifiers
import app.ui5.TextUnits
import app.util.HashUtil

/**
 * Composable content lambdas (card texts, a heading block, a row with an arrow,
 * the four code entry cells and a text button label), selected by [kind].
 */
class ComposeLambda(
    @JvmField val text: String?,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * p1 is the receiving scope and is only type-checked, p2 must be a ComposerImpl, and p3
     * carries the change flags as a Number. Output happens through the composer, and the return
     * value is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            // Card content: padded text
            0 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Worked example: changed 16 masks to 16, so the body is skipped if the composer
                // is skipping. Changed 17 masks to 17, so the text is always emitted.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val padding = androidx.compose.foundation.layout.a_2.l(ModifierCompanion.instance, 8f)
                    AppTexts.captionText(text, padding, 0L, null, 0, 0, null, null, null, composer, 48, 1020)
                }
            }
            // Heading from resources followed by the text, shown only when the text is present
            1 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val text = this.text
                    // When text is null nothing is emitted, not even the heading. No node is
                    // opened in that case, so no endGroup is called either.
                    if (text != null) {
                        val modifier = ModifierCompanion.instance
                        val topPadding = androidx.compose.foundation.layout.a_2.p(
                            androidx.compose.foundation.layout.c_2.c,
                            0f, 64f, 0f, 0f, 13
                        )
                        // The column stacks its children from the top and aligns them to the start
                        // edge.
                        val policy = ColumnMeasurePolicies.columnMeasurePolicy(Arrangements.top, Alignment.start, composer, 0)
                        val impl = composer as ComposerImpl
                        val keyHash = impl.compoundKeyHash
                        val locals = impl.currentCompositionLocalMap()
                        val materialized = ModifierMaterializer.materialize(composer, topPadding)
                        val factory = ComposeUiNodeSetters.nodeFactory
                        impl.startReusableNode()
                        // On first composition the composer is inserting and must create the node.
                        // On recomposition the existing node is reused, which keeps the node tree
                        // in step with the groups.
                        if (impl.inserting) {
                            impl.createNode(factory)
                        } else {
                            impl.useNode()
                        }
                        ComposerUtils.set(composer, ComposeUiNodeSetters.setMeasurePolicy, policy)
                        ComposerUtils.set(composer, ComposeUiNodeSetters.setCompositionLocalMap, locals)
                        val setKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                        // The key hash is written only when inserting or when the remembered value
                        // differs from the current hash. This avoids setting it again on every
                        // recomposition.
                        if (impl.inserting || impl.rememberedValue() != keyHash) {
                            HashUtil.applyCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                        }
                        ComposerUtils.set(composer, ComposeUiNodeSetters.setModifier, materialized)
                        // The heading string is looked up by its resource id through the composer,
                        // before the passed text is shown.
                        val heading = AccountTypeComponents.getStringResource(composer, 2131952221)
                        val horizontalPadding = 16f
                        // The heading and the text both use the same horizontalPadding value of
                        // 16, so they line up under each other inside the column.
                        AppTexts.bodyText(
                            heading,
                            androidx.compose.foundation.layout.a_2.n(modifier, horizontalPadding, 0f, 2),
                            0L, null, 0, 0, null, null, composer, 48, 1020
                        )
                        AppTexts.emphasisText(
                            text,
                            androidx.compose.foundation.layout.a_2.n(modifier, horizontalPadding, 0f, 2),
                            0L, null, 0, 0, null, null, null, null, composer, 48, 1020
                        )
                        // Closes the column node, and must come after both texts so that they
                        // become its children.
                        impl.endGroup(true)
                    }
                }
            }
            // Card content: text with horizontal and vertical padding
            2 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val padding = androidx.compose.foundation.layout.a_2.m(ModifierCompanion.instance, 16f, 8f)
                    // Unlike kind 0, bodyText gets 0 rather than 48 as its first flag argument
                    // here.
                    AppTexts.bodyText(text, padding, 0L, null, 0, 0, null, null, composer, 0, 1020)
                }
            }
            // Card content: full-width row with the text and a trailing arrow
            3 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = ModifierCompanion.instance
                    val fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1f)
                    val centerVertically = Alignment.centerVertically
                    // spaceBetween pushes the text to the start and the arrow to the far end of
                    // the row, and both are centered vertically.
                    val policy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.spaceBetween, centerVertically, composer, 54)
                    val impl = composer as ComposerImpl
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, fullWidth)
                    val factory = ComposeUiNodeSetters.nodeFactory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposerUtils.set(composer, ComposeUiNodeSetters.setMeasurePolicy, policy)
                    ComposerUtils.set(composer, ComposeUiNodeSetters.setCompositionLocalMap, locals)
                    val setKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        HashUtil.applyCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposerUtils.set(composer, ComposeUiNodeSetters.setModifier, materialized)
                    val startPadding = androidx.compose.foundation.layout.a_2.p(modifier, 12f, 0f, 0f, 0f, 14)
                    // The text and the arrow both take the theme's secondary content color, which
                    // is read separately for each call.
                    val contentColor = LocalColorTokens.secondaryContent(composer)
                    AppTexts.bodyText(text, startPadding, contentColor, null, 0, 0, null, null, composer, 48, 1016)
                    ArrowIcons.arrowIcon(null, LocalColorTokens.secondaryContent(composer), null, composer, 0, 5)
                    // Closes the row node opened above so that the text and the arrow are its
                    // children.
                    impl.endGroup(true)
                }
            }
            // Four code entry cells; filled cells get other colors and a shadow
            4 -> {
                // Here the scope is a two-argument function and is only type-checked.
                p1 as Function2<*, *, *>
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = ModifierCompanion.instance
                    val width = cellWidth
                    val spacing = cellSpacing
                    // The row is four times cell width plus spacing across, at cell height. For
                    // example, width 48 and spacing 8 give (48 + 8) * 4 = 224.
                    val rowSize = androidx.compose.foundation.layout.c_2.m(modifier, (width + spacing) * 4, cellHeight)
                    val policy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.spacedBy(spacing), Alignment.top, composer, 6)
                    val impl = composer as ComposerImpl
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, rowSize)
                    val factory = ComposeUiNodeSetters.nodeFactory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposerUtils.set(composer, ComposeUiNodeSetters.setMeasurePolicy, policy)
                    ComposerUtils.set(composer, ComposeUiNodeSetters.setCompositionLocalMap, locals)
                    val rowKeyHashSetter = ComposeUiNodeSetters.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        HashUtil.applyCompositeKeyHash(keyHash, impl, keyHash, rowKeyHashSetter)
                    }
                    ComposerUtils.set(composer, ComposeUiNodeSetters.setModifier, materialized)
                    // Opens the group that wraps all the cell nodes. The endGroup(false) after the
                    // loop closes it.
                    impl.startReplaceGroup(-949473466)
                    // Exactly four cells are drawn whatever the length of text, so any character
                    // after the fourth is never shown.
                    for (index in 0 until 4) {
                        val character = StringUtils2.charAtOrNull(index, text)
                        // Where charAtOrNull gives null, the digit is the empty string and the
                        // cell is drawn in the empty style below.
                        val digit = character?.toString() ?: ""
                        val colors: Triple<Color, Color, Boolean>
                        // An empty cell gets a surface background, an outline border and no
                        // shadow. A filled cell gets the filled surface background, a surface
                        // border and a shadow. Each choice sits in its own replace group with its
                        // own key, so switching between empty and filled replaces that group.
                        if (digit.length == 0) {
                            impl.startReplaceGroup(1461934650)
                            val background = LocalColorTokens.surface(composer)
                            val backgroundColor = Color(background)
                            val border = LocalColorTokens.outline(composer)
                            val borderColor = Color(border)
                            val showShadow = false
                            colors = Triple(backgroundColor, borderColor, showShadow)
                            impl.endGroup(false)
                        } else {
                            impl.startReplaceGroup(1462037880)
                            val background = LocalColorTokens.surfaceFilled(composer)
                            val backgroundColor = Color(background)
                            val border = LocalColorTokens.surface(composer)
                            val borderColor = Color(border)
                            val showShadow = true
                            colors = Triple(backgroundColor, borderColor, showShadow)
                            impl.endGroup(false)
                        }
                        // The chosen colors are unpacked to raw values for the background and
                        // border modifiers below.
                        val background = colors.first.value
                        val border = colors.second.value
                        val showShadow = colors.third
                        val cellWidthValue = cellWidth
                        val cellHeightValue = cellHeight
                        val cellSize = androidx.compose.foundation.layout.c_2.m(modifier, cellWidthValue, cellHeightValue)
                        val center = Alignment.center
                        // Each cell is an outer centered box holding two children: an optional
                        // shadow box, then the bordered inner box that holds the digit. Because of
                        // this order, the inner box is drawn over the shadow.
                        val boxPolicy = Boxes.boxMeasurePolicy(center, false)
                        val cellKeyHash = impl.compoundKeyHash
                        val cellLocals = impl.currentCompositionLocalMap()
                        val cellModifier = ModifierMaterializer.materialize(composer, cellSize)
                        val cellFactory = ComposeUiNodeSetters.nodeFactory
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(cellFactory)
                        } else {
                            impl.useNode()
                        }
                        val setMeasurePolicy = ComposeUiNodeSetters.setMeasurePolicy
                        ComposerUtils.set(composer, setMeasurePolicy, boxPolicy)
                        val setLocals = ComposeUiNodeSetters.setCompositionLocalMap
                        ComposerUtils.set(composer, setLocals, cellLocals)
                        val setKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                        if (impl.inserting || impl.rememberedValue() != cellKeyHash) {
                            HashUtil.applyCompositeKeyHash(cellKeyHash, impl, cellKeyHash, setKeyHash)
                        }
                        val setModifier = ComposeUiNodeSetters.setModifier
                        ComposerUtils.set(composer, setModifier, cellModifier)
                        // The shadow has its own replace group so it can appear or vanish as the
                        // digit changes, without shifting the slots of the inner box that follows.
                        impl.startReplaceGroup(1359655087)
                        if (showShadow) {
                            val shadowSize = androidx.compose.foundation.layout.c_2.m(modifier, cellWidthValue, cellHeightValue)
                            val shape = cellShape
                            // The shadow box has the same size and cellShape as the cell. It is
                            // given 16 and the accent color for both of its color arguments.
                            Boxes.emptyBox(
                                ShadowModifiers.shadow(
                                    shadowSize, 16f, shape,
                                    LocalColorTokens.accent(composer), LocalColorTokens.accent(composer), 4
                                ),
                                composer, 0
                            )
                        }
                        impl.endGroup(false)
                        val innerSize = androidx.compose.foundation.layout.c_2.m(modifier, cellWidthValue, cellHeightValue)
                        val shape = cellShape
                        // The border is 1 wide in the chosen border color and uses the same
                        // cellShape as the background, so the outline follows the fill.
                        val decorated = BorderModifiers.border(
                            androidx.compose.foundation.a_2.b(innerSize, background, shape),
                            1f, border, shape
                        )
                        val innerPolicy = Boxes.boxMeasurePolicy(center, false)
                        val innerKeyHash = impl.compoundKeyHash
                        val innerLocals = impl.currentCompositionLocalMap()
                        val innerModifier = ModifierMaterializer.materialize(composer, decorated)
                        impl.startReusableNode()
                        if (impl.inserting) {
                            // The inner box reuses the outer cell's node factory, since both are
                            // plain layout nodes.
                            impl.createNode(cellFactory)
                        } else {
                            impl.useNode()
                        }
                        ComposerUtils.set(composer, setMeasurePolicy, innerPolicy)
                        ComposerUtils.set(composer, setLocals, innerLocals)
                        if (impl.inserting || impl.rememberedValue() != innerKeyHash) {
                            HashUtil.applyCompositeKeyHash(innerKeyHash, impl, innerKeyHash, setKeyHash)
                        }
                        ComposerUtils.set(composer, setModifier, innerModifier)
                        AppTexts.cellText(digit, null, 0L, TextAlign(3), 0, 0, null, null, null, composer, 0, 1014)
                        // These two calls close the inner box and then the outer cell box, the
                        // reverse of how they were opened.
                        impl.endGroup(true)
                        impl.endGroup(true)
                    }
                    // Closes the replace group that wraps the loop, then the row node, again in
                    // reverse of their opening order.
                    impl.endGroup(false)
                    impl.endGroup(true)
                }
            }
            // Text button label with a remembered color producer
            else -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The accent color is read from the theme on every composition, so it can be
                    // compared with the value remembered last time.
                    val textColor = LocalColorTokens.accent(composer)
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(571171140)
                    val colorChanged = impl.changed(textColor)
                    var remembered = impl.rememberedValue()
                    // The producer is rebuilt only when the accent color changed or nothing has
                    // been remembered yet. Recompositions with the same color reuse the same
                    // producer, so basicText gets a stable argument.
                    if (colorChanged || remembered === ComposerEmpty.marker) {
                        remembered = LongProvider(textColor, 1)
                        impl.updateRememberedValue(remembered)
                    }
                    // The remembered LongProvider is cast to ColorProducer, so this cast throws if
                    // it does not implement that interface.
                    val colorProducer = remembered as ColorProducer
                    impl.endGroup(false)
                    val autoSize = TextAutoSizes.stepBased(0L, TextUnits.sp(28), 5)
                    // The button style comes from the theme, and the text color is supplied
                    // separately through colorProducer.
                    val style = LocalTypography.button(impl)
                    BasicTexts.basicText(
                        text, null, style, null, 0, false, 1, 0,
                        colorProducer, autoSize, impl, 1572864, 186
                    )
                }
            }
        }
        // Every branch ends here, including the skipped ones, so callers always get Unit.
        return Unit
    }
}
