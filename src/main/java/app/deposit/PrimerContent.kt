/*
 * Draws one of several screen sections as a composable lambda chosen by a fixed index: a top app
 * bar with back and close handlers, a prompt with two call-to-action buttons, or a full page with
 * an icon, three texts and a dismiss button. Every branch first checks whether Compose allows it
 * to skip recomposition. Branches 1 and 4 build layout nodes by hand through ComposerImpl: start a
 * node, create or reuse it, set its measure policy, composition locals, key hash and modifier,
 * emit the children, then close the group. The two stored callbacks are passed on as the back,
 * close, button and dismiss handlers.
 */
package app.deposit

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import app.coordinator.Composer
import app.coordinator.ComposerEmpty
import app.coordinator.ComposerImpl
import app.coordinator.Updater
import app.statements.ui.AccountTypeComponents
import app.statements.ui.HashCombiner
import app.statements.ui.IconPainters
import app.ui.appbar.AppBarWithTitle
import app.ui5.BottomButtons
import app.ui5.ContentBlockMapper
import app.ui5.TextKt
import app.ui5.WeightModifiers
import checks.Preconditions
import hash.HashUtil
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxLayoutHelper
import layout.LayoutElements
import layout.RowMeasure
import app.node.ComposeUiNodeSetters
import rewards.compose.ActionAdapter
import app.drawing.ParcelListReader
import ui.Alignment
import ui.ComposedModifiers
import ui.Modifier

/**
 * Holds the two callbacks and the branch selector for one instance; invoke reads them on every
 * composition and never reassigns them, so a new behaviour needs a new instance.
 */
