/*
 * Draws parts of an intro or landing screen from three untyped arguments: a scope, the composer
 * and the changed flags. It uses the content, mode and callback fixed at construction. Kind 0
 * stacks an image, a headline and caller-supplied content. Kind 1 draws a label whose icon shows
 * the current selection. Kind 2 draws one or two buttons whose click handlers are cached in the
 * composer. The remaining kind builds an icon-and-block row followed by a weighted row with an
 * optional trailing block. Each branch checks the changed flags first and skips its body when the
 * composer says it can.
 */
package app.intro.compose

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.c_2
import buttons.Buttons
import checks.InlineChecks
import com.alleria.wallet.valsavex.impl.landing.LandingAction
import com.alleria.wallet.savings.impl.intro.SavingsIntroClickLambda
import common.Painters
import common.SheetBlocks
import common.Strings
import composable.ComposableLambda
import composition.KeyHashUpdater
import helpers.ComposeHelpers
import layout.Arrangement
import layout.FlowRowScope
import layout.RowMeasure
import layout.Spacers
import node.NodeSetters
import app.coordinator.Composer
import app.coordinator.ComposerEmpty
import app.coordinator.ComposerImpl
import app.coordinator.ComposerUtils
import runtime.State
import addfunds.SheetBlock
import theme.AppTypography
import ui.Alignment
import ui.ModifierCompanion
import ui.ModifierMaterializer
import widgets.IconLabels
import widgets.Images
import widgets.Indicators
import widgets.Texts

// Three-argument composable content; kind picks the screen part that is drawn.
public class ScreenContentLambda(public val content: Any?, public val mode: Int, public val kind: Int, public val callback: Any?) : Function3<Any?, Any?, Any?, Any> {

