/*
 * Draws text content from a composer and changed flags, using the text and kind fixed at
 * construction. Kind 0 puts the text into a formatted title resource. Kind 1 builds a full-width
 * row holding an image, a column with a label over the text, and a chevron. The remaining kind
 * shows the text as a plain label. Every branch skips its body when the flags equal 2 under mask 3
 * and the composer reports that it is skipping.
 */
package app.intro.compose

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import checks.InlineChecks
import common.Painters
import common.Strings
import composition.KeyHashUpdater
import layout.Arrangement
import layout.ColumnMeasure
import layout.RowMeasure
import layout.Spacers
import node.NodeSetters
import app.coordinator.Composer
import app.coordinator.ComposerImpl
import app.coordinator.ComposerUtils
import ui.Alignment
import ui.ModifierCompanion
import ui.ModifierMaterializer
import widgets.Images
import widgets.Indicators
import widgets.Texts

// Two-argument composable content showing text; kind picks the layout.
public class TextContentLambda(public val text: String, public val kind: Int) : Function2<Any?, Any?, Any> {
  override fun invoke(p1: Any?, p2: Any?): Any {
    // The composer is cast before the kind switch, so every kind needs a Composer as its first
    // argument.
    val composer: Composer = p1 as Composer
    when (kind) {
      0 -> {
        // For flags 6, masking with 3 gives 2, so a skipping composer skips; for flags 7 the
        // result is 3 and the title is drawn.
        if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          // The text is the single format argument of the string resource, so the title shown is
          // that resource with the text filled in.
          Texts.titleText(Strings.formattedStringResource(2131951864, arrayOf<Any?>(text), composer), null, 0L, null, 0, 0, null, null, null, composer,
              0, 1022)
        }
      }
      1 -> {
        if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          val modifierCompanion = ModifierCompanion.instance
          val fullWidth = c_2.d(modifierCompanion, 1.0f)
          val padding = 16f
          // The value 16 is applied to the full-width row modifier and passed again later when
          // building the column modifier.
          val rowModifier = a_2.l(fullWidth, padding)
          val alignment = Alignment.centerVertically
          // Space-between spreads the image, the column and the chevron across the row, with
          // vertical centring.
          val rowPolicy = RowMeasure.rowMeasurePolicy(Arrangement.spaceBetween, alignment, composer, 54)
          val impl: ComposerImpl = composer as ComposerImpl
          val keyHash: Int = impl.compositeKeyHash
          val localMap = impl.currentLocalMap()
          val materializedRow = ModifierMaterializer.materialize(composer, rowModifier)
          val factory = NodeSetters.factory
          // Opens the row node. A node is created only while inserting and reused otherwise, and
          // its measure policy, locals, key hash and modifier are then set in that order.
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
          ComposerUtils.set(composer, setModifier, materializedRow)
          val imageModifier = c_2.e(modifierCompanion, 56f)
          Images.image(Painters.painterResource(2131231168, 0, composer), null, imageModifier, null, null, 0.0f, null, composer, 432, 120)
          val startPadding = a_2.p(modifierCompanion, padding, 0.0f, 0.0f, 0.0f, 14)
          if (!(1.0f > 0.0)) {
            InlineChecks.throwIllegalArgument("invalid weight; must be greater than zero")
          }
          // The column gets weight 1 with fill, so it takes the row's space left between the image
          // and the chevron.
          val weighted = startPadding.then(LayoutWeightElement(1.0f, true))
          val columnPolicy = ColumnMeasure.columnMeasurePolicy(Arrangement.top, Alignment.start, composer, 0)
          val columnKeyHash: Int = impl.compositeKeyHash
          val columnLocalMap = impl.currentLocalMap()
          val materializedColumn = ModifierMaterializer.materialize(composer, weighted)
          // Opens the column node inside the row, set up with the same steps as the row.
          impl.startReusableNode()
          if (impl.inserting) {
            impl.createNode(factory)
          } else {
            impl.useNode()
          }
          ComposerUtils.set(composer, setMeasurePolicy, columnPolicy)
          ComposerUtils.set(composer, setLocalMap, columnLocalMap)
          if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
            KeyHashUpdater.update(columnKeyHash, impl, columnKeyHash, setKeyHash)
          }
          ComposerUtils.set(composer, setModifier, materializedColumn)
          // A fixed label resource sits above the text, with a 4 spacer between them.
          Texts.labelText(Strings.stringResource(composer, 2131952550), null, 0L, null, 0, 0, null, null, null, null, composer, 0, 1022)
          Spacers.spacer(composer, c_2.e(modifierCompanion, 4f))
          Texts.bodyText(text, null, 0L, null, 0, 0, null, null, null, null, composer, 0, 1022)
          // Closes the column so that the chevron becomes the row's last child rather than part of
          // the column.
          impl.endGroup(true)
          Indicators.chevron(null, 0L, null, composer, 0, 7)
          // Closes the row, matching the first startReusableNode in this branch.
          impl.endGroup(true)
        }
      }
      else -> {
        if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          // Unlike kind 0, the text is shown directly, with no resource lookup.
          Texts.labelText(text, null, 0L, null, 0, 0, null, null, null, null, composer, 0, 1022)
        }
      }
    }
    return Unit
  }
}