class PrimerContent(
  @JvmField val primaryAction: Function0<Unit>,
  @JvmField val secondaryAction: Function0<Unit>,
  @JvmField val index: Int
) : Function2<Composer?, Int, Unit> {
  public override fun invoke(composer: Composer?, changed: Int) {
    // The index is fixed at construction. Values 0, 1, 2 and 4 each have their own layout, 3 and
    // any other value draw the same title-less app bar, and no value throws.
    when (this.index) {
      0 -> {
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // reports skipping. For example, changed = 6 gives 6 and 3 = 2, so the previous output is
        // kept. changed = 3 gives 3, so the app bar is drawn again.
        if ((changed and 3) == 2 && (composer as ComposerImpl).getSkipping()) {
          composer.skipToGroupEnd()
        } else {
          // primaryAction goes to the back handler and secondaryAction to the close handler, and
          // the title is loaded from a string resource.
          AppBarWithTitle(
            modifier = a_2.n(Modifier.Companion, 16f, 0.0f, 2),
            title = AccountTypeComponents.getStringResource(composer, 2131951725),
            navigationIcon = null,
            onBackClick = this.primaryAction,
            onCloseClick = this.secondaryAction,
            startAction = null,
            endAction = null,
            composer,
            6,
            100
          )
        }
      }
      1 -> {
        if ((changed and 3) == 2 && (composer as ComposerImpl).getSkipping()) {
          composer.skipToGroupEnd()
        } else {
          // A box with top-start alignment and 16f passed to the padding helper wraps the prompt,
          // so the prompt becomes the box's child node.
          val boxModifier = a_2.l(Modifier.Companion, 16f)
          val boxPolicy = BoxLayoutHelper.measurePolicy(Alignment.topStart, false)
          val composerImpl = composer as ComposerImpl
          val boxKeyHash = composerImpl.compoundKeyHash
          val boxLocals = composerImpl.currentCompositionLocalMap()
          val boxMaterialized = ComposedModifiers.materialize(composer, boxModifier)
          val nodeFactory = ComposeUiNodeSetters.nodeFactory
          // While composition is inserting, a new node is built from the factory. On recomposition
          // the existing node in the slot table is reused, so the setters below only update that
          // node.
          composerImpl.startNode()
          if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
          } else {
            composerImpl.useNode()
          }
          Updater.set(composer, ComposeUiNodeSetters.setMeasurePolicy, boxPolicy)
          Updater.set(composer, ComposeUiNodeSetters.setResolvedCompositionLocals, boxLocals)
          val setCompositeKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
          // The composite key hash is written on first insertion or when the stored value no
          // longer matches the current compoundKeyHash, which avoids a redundant write on every
          // recomposition.
          if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
            HashUtil.setCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
          }
          Updater.set(composer, ComposeUiNodeSetters.setModifier, boxMaterialized)
          val title = AccountTypeComponents.getStringResource(composer, 2131951797)
          val description = AccountTypeComponents.getStringResource(composer, 2131952205)
          val primaryCtaText = AccountTypeComponents.getStringResource(composer, 2131952207)
          val secondaryCtaText = AccountTypeComponents.getStringResource(composer, 2131952206)
          // The remember pattern works in steps. changed(primary) compares the callback with the
          // one stored last time, and rememberedValue reads the slot. A new ActionAdapter is built
          // and stored only when the callback changed or the slot still holds ComposerEmpty.empty,
          // which happens on first composition. Otherwise the same wrapper instance is reused, so
          // Prompt receives an equal lambda. The group key keeps this slot apart from the
          // secondary one.
          composerImpl.startReplaceableGroup(2104663052)
          val primary = this.primaryAction
          val primaryChanged = composerImpl.changed(primary)
          var rememberedPrimary = composerImpl.rememberedValue()
          val empty = ComposerEmpty.empty
          if (primaryChanged || rememberedPrimary === empty) {
            rememberedPrimary = ActionAdapter(8, primary)
            composerImpl.updateRememberedValue(rememberedPrimary)
          }
          val onPrimary = rememberedPrimary as Function0<Unit>
          composerImpl.endGroup(false)
          composerImpl.startReplaceableGroup(2104665196)
          val secondary = this.secondaryAction
          val secondaryChanged = composerImpl.changed(secondary)
          var rememberedSecondary = composerImpl.rememberedValue()
          if (secondaryChanged || rememberedSecondary === empty) {
            rememberedSecondary = ActionAdapter(9, secondary)
            composerImpl.updateRememberedValue(rememberedSecondary)
          }
          // The cast holds because only ActionAdapter instances are ever stored in this slot.
          val onSecondary = rememberedSecondary as Function0<Unit>
          composerImpl.endGroup(false)
          // The wrapped primary and secondary callbacks handle the two buttons, while the tertiary
          // button, loading states and tracking tags are all left unset.
          BottomButtons.Prompt(
            title = title,
            description = description,
            primaryCtaText = primaryCtaText,
            secondaryCtaText = secondaryCtaText,
            onPrimaryCtaClick = onPrimary,
            onSecondaryCtaClick = onSecondary,
            modifier = null,
            descriptionModifier = null,
            isPrimaryCtaLoading = false,
            primaryTrackingTag = null,
            secondaryTrackingTag = null,
            tertiaryCtaText = null,
            isTertiaryCtaLoading = false,
            isReadOnlyBackgroundEnabled = false,
            composer,
            0,
            16320
          )
          // Closes the box node opened above, so the prompt becomes its child.
          composerImpl.endGroup(true)
        }
      }
      2 -> {
        if ((changed and 3) == 2 && (composer as ComposerImpl).getSkipping()) {
          composer.skipToGroupEnd()
        } else {
          AppBarWithTitle(
            modifier = a_2.n(Modifier.Companion, 16f, 0.0f, 2),
            title = AccountTypeComponents.getStringResource(composer, 2131952112),
            navigationIcon = null,
            onBackClick = this.primaryAction,
            onCloseClick = this.secondaryAction,
            startAction = null,
            endAction = null,
            composer,
            6,
            100
          )
        }
      }
      3 -> {
        if ((changed and 3) == 2 && (composer as ComposerImpl).getSkipping()) {
          composer.skipToGroupEnd()
        } else {
          // Same as branch 0, except the title is null and the default mask differs.
          AppBarWithTitle(
            modifier = a_2.n(Modifier.Companion, 16f, 0.0f, 2),
            title = null,
            navigationIcon = null,
            onBackClick = this.primaryAction,
            onCloseClick = this.secondaryAction,
            startAction = null,
            endAction = null,
            composer,
            6,
            102
          )
        }
      }
      4 -> {
        if ((changed and 3) == 2 && (composer as ComposerImpl).getSkipping()) {
          composer.skipToGroupEnd()
        } else {
          val modifier = Modifier.Companion
          // The same fill element sizes the outer box and is also the base of the outer column's
          // modifier, so both fill the space they are given.
          val fillElement: FillElement = c_2.c
          val boxModifier = LayoutElements.transform(fillElement)
          val boxPolicy = BoxLayoutHelper.measurePolicy(Alignment.topStart, false)
          val composerImpl = composer as ComposerImpl
          val boxKeyHash = composerImpl.compoundKeyHash
          val boxLocals = composerImpl.currentCompositionLocalMap()
          val boxMaterialized = ComposedModifiers.materialize(composer, boxModifier)
          val nodeFactory = ComposeUiNodeSetters.nodeFactory
          composerImpl.startNode()
          if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
          } else {
            composerImpl.useNode()
          }
          val setMeasurePolicy = ComposeUiNodeSetters.setMeasurePolicy
          Updater.set(composer, setMeasurePolicy, boxPolicy)
          val setLocals = ComposeUiNodeSetters.setResolvedCompositionLocals
          Updater.set(composer, setLocals, boxLocals)
          val setCompositeKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
          if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
            HashUtil.setCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
          }
          val setModifier = ComposeUiNodeSetters.setModifier
          Updater.set(composer, setModifier, boxMaterialized)
          val spacing = 16f
          // The outer column takes padding of 16f through the helper, plus 16f on its last padding
          // slot, and stacks its children from the top.
          val outerColumnModifier = a_2.p(a_2.n(fillElement, spacing, 0.0f, 2), 0.0f, 0.0f, 0.0f, spacing, 7)
          val top = Arrangements.top
          val outerColumnPolicy = RowMeasure.measurePolicy(top, Alignment.start, composer, 0)
          val outerKeyHash = composerImpl.compoundKeyHash
          val outerLocals = composerImpl.currentCompositionLocalMap()
          val outerMaterialized = ComposedModifiers.materialize(composer, outerColumnModifier)
          composerImpl.startNode()
          if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
          } else {
            composerImpl.useNode()
          }
          Updater.set(composer, setMeasurePolicy, outerColumnPolicy)
          Updater.set(composer, setLocals, outerLocals)
          if (composerImpl.inserting || composerImpl.rememberedValue() != outerKeyHash) {
            HashUtil.setCompositeKeyHash(outerKeyHash, composerImpl, outerKeyHash, setCompositeKeyHash)
          }
          Updater.set(composer, setModifier, outerMaterialized)
          // No back or close handler is passed here. Instead a remembered composable lambda, built
          // from secondaryAction, fills the start action slot, so that slot is the only place this
          // branch uses secondaryAction.
          AppBarWithTitle(
            modifier = null,
            title = null,
            navigationIcon = null,
            onBackClick = null,
            onCloseClick = null,
            startAction = ComposableLambdas.composableLambda(1060187504, BlockerAction(17, this.secondaryAction), composer),
            endAction = null,
            composer,
            196608,
            95
          )
          val centerHorizontally = Alignment.centerHorizontally
          val fullWidth = c_2.d(modifier, 1.0f)
          if (!(1.0f > 0.0)) {
            Preconditions.fail("invalid weight; must be greater than zero")
          }
          // The inner column fills the width and carries weight 1 with fill set to true. It
          // therefore takes the height left in the outer column after the app bar, and centres its
          // children horizontally.
          val innerColumnModifier = WeightModifiers.weighted(
            fullWidth.then(LayoutWeightElement(1.0f, true)),
            WeightModifiers.weightSpacing(0, 1, composer),
            true
          )
          val innerColumnPolicy = RowMeasure.measurePolicy(top, centerHorizontally, composer, 48)
          val innerKeyHash = composerImpl.compoundKeyHash
          val innerLocals = composerImpl.currentCompositionLocalMap()
          val innerMaterialized = ComposedModifiers.materialize(composer, innerColumnModifier)
          composerImpl.startNode()
          if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
          } else {
            composerImpl.useNode()
          }
          Updater.set(composer, setMeasurePolicy, innerColumnPolicy)
          Updater.set(composer, setLocals, innerLocals)
          if (composerImpl.inserting || composerImpl.rememberedValue() != innerKeyHash) {
            HashUtil.setCompositeKeyHash(innerKeyHash, composerImpl, innerKeyHash, setCompositeKeyHash)
          }
          Updater.set(composer, setModifier, innerMaterialized)
          // A spacer of 88f sits before the icon, pushing the content below the app bar.
          LayoutElements.spacer(composer, c_2.e(modifier, 88f))
          ContentBlockMapper.Icon(
            painter = IconPainters.painterResource(2131231178, 0, composer),
            iconBackground = null,
            iconBackgroundColor = null,
            iconTintColor = null,
            iconModifier = null,
            iconSize = 0.0f,
            iconBackgroundSize = null,
            composer,
            48,
            124
          )
          // The heading comes from a string resource, with 24f passed to the helper. The body
          // texts below pass the 16f spacing value instead.
          TextKt.TextWithFontWeightAndShape(
            text = ParcelListReader.stringResource(modifier, 24f, composer, 2131952541, composer),
            modifier = null,
            fontSize = 0L,
            fontWeight = null,
            lineHeight = 0,
            maxLines = 0,
            textAlign = null,
            fontWeightType = null,
            textShape = null,
            composer = composer,
            partialChangeReplaceValue = 0,
            partialChangeIgnoreValue = 1022
          )
          TextKt.TextWithLetterSpacing(
            text = ParcelListReader.stringResource(modifier, spacing, composer, 2131952539, composer),
            modifier = null,
            fontSize = 0L,
            fontWeight = null,
            minLines = 0,
            maxLines = 0,
            textAlign = null,
            textPaddingSpec = null,
            fontWeightType = null,
            composer = composer,
            partialChangeReplaceValue = 0,
            partialChangeIgnoreValue = 1022
          )
          TextKt.TextWithLetterSpacing(
            text = ParcelListReader.stringResource(modifier, spacing, composer, 2131952540, composer),
            modifier = null,
            fontSize = 0L,
            fontWeight = null,
            minLines = 0,
            maxLines = 0,
            textAlign = null,
            textPaddingSpec = null,
            fontWeightType = null,
            composer = composer,
            partialChangeReplaceValue = 0,
            partialChangeIgnoreValue = 1022
          )
          // Below the texts the code adds a vertical spacer of 16f, then a Dismiss button that
          // runs primaryAction.
          HashCombiner.VerticalSpacer(spacing, composer, composerImpl, modifier, true)
          BottomButtons.Dismiss(null, this.primaryAction, composer, 0, 1)
          // These calls close node groups opened earlier in this branch. Any node added to or
          // removed from this branch must keep its startNode calls paired with endGroup(true)
          // calls, or the slot table goes out of balance.
          composerImpl.endGroup(true)
          composerImpl.endGroup(true)
        }
      }
      else -> {
        if ((changed and 3) == 2 && (composer as ComposerImpl).getSkipping()) {
          composer.skipToGroupEnd()
        } else {
          // Handles index 3 and any index not matched above, and draws the same title-less app bar
          // as branch 3.
          AppBarWithTitle(
            modifier = a_2.n(Modifier.Companion, 16f, 0.0f, 2),
            title = null,
            navigationIcon = null,
            onBackClick = this.primaryAction,
            onCloseClick = this.secondaryAction,
            startAction = null,
            endAction = null,
            composer,
            6,
            102
          )
        }
      }
    }
  }
}