  /**
   * Constructor for kind 1. The pair holds a label string resource id and an icon resource id.
   * Mode is the value this entry stands for, and selection is the state it is compared against.
   */
  public constructor(item: Pair<*, *>, mode: Int, selection: State<*>) : this(item, mode, 1, selection)

  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
    when (kind) {
      0 -> {
        val composer: Composer = p2 as Composer
        val changed: Int = (p3 as Number).toInt()
        // Flags of 16 under mask 0x11, with a skipping composer, draw nothing; any other value,
        // such as 17, redraws.
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          val modifierCompanion = ModifierCompanion.instance
          val imageModifier = ComposeHelpers.sizedModifier(modifierCompanion, 88, composer, modifierCompanion, 1.0f)
          // In this kind, mode is used as a painter resource id rather than as a selection value.
          Images.image(Painters.painterResource(mode, 0, composer), null, imageModifier, null, null, 0.0f, null, composer, 432, 120)
          Spacers.spacer(composer, c_2.e(modifierCompanion, 24f))
          // Content must be a String in this kind; any other type makes this cast throw.
          Texts.headlineText(content as String, null, 0L, null, 0, 0, null, null, null, composer, 0, 1022)
          Spacers.spacer(composer, c_2.e(modifierCompanion, 16f))
          (callback as ComposableLambda).invoke(composer, 0)
        }
      }
      1 -> {
        val composer: Composer = p2 as Composer
        val changed: Int = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          val item = content as Pair<*, *>
          val iconRes: Int = (item.second as Number).toInt()
          val label: String = Strings.stringResource(composer, (item.first as Number).toInt())
          val style = AppTypography.buttonLabel(composer)
          // The state value is read as a nullable Int. A null value, or one that differs from
          // mode, picks the first icon id; only a value equal to mode picks the second.
          val selected = (callback as State<*>).value as Int?
          // The trailing icon shows whether this entry is the selected one.
          IconLabels.iconLabel(iconRes, label, null, null, null, 0.0f, true, style,
              if (selected == null || selected != mode) 2131231008 else 2131230991, null, composer, 1572864, 572)
        }
      }
      2 -> {
        val composer: Composer = p2 as Composer
        if (((p3 as Number).toInt() and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          val impl: ComposerImpl = composer as ComposerImpl
          // This replace group wraps the optional secondary button so the slot layout holds on
          // both paths, and it is ended after the if whether or not the button was drawn.
          impl.startReplaceGroup(1477190232)
          val empty = ComposerEmpty.marker
          val modifierCompanion = ModifierCompanion.instance
          val onAction = content as Function1<*, *>
          val currentMode: Int = mode
          // Only mode 1 adds the secondary button; mode 2 and every other mode show just the
          // primary button.
          if (currentMode == 1) {
            val modifier = c_2.d(modifierCompanion, 1.0f)
            val text: String = Strings.stringResource(impl, 2131951830)
            impl.startReplaceGroup(1477197244)
            val actionChanged: Boolean = impl.changed(onAction)
            var action: Any? = impl.rememberedValue()
            // The handler is rebuilt only when onAction changed or nothing has been remembered
            // yet. Otherwise the cached LandingAction is reused, so recomposing with the same
            // onAction keeps the same handler object.
            if (actionChanged || action === empty) {
              action = LandingAction(onAction, 23)
              impl.updateRememberedValue(action)
            }
            val onClick = action as Function0<*>
            impl.endGroup(false)
            Buttons.secondaryButton(text, onClick, modifier, false, 200L, impl, 12583296, 120)
          }
          impl.endGroup(false)
          val modifier = c_2.d(modifierCompanion, 1.0f)
          // Mode 2 picks one label resource and every other mode the other, and each lookup sits
          // under its own group key.
          val text: String = if (currentMode == 2) ComposeHelpers.groupedStringResource(impl, -1451332684, 2131952523, impl, false)
              else ComposeHelpers.groupedStringResource(impl, -1451254533, 2131952897, impl, false)
          impl.startReplaceGroup(1477210212)
          // The non-short-circuit or makes every changed call run on each pass, so the calls
          // happen in the same order every time.
          val inputsChanged: Boolean = impl.changedInt(currentMode) or impl.changed(onAction)
          val onResult = callback as Function1<*, *>
          val anyChanged: Boolean = inputsChanged or impl.changed(onResult)
          var action: Any? = impl.rememberedValue()
          if (anyChanged || action === empty) {
            // The handler captures onAction, mode and onResult, and a change in any of the three
            // replaces it.
            action = SavingsIntroClickLambda(onAction, currentMode, 0, onResult)
            impl.updateRememberedValue(action)
          }
          val onClick = action as Function0<*>
          impl.endGroup(false)
          Buttons.primaryButton(text, onClick, modifier, null, false, false, 200L, impl, 12583296, 120)
        }
      }
      else -> {
        val scope: FlowRowScope = p1 as FlowRowScope
        val composer: Composer = p2 as Composer
        val changedParam: Int = (p3 as Number).toInt()
        // When the bits in mask 6 carry no flags for the scope, the composer is asked: 4 if it
        // reports the scope changed, 2 if not. For changedParam 0 and an unchanged scope this
        // gives 2.
        val changed: Int = if ((changedParam and 6) == 0) changedParam or (if ((composer as ComposerImpl).changed(scope)) 4 else 2) else changedParam
        // Skipping needs 18 under mask 0x13, which is an unchanged scope (2) plus bit 16 with bit
        // 1 clear; the value 2 from above on its own never skips.
        if ((changed and 0x13) == 18 && (composer as ComposerImpl).isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          val modifierCompanion = ModifierCompanion.instance
          val alignment = Alignment.centerVertically
          val element = VerticalAlignElement()
          val rowPolicy = RowMeasure.rowMeasurePolicy(Arrangement.start, alignment, composer, 54)
          val impl: ComposerImpl = composer as ComposerImpl
          val keyHash: Int = impl.compositeKeyHash
          val localMap = impl.currentLocalMap()
          val rowModifier = ModifierMaterializer.materialize(composer, element)
          val factory = NodeSetters.factory
          // Opens the first row node: a new node is created while the composer is inserting, and
          // the existing one is reused otherwise. Then its measure policy, locals, key hash and
          // modifier are set, in that order.
          impl.startReusableNode()
          if (impl.inserting) {
            impl.createNode(factory)
          } else {
            impl.useNode()
          }
          val setMeasurePolicy = NodeSetters.setMeasurePolicy
          ComposerUtils.set(composer, setMeasurePolicy, rowPolicy)
          val setLocalMap = NodeSetters.setLocalMap
          ComposerUtils.set(composer, setLocalMap, localMap)
          val setKeyHash = NodeSetters.setCompositeKeyHash
          // The key hash setter runs only when inserting or when the remembered value differs from
          // the current hash.
          if (impl.inserting || impl.rememberedValue() != keyHash) {
            KeyHashUpdater.update(keyHash, impl, keyHash, setKeyHash)
          }
          val setModifier = NodeSetters.setModifier
          ComposerUtils.set(composer, setModifier, rowModifier)
          val spacing = 12f
          Spacers.spacer(composer, c_2.p(modifierCompanion, spacing))
          Indicators.icon(mode, null, null, composer, 0, 14)
          Spacers.spacer(composer, c_2.p(modifierCompanion, spacing))
          SheetBlocks.sheetBlock(content as SheetBlock, null, null, composer, 0, 6)
          // Closes the first row after the spacer, icon, spacer and block, so the weighted row
          // that follows is its sibling rather than its child.
          impl.endGroup(true)
          val weight = 1.0f
          if (!(1.0f > 0.0)) {
            InlineChecks.throwIllegalArgument("invalid weight; must be greater than zero")
          }
          // Weight 1 is capped at Float.MAX_VALUE and set to fill, then combined with vertical
          // alignment, so this row takes a weighted share of the space left over.
          val weightModifier = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
              .then(VerticalAlignElement())
          // The inner row arranges its children from the end edge, which pushes the trailing block
          // toward that side.
          val innerPolicy = RowMeasure.rowMeasurePolicy(Arrangement.end, alignment, composer, 54)
          val innerKeyHash: Int = impl.compositeKeyHash
          val innerLocalMap = impl.currentLocalMap()
          val innerModifier = ModifierMaterializer.materialize(composer, weightModifier)
          impl.startReusableNode()
          if (impl.inserting) {
            impl.createNode(factory)
          } else {
            impl.useNode()
          }
          ComposerUtils.set(composer, setMeasurePolicy, innerPolicy)
          ComposerUtils.set(composer, setLocalMap, innerLocalMap)
          if (impl.inserting || impl.rememberedValue() != innerKeyHash) {
            KeyHashUpdater.update(innerKeyHash, impl, innerKeyHash, setKeyHash)
          }
          ComposerUtils.set(composer, setModifier, innerModifier)
          Spacers.spacer(composer, c_2.p(modifierCompanion, 4f))
          // This replace group holds the optional trailing block. When callback is null, the inner
          // row holds only the 4 spacer.
          impl.startReplaceGroup(-1294454635)
          val trailingBlock = callback as SheetBlock?
          if (trailingBlock != null) {
            SheetBlocks.sheetBlock(trailingBlock, null, Alignment.end, composer, 384, 2)
            Spacers.spacer(composer, c_2.p(modifierCompanion, 8f))
          }
          impl.endGroup(false)
          // Closes the inner weighted row; each startReusableNode in this branch is matched by one
          // endGroup(true).
          impl.endGroup(true)
        }
      }
    }
    return Unit
  }
}
