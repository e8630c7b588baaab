/*
 * Renders three composable pieces through a low-level Composer API: a tappable card with a caption
 * beneath it, a title bar with a close icon and optional error text, and a bottom action row. Each
 * function opens a restart group and builds a hints mask from the caller's change bits and the
 * composer's own comparisons. It skips its body when every argument reads as unchanged and the
 * composer allows skipping. Layout nodes are created on first insertion or reused afterwards, then
 * receive measure policy, composition locals, key hash and modifier in that order. Every function
 * ends by attaching a restart block that captures its arguments.
 */
package app.ui5

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.LayoutWeightElement
import app.attrs.Alignment
import app.attrs.BoxLayoutHelper
import app.attrs.Modifier
import app.attrs.ModifierCompanion
import app.checks.Preconditions
import app.coordinator.Composer
import app.coordinator.ComposerEmpty
import app.coordinator.ComposerImpl
import app.coordinator.ComposerUtils
import app.graphics.ColorValue
import app.graphics.Shapes
import app.hash.HashUtil
import app.lambdas.ComposableLambdas
import app.layout.AlignmentVertical
import app.layout.HorizontalMeasure
import app.layout.RowMeasure
import app.layout.SpacerLayout
import app.node.ComposeUiNodeSetters
import app.restart.TitleBarRestart
import app.semantics.Semantics
import app.semantics.TextStyle2
import app.statements.ui.AccountTypeComponents
import app.statements.ui.StyledTextComponents
import app.text.FontWeight
import app.theme.AppTextStyles
import app.theme.LocalColorTokens
import app.theme.LocalTypography
import app.notificationpermission.UiActionLambda
import app.ui.compose2.TaggedCallback
import app.ui.dispatch.ActionBarRestart
import app.ui.dispatch.CardActionLambda
import app.ui.dispatch.DualActionLambda
import app.ui.dispatch.WalletMainIconContent

object ComposeScreens {
    const val ZERO = 0

