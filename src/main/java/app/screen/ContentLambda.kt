/*
 * A composable body with a fixed variant. The generic invoke casts its three arguments and passes
 * them to one of two typed overloads. Variant 0 draws AlreadyActiveScreen.AlreadyActiveView from
 * the shared ScreenState. Other variants read that state's label and primary-button fields and
 * draw a TextButton and a PrimaryButton, each given a CloseClickedAction that is kept in the
 * composer's slots.
 */
package app.screen

import androidx.compose.foundation.layout.c_2
import buttons.Buttons
import app.ui5.AlreadyActiveScreen
import functions.Function0
import functions.Function3
import layout.ScrollableColumnScope
import app.coordinator.Composer
import app.coordinator.ComposerImpl
import runtime.ComposerKt
import ui.EmptyModifier

// Variant 0 draws the screen body, any other variant draws its label and primary buttons.
class ContentLambda(
    val state: ScreenState,
    val variant: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The casts depend on variant: 0 needs a ScrollableColumnScope first, and any other variant
     * needs a Boolean first. The third argument may be any Number and is narrowed to Int. A wrong
     * type throws ClassCastException, and Unit is always returned.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> invoke(p1 as ScrollableColumnScope, p2 as Composer, (p3 as Number).toInt())
            else -> invoke(p1 as Boolean, p2 as Composer, (p3 as Number).toInt())
        }
        return Unit
    }

    private operator fun invoke(scope: ScrollableColumnScope, composer: Composer, changed: Int) {
        // Skips only if changed masked with 0x11 equals 16 and the composer is skipping. For
        // example, changed = 16 may skip, while changed = 17 gives 17 and always draws.
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
            composer.skipRestOfGroup()
        } else {
            AlreadyActiveScreen.AlreadyActiveView(state, composer, 0)
        }
    }

    private operator fun invoke(value: Boolean, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
            composer.skipRestOfGroup()
        } else {
            val labelText = state.labelText
            val composerImpl = composer as ComposerImpl
            // This group is opened whether or not a label exists and is ended after the label
            // block, so both cases leave the same group structure.
            composerImpl.startReplaceableGroup(-922961447)
            val empty = ComposerKt.Empty
            val modifier = EmptyModifier.INSTANCE
            if (labelText != null) {
                val fillModifier = c_2.d(modifier, 1.0f)
                composerImpl.startReplaceableGroup(878701183)
                // The action is rebuilt and stored when state has changed since the last
                // composition or the slot is still empty. Otherwise the remembered action is
                // reused across recompositions.
                val hasChangedState = composerImpl.hasChangedState(state)
                var labelAction = composerImpl.nextValue()
                if (hasChangedState || labelAction === empty) {
                    labelAction = CloseClickedAction(state, 0)
                    composerImpl.insertedValue(labelAction)
                }
                val onLabelClick = labelAction as Function0<Unit>
                composerImpl.endReplaceableGroup(false)
                Buttons.TextButton(labelText, onLabelClick, fillModifier, false, 0L, composerImpl, 384, 184)
            }
            composerImpl.endReplaceableGroup(false)
            // The primary button is drawn only when its text is set. Its description, enabled flag
            // and loading flag are passed straight from state.
            val primaryButtonText = state.primaryButtonText
            if (primaryButtonText != null) {
                val fillModifier = c_2.d(modifier, 1.0f)
                val description = state.primaryButtonDescription
                val isEnabled = state.isPrimaryButtonEnabled
                val isLoading = state.isPrimaryButtonLoading
                composerImpl.startReplaceableGroup(878721277)
                val hasChangedState = composerImpl.hasChangedState(state)
                var primaryAction = composerImpl.nextValue()
                if (hasChangedState || primaryAction === empty) {
                    primaryAction = CloseClickedAction(state, 1)
                    composerImpl.insertedValue(primaryAction)
                }
                val onPrimaryClick = primaryAction as Function0<Unit>
                composerImpl.endReplaceableGroup(false)
                Buttons.PrimaryButton(
                    primaryButtonText,
                    onPrimaryClick,
                    fillModifier,
                    description,
                    isEnabled,
                    isLoading,
                    0L,
                    composerImpl,
                    384,
                    160
                )
            }
        }
    }
}
