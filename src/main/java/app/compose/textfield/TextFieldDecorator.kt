/*
 * Builds the decoration for a text field around the inner field it receives. It turns the label,
 * placeholder and hint ids into remembered composable slots and takes the displayed text from
 * state. It then passes the slots, with the padding and style, to TextFieldDecorations.decorate.
 */
package app.compose.textfield

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.coordinator.ComposableLambdas
import app.decoration.TextFieldDecorations
import app.decoration.TextStyleHolder
import app.directdeposit.ui.EmployerSelectionComposable
import app.dispatch3.VisibilityState
import app.interaction.InteractionTracker

/**
 * Decoration lambda of a text field, built around the inner text field it receives.
 */
class TextFieldDecorator(
	val state: VisibilityState,
	val enabled: Boolean,
	val singleLine: Boolean,
	val interactionSource: InteractionTracker,
	val style: TextStyleHolder,
	val labelText: Int,
	val placeholderText: Int,
	val hintText: Int,
	val onAction: () -> Unit,
) : Function3<
	Function2<Composer, Int, Unit>,
	Composer,
	Int,
	Unit,
	> {
	override fun invoke(
		innerTextField: Function2<Composer, Int, Unit>,
		composer: Composer,
		changed: Int,
	) {
		var flags = changed
		// When the caller gives no change bits for innerTextField, the composer is asked: 4 marks
		// it changed and 2 marks it unchanged.
		if ((flags and 0x6) == 0) {
			flags = flags or if ((composer as ComposerImpl).changed(innerTextField)) 4 else 2
		}
		// The decoration is skipped only if innerTextField is reported unchanged and the composer
		// is currently skipping.
		if ((flags and 0x13) == 0x12 && (composer as ComposerImpl).skipping) {
			composer.skipToGroupEnd()
		} else {
			val text = state.content.text
			val padding = androidx.compose.foundation.layout.a_2.a(3, 0f)
			val label = ComposableLambdas.remember(
				1586035958, EmployerSelectionComposable(labelText, 1), composer
			)
			val placeholder = ComposableLambdas.remember(
				-1348461099, EmployerSelectionComposable(placeholderText, 2), composer
			)
			// The trailing slot holds the state, the hint id and onAction, so the action is
			// reachable from the trailing content.
			val trailing = ComposableLambdas.remember(
				-295493177, BlockerPayload(state, hintText, onAction), composer
			)
			val supporting = ComposableLambdas.remember(
				-722606335, CardEntryEvent(enabled, interactionSource, style), composer
			)
			// The innerTextField change bits (0x6) are shifted left by three into 0x70, the slot
			// of the second argument.
			TextFieldDecorations.decorate(
				text,
				innerTextField,
				enabled,
				singleLine,
				interactionSource,
				label,
				placeholder,
				trailing,
				style,
				padding,
				supporting,
				composer,
				(flags shl 3) and 0x70 or 0x36006000
			)
		}
	}
}
