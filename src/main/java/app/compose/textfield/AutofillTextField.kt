/*
 * Wraps a basic text field so that it can offer autofill, request focus and show a placeholder. On
 * each composition it builds a modifier chain of padding, an autofill action and the focus
 * requester. It also sets up the text style and cursor brush from the theme and a decoration
 * lambda, then hands all of it to TextFields.basicField. Both the autofill callback and the
 * field's own value callback come from onValueChange, so typed and autofilled text end up in the
 * same place.
 */
package app.compose.textfield

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.autofill.AutofillAction
import ao.SizedCollectionList
import app.callbacks.CallbackAdapter
import app.cardentry.ModifierCompanion
import app.cardentry.ModifierFactory
import app.coordinator.ComposableLambda
import app.coordinator.ComposableLambdas
import app.dispatch3.ValueTransformation
import app.focus.FocusModifier
import app.graphics.SolidBrush
import app.interaction.InteractionTracker
import app.placeholder.PlaceholderUi
import app.textfields.KeyboardHandlers
import app.textfields.KeyboardSettings
import app.textfields.TextFields
import app.textstyle.TextStyle2
import app.theme.AppTheme

/**
 * Text field that offers autofill for [autofillTypes] and requests focus through [focusRequester].
 */
class AutofillTextField(
	val autofillTypes: SizedCollectionList,
	val onValueChange: (Any?) -> Unit,
	val focusRequester: FocusModifier,
	val textStyle: TextStyle2,
	val text: String,
	val keyboardSettings: KeyboardSettings,
	val keyboardHandlers: KeyboardHandlers,
	val singleLine: Boolean,
	val transformation: ValueTransformation,
	val content: ComposableLambda,
	val placeholder: String,
) : Function2<Composer, Int, Unit> {
	override fun invoke(
		composer: Composer,
		changed: Int,
	) {
		// When the low two bits of changed equal 2 and the composer is skipping, the whole body is
		// skipped and the previous output is kept.
		if ((changed and 0b11) == 2 && (composer as ComposerImpl).skipping) {
			composer.skipToGroupEnd()
		} else {
			val padded = androidx.compose.foundation.layout.a_2.m(
				androidx.compose.foundation.layout.c_2.d(ModifierCompanion.empty, 1f), 16, 11
			)
			val impl = composer as ComposerImpl
			impl.U(-53588784)
			val onValueChange = this.onValueChange
			val callbackChanged = impl.h(onValueChange)
			// On the first composition rememberedValue returns Composer.Empty, so that pass always
			// builds the adapter.
			var fill = impl.rememberedValue()
			val empty = Composer.Empty
			// The fill callback is recreated only when onValueChange changes
			if (callbackChanged || fill === empty) {
				fill = CallbackAdapter(onValueChange, 20)
				impl.updateRememberedValue(fill)
			}
			val onFill = fill as Function1<*, *>
			impl.q(false)
			val autofillTypes = this.autofillTypes
			// The chain order is the padded modifier first, then the composed autofill action
			// holding the remembered onFill, then focusRequester.
			val modifier = androidx.compose.ui.focus.a_2.b(
				ModifierFactory.composed(padded, AutofillAction(8, autofillTypes, onFill)),
				focusRequester
			)

			impl.U(-53582830)
			// The InteractionTracker is remembered with no key, so a single instance survives
			// recompositions and is passed to basicField each time.
			var source = impl.rememberedValue()
			if (source === empty) {
				source = InteractionTracker()
				impl.updateRememberedValue(source)
			}
			val interactionSource = source as InteractionTracker
			impl.q(false)

			val cursorColor = AppTheme.cursorColor(impl)
			val cursorBrush = SolidBrush(cursorColor)
			val textColor = AppTheme.textColor(impl)
			// Only the theme's text color is applied on top of textStyle here.
			val style =
				TextStyle2.copyDefault(textStyle, textColor, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214)

			// The decoration is remembered under a fixed key and wraps content, text and
			// placeholder together in a PlaceholderUi.
			val decoration =
				ComposableLambdas.remember(
					1256643752,
					PlaceholderUi(content, text, placeholder, 19),
					impl
				)

			// Passes the original onValueChange, not the CallbackAdapter, so edits typed by the
			// user bypass the autofill adapter.
			TextFields.basicField(
				text,
				this.onValueChange,
				modifier,
				true,
				false,
				style,
				keyboardSettings,
				keyboardHandlers,
				singleLine,
				0, 0,
				transformation,
				null,
				interactionSource,
				cursorBrush,
				decoration,
				impl,
				3072,
				199680,
				5648
			)
		}
	}
}