    /**
     * Draws a surface whose content lambda receives labelColor, cardIcon and labelRes, followed by
     * the labelRes string as caption text below it. showIconOnly switches the colors and replaces
     * iconRes with a fixed icon value. Bit 16 of mask marks showIconOnly as defaulted, which
     * forces it to false.
     */
    @JvmStatic
    fun showCard(
        @DrawableRes iconRes: Int,
        @StringRes labelRes: Int,
        onCardClick: () -> Unit,
        hasBackground: Boolean,
        showIconOnly: Boolean,
        composer: Composer?,
        changed: Int,
        mask: Int
    ) {
        // The cast assumes the caller passes a ComposerImpl; a null or any other Composer makes
        // this line throw.
        val localComposer = composer as ComposerImpl
        localComposer.startRestartGroup(1644529341)
        // Each parameter owns a three-bit slot in hints (6, 48, 384, 3072, 24576). When the caller
        // left a slot at zero, the composer is asked and sets the slot's higher bit for changed or
        // its lower bit for same; for example, an unchanged iconRes adds 2 and a new one adds 4.
        var hints = changed
        val indResIcon = iconRes
        var iconOnly = showIconOnly
        if (changed and 6 == 0) {
            hints = hints or (if (localComposer.changedInt(indResIcon)) 4 else 2)
        }
        if (changed and 48 == 0) {
            hints = hints or (if (localComposer.changedInt(labelRes)) 32 else 16)
        }
        if (changed and 384 == 0) {
            hints = hints or (if (localComposer.changedInstance(onCardClick)) 256 else 128)
        }
        if (changed and 3072 == 0) {
            hints = hints or (if (localComposer.changedBoolean(hasBackground)) 2048 else 1024)
        }
        // Bit 16 of mask means showIconOnly was not supplied. Its slot is then filled with both
        // bits (24576), and the skip test below reads that as unchanged.
        if (mask and 16 != 0) {
            hints = hints or 24576
        } else if (changed and 24576 == 0) {
            hints = hints or (if (localComposer.changedBoolean(iconOnly)) 16384 else 8192)
        }
        // 9363 keeps bit 1 plus each slot's lower bit, so the result is 9362 only when all five
        // slots say same and bit 1 is clear. For example, if only onCardClick is new, 256 replaces
        // 128 and the masked value drops to 9234, so the body runs.
        if (hints and 9363 != 9362 || !localComposer.isSkipping()) {
            // The default is applied inside the body, and this resolved value is what the restart
            // block later captures.
            if (mask and 16 != 0) iconOnly = false

            // First is the surface color, second the icon value handed to the content, third the
            // label color. Icon-only mode uses the highlight color, a fixed icon value and the
            // content color at 0.56 alpha; the normal mode uses content and secondary-content
            // colors and keeps iconRes.
            val colors: Triple<ColorValue, Int, ColorValue>
            if (iconOnly) {
                // Each branch has its own replace group, so the slot table stays consistent when
                // iconOnly flips between recompositions.
                localComposer.startReplaceGroup(861839706)
                val buttonColor = LocalColorTokens.highlight(localComposer)
                val divider = ColorValue.withAlpha(0.56f, LocalColorTokens.content(localComposer))
                colors = Triple(ColorValue(buttonColor), 2131231105, ColorValue(divider))
                localComposer.end(false)
            } else {
                localComposer.startReplaceGroup(862010144)
                val fillParentWidth = LocalColorTokens.content(localComposer)
                val materialThemeColor = LocalColorTokens.secondaryContent(localComposer)
                colors = Triple(ColorValue(fillParentWidth), indResIcon, ColorValue(materialThemeColor))
                localComposer.end(false)
            }
            val cardBg = colors.first.value
            val cardIcon = colors.second
            val labelColor = colors.third.value

            run {
                // Container for the surface and caption, with children spaced by 8 and aligned to
                // the horizontal center.
                val expandedAppBar = Alignment.centerHorizontally
                val composableWithPadding2 = AlignmentVertical.spacedBy(8f)
                val spaceBelowTabs = ModifierCompanion.INSTANCE
                val rememberRow = RowMeasure.columnPolicy(composableWithPadding2, expandedAppBar, localComposer, 54)
                val remember = localComposer.compoundKeyHash
                val currentComposer = localComposer.currentCompositionLocalMap()
                val composed = BoxLayoutHelper.materialize(localComposer, spaceBelowTabs)
                val compKey = ComposeUiNodeSetters.nodeFactory
                // A node is created only while inserting; on recomposition the existing node is
                // reused. The updateNode calls below depend on this step having run first.
                localComposer.startReusableNode()
                if (localComposer.inserting) {
                    localComposer.createNode(compKey)
                } else {
                    localComposer.useNode()
                }
                ComposerUtils.updateNode(localComposer, ComposeUiNodeSetters.setMeasurePolicy, rememberRow)
                ComposerUtils.updateNode(localComposer, ComposeUiNodeSetters.setCompositionLocals, currentComposer)
                val logoBtn = ComposeUiNodeSetters.setCompositeKeyHash
                // The composite key hash is written on insertion, or when the remembered value no
                // longer equals the current compound key hash.
                if (localComposer.inserting || localComposer.rememberedValue() != remember) {
                    HashUtil.applyCompositeKeyHash(remember, localComposer, remember, logoBtn)
                }
                ComposerUtils.updateNode(localComposer, ComposeUiNodeSetters.setModifier, composed)

                // thenIf adds an extra modifier only when hasBackground is true. Only
                // onCardClick's slot (hints and 896) is forwarded, merged with fixed bits, and the
                // content lambda is remembered under its own key.
                ClickableSurface.surface(
                    ConditionalModifiers.thenIf(spaceBelowTabs, hasBackground, androidx.compose.foundation.layout.c_2.d(spaceBelowTabs, 1.0f), spaceBelowTabs),
                    cardBg,
                    onCardClick,
                    0.0f,
                    null,
                    76,
                    56,
                    null,
                    ComposableLambdas.rememberLambda(-1029250777, WalletMainIconContent(labelColor, cardIcon, labelRes), localComposer),
                    localComposer,
                    (hints and 896) or 102432768,
                    152
                )

                // This group stays open until the end(false) after the caption call. The inner
                // group opened next wraps only the string lookup.
                localComposer.startReplaceGroup(90131100)
                LocalTypography.current(localComposer)
                localComposer.startReplaceGroup(-1146138203)
                val buttonText = AccountTypeComponents.stringResource(localComposer, labelRes)
                localComposer.end(false)

                val descriptionText = androidx.compose.foundation.layout.a_2.n(spaceBelowTabs, 2f, 0.0f, 2)

                // The semantics block is created once and kept across recompositions
                localComposer.startReplaceGroup(1209961890)
                var rememberedItem = localComposer.rememberedValue()
                // EMPTY marks a slot that was never written, so UiActionLambda(15) is built only
                // on the first composition.
                if (rememberedItem == ComposerEmpty.EMPTY) {
                    rememberedItem = UiActionLambda(15)
                    localComposer.updateRememberedValue(rememberedItem)
                }
                @Suppress("UNCHECKED_CAST")
                val semanticsBlock = rememberedItem as (Any?) -> Unit
                localComposer.end(false)
                val getAccountEnabled = Semantics.semantics(descriptionText, semanticsBlock)
                val btnText = LocalColorTokens.content(localComposer)
                // The caption uses the content color, the caption text style and the
                // semantics-wrapped modifier built just above.
                StyledTextComponents.styledText(
                    buttonText,
                    btnText,
                    getAccountEnabled,
                    1,
                    0,
                    AppTextStyles.caption(localComposer),
                    FontWeight.standard,
                    localComposer,
                    1575936,
                    16
                )
                // Closes the replace group opened before the string lookup.
                localComposer.end(false)
            }

            // Closes the container node started by startReusableNode.
            localComposer.end(true)
        } else {
            // Skipping keeps the previously emitted card and caption in place.
            localComposer.skipToGroupEnd()
        }
        // endRestartGroup returns null when no restart scope is needed. Otherwise the block stores
        // the resolved arguments together with the original changed and mask values.
        val restartScope = localComposer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock = CardActionLambda(indResIcon, labelRes, onCardClick, hasBackground, iconOnly, changed, mask)
        }
    }

    /**
     * Builds a padded outer container holding a leading spacer and a row with the title, a
     * weighted spacer and a clickable icon that receives source. When errorMsg is non-null, a
     * spacer and body text follow the row. Here mask carries the caller's change bits, using the
     * same slot layout as showCard.
     */
    @JvmStatic
    fun showTitleBar(
        title: String,
        modifier: Modifier,
        source: String,
        errorMsg: String?,
        onCloseClick: () -> Unit,
        composer: Composer?,
        mask: Int
    ) {
        val localComposer = composer as ComposerImpl
        localComposer.startRestartGroup(-318651634)
        // There are no defaulted parameters here, so all five slots come only from mask or from
        // the composer's checks.
        var hints = mask
        if (mask and 6 == 0) {
            hints = hints or (if (localComposer.changed(title)) 4 else 2)
        }
        if (mask and 48 == 0) {
            hints = hints or (if (localComposer.changed(modifier)) 32 else 16)
        }
        if (mask and 384 == 0) {
            hints = hints or (if (localComposer.changed(source)) 256 else 128)
        }
        if (mask and 3072 == 0) {
            hints = hints or (if (localComposer.changed(errorMsg)) 2048 else 1024)
        }
        if (mask and 24576 == 0) {
            hints = hints or (if (localComposer.changedInstance(onCloseClick)) 16384 else 8192)
        }
        if (hints and 9363 != 9362 || !localComposer.isSkipping()) {
            run {
                val expandedAppBar = Alignment.start
                val composableWithPadding2 = AlignmentVertical.top
                val spaceBelowTabs = androidx.compose.foundation.layout.a_2.n(modifier, 16f, 0f, 2)
                val rememberRow = RowMeasure.columnPolicy(composableWithPadding2, expandedAppBar, localComposer, 0)
                val remember = localComposer.compoundKeyHash
                val currentComposer = localComposer.currentCompositionLocalMap()
                val composed = BoxLayoutHelper.materialize(localComposer, spaceBelowTabs)
                val compKey = ComposeUiNodeSetters.nodeFactory
                localComposer.startReusableNode()
                if (localComposer.inserting) {
                    localComposer.createNode(compKey)
                } else {
                    localComposer.useNode()
                }
                ComposerUtils.updateNode(localComposer, ComposeUiNodeSetters.setMeasurePolicy, rememberRow)
                ComposerUtils.updateNode(localComposer, ComposeUiNodeSetters.setCompositionLocals, currentComposer)
                val logoBtn = ComposeUiNodeSetters.setCompositeKeyHash
                if (localComposer.inserting || localComposer.rememberedValue() != remember) {
                    HashUtil.applyCompositeKeyHash(remember, localComposer, remember, logoBtn)
                }
                ComposerUtils.updateNode(localComposer, ComposeUiNodeSetters.setModifier, composed)
                val baseModifier = ModifierCompanion.INSTANCE
                SpacerLayout.spacer(localComposer, androidx.compose.foundation.layout.c_2.e(baseModifier, 16f))
                val expandedAppBar2 = Alignment.centerVertically
                val composableWithPadding22 = AlignmentVertical.start
                // The inner row centers its children vertically. It reuses the node factory and
                // key-hash setter taken for the outer container.
                val spaceBelowTabs2 = HorizontalMeasure.rowPolicy(composableWithPadding22, expandedAppBar2, localComposer, 48)
                val rememberRow2 = localComposer.compoundKeyHash
                val currentComposer2 = localComposer.currentCompositionLocalMap()
                val composed2 = BoxLayoutHelper.materialize(localComposer, baseModifier)
                localComposer.startReusableNode()
                if (localComposer.inserting) {
                    localComposer.createNode(compKey)
                } else {
                    localComposer.useNode()
                }
                ComposerUtils.updateNode(localComposer, ComposeUiNodeSetters.setMeasurePolicy, spaceBelowTabs2)
                ComposerUtils.updateNode(localComposer, ComposeUiNodeSetters.setCompositionLocals, currentComposer2)
                if (localComposer.inserting || localComposer.rememberedValue() != rememberRow2) {
                    HashUtil.applyCompositeKeyHash(rememberRow2, localComposer, rememberRow2, logoBtn)
                }
                ComposerUtils.updateNode(localComposer, ComposeUiNodeSetters.setModifier, composed2)
                // hints and 14 forwards only title's slot (bits 2, 4 and 8) to the title text.
                Texts.titleText(title, null, 0L, null, 0, 0, null, null, null, localComposer, hints and 14, 1022)
                if (!(1.0f > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // The spacer has weight 1 with fill set to true and sits between the title and the
                // icon.
                SpacerLayout.spacer(localComposer, LayoutWeightElement(1.0f, true))
                val textStyle = TextStyle2(0)
                localComposer.startReplaceGroup(2089488021)
                // 57344 covers onCloseClick's slot, and the result is true only when that slot
                // reads 16384 (changed). A new close handler therefore rebuilds the remembered
                // TaggedCallback instead of reusing the one that wraps the previous handler.
                val bodyText = hints and 57344 == 16384
                var restartInfo = localComposer.rememberedValue()
                if (bodyText || restartInfo == ComposerEmpty.EMPTY) {
                    restartInfo = TaggedCallback(10, onCloseClick)
                    localComposer.updateRememberedValue(restartInfo)
                }
                @Suppress("UNCHECKED_CAST")
                val nullClickLambda = restartInfo as () -> Unit
                localComposer.end(false)
                val availableCaptcha = androidx.compose.foundation.a_2.e(baseModifier, null, textStyle, nullClickLambda, 3)
                // hints shl 3 and 7168 moves source's bits from 128 through 512 up to 1024 through
                // 4096; for example, 256 becomes 2048.
                AppIcons.icon(2131231060, availableCaptcha, source, localComposer, hints shl 3 and 7168, 4)

                // Closes the row; the error group that follows belongs to the outer container.
                localComposer.end(true)
                // This group is opened even when errorMsg is null, so the slot structure does not
                // depend on whether a message is present.
                localComposer.startReplaceGroup(179936438)
                if (errorMsg != null) {
                    SpacerLayout.spacer(localComposer, androidx.compose.foundation.layout.c_2.e(baseModifier, 8f))
                    Texts.bodyText(errorMsg, null, 0L, null, 0, 0, null, null, null, localComposer, 0, 1022)
                }
                localComposer.end(false)

                // Closes the outer container node.
                localComposer.end(true)
            }
        } else {
            localComposer.skipToGroupEnd()
        }
        // Captures title, modifier, source, errorMsg, onCloseClick and the incoming mask for the
        // restart.
        val restartScope = localComposer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock = TitleBarRestart(title, modifier, source, errorMsg, onCloseClick, mask)
        }
    }

    /**
     * Builds a modifier chain from the surface color, a rectangle shape and the values 1, 32 and
     * 24, then hands it to an action row whose content lambda captures actionHandler and
     * isDetailMode.
     */
    @JvmStatic
    fun showActionBar(
        isDetailMode: Boolean,
        actionHandler: (Int) -> Unit,
        composer: Composer?,
        changed: Int
    ) {
        val localComposer = composer as ComposerImpl
        localComposer.startRestartGroup(-262270498)
        // The composer always compares both arguments, even when changed already holds their bits.
        // 19 keeps bit 1 and the two lower slot bits, so with both arguments unchanged, hints
        // masks to 18 and the body can be skipped.
        val hints = changed or (if (localComposer.changedBoolean(isDetailMode)) 4 else 2) or (if (localComposer.changedInstance(actionHandler)) 32 else 16)
        if (hints and 19 != 18 || !localComposer.isSkipping()) {
            run {
                val container = ModifierCompanion.INSTANCE
                val materialSharedAxisXIn = LocalColorTokens.surface(localComposer)
                val sideEffect204 = Shapes.rectangle
                val colorTokens = androidx.compose.foundation.a_2.b(container, materialSharedAxisXIn, sideEffect204)
                val subHeaderone = 1.0f
                val tabletModifier = androidx.compose.foundation.layout.c_2.d(colorTokens, subHeaderone)
                val appTextBgColor = androidx.compose.foundation.layout.c_2.r(tabletModifier)
                val button2 = 32f
                val accountSection = androidx.compose.foundation.layout.a_2.n(appTextBgColor, button2, 0f, 2)
                val checkBoxPadding = 24f
                val button = androidx.compose.foundation.layout.a_2.p(accountSection, 0f, checkBoxPadding, 0f, 0f, 13)
                val bottomNavigationIcons = 0f
                // The value 32 goes both to the row and into the modifier chain above.
                ActionRows.actionRow(
                    button2,
                    bottomNavigationIcons,
                    3120,
                    4,
                    localComposer,
                    ComposableLambdas.rememberLambda(-1651124201, DualActionLambda(actionHandler, isDetailMode, 0), localComposer),
                    button
                )
            }
        } else {
            localComposer.skipToGroupEnd()
        }
        val restartScope = localComposer.endRestartGroup()
        if (restartScope != null) {
            // Passes the original changed value and 0 back, so a restart reuses the same incoming
            // change bits.
            restartScope.updateBlock = ActionBarRestart(isDetailMode, actionHandler, changed, 0)
        }
    }
}
