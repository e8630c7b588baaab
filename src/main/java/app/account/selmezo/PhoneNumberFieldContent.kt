/*
 * Builds the phone entry row from shared state: pickerExpanded drives the country picker,
 * phoneNumberInput holds the field's text and selection, and formattedNumber feeds the visual
 * transformation. Each callback handed to a child is stored in the composer under its own replace
 * group and rebuilt only when its key changes, so children get the same lambdas between
 * recompositions. Taps, dismissals, autofill and typing all write back into these MutableStates,
 * and those writes drive the next recomposition.
 */
package app.account.selmezo

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.autofill.autofill
import app.common.CountryCodePicker
import app.phone.PhoneNumberVisualTransformation
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.cursor
import app.theme.input
import app.theme.inputText
import app.ui.AppText
import com.alleria.models.api.phonenumber.CountryCode

/**
 * A row with the country code picker, a divider and the phone number text field.
 */
class PhoneNumberFieldContent(
    val countryCode: CountryCode,
    val pickerExpanded: MutableState<Boolean>,
    val onPickerClick: () -> Unit,
    val onCountryCodeSelected: (CountryCode) -> Unit,
    val dividerColor: Color,
    val phoneNumberInput: MutableState<TextFieldValue>,
    val focusRequester: FocusRequester,
    val onDone: () -> Unit,
    val formattedNumber: MutableState<String>,
    val placeholder: String,
) : (Composer, Int) -> Unit {

    /**
     * Recomposes unless the 2 bit is set, the 1 bit is clear and the composer is skipping; changed
     * 2 skips, 3 recomposes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Read during composition, so flipping pickerExpanded recomposes this row with the
                // new expanded flag.
                val expanded = pickerExpanded.value
                composer.startReplaceGroup(1022412217)
                val pickerClickChanged = composer.changedInstance(onPickerClick)
                var onToggle = composer.rememberedValue()
                if (pickerClickChanged || onToggle === Composer.Empty) {
                    // Flips the expanded flag before calling onPickerClick, so the caller's
                    // handler already sees the new value in pickerExpanded.
                    onToggle = {
                        pickerExpanded.value = !pickerExpanded.value
                        onPickerClick()
                    }
                    composer.updateRememberedValue(onToggle)
                }
                val onToggleClick = onToggle as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(1022422117)
                // Has no key, so this closure is made on the first composition and reused from
                // then on; it only sets the picker to closed.
                var onDismiss = composer.rememberedValue()
                if (onDismiss === Composer.Empty) {
                    onDismiss = { pickerExpanded.value = false }
                    composer.updateRememberedValue(onDismiss)
                }
                val onDismissRequest = onDismiss as () -> Unit
                composer.endReplaceGroup()
                // Gets the current expanded flag and the remembered toggle and dismiss lambdas,
                // while a chosen country goes straight to onCountryCodeSelected.
                CountryCodePicker(countryCode, expanded, onToggleClick, onCountryCodeSelected, onDismissRequest)
                VerticalDivider(thickness = 1.dp, color = dividerColor)
                // Read here, so edits to phoneNumberInput recompose the field with the new text
                // and selection.
                val value = phoneNumberInput.value
                val fieldModifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp)
                // Only the national phone number autofill type is requested.
                val autofillTypes = listOf(AutofillType.PhoneNumberNational)
                composer.startReplaceGroup(1022441848)
                var onFill = composer.rememberedValue()
                if (onFill === Composer.Empty) {
                    // Autofilled text replaces the whole value, and a TextFieldValue built from a
                    // string alone puts the cursor at index 0.
                    onFill = { filled: String -> phoneNumberInput.value = TextFieldValue(filled) }
                    composer.updateRememberedValue(onFill)
                }
                val onAutofill = onFill as (String) -> Unit
                composer.endReplaceGroup()
                val textFieldModifier = fieldModifier
                    .autofill(autofillTypes, onAutofill)
                    .focusRequester(focusRequester)
                val textStyle = AppTypography.input.copy(color = AppColors.inputText, textAlign = TextAlign.Start)
                // Phone keyboard with a Done action, which runs the keyboardActions built below.
                val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done)
                composer.startReplaceGroup(1022462202)
                // Rebuilt when a new onDone instance arrives, so pressing Done always calls the
                // latest handler.
                val doneChanged = composer.changedInstance(onDone)
                var onDoneAction = composer.rememberedValue()
                if (doneChanged || onDoneAction === Composer.Empty) {
                    val action: KeyboardActionScope.() -> Unit = { onDone() }
                    onDoneAction = action
                    composer.updateRememberedValue(onDoneAction)
                }
                composer.endReplaceGroup()
                // The remembered slot holds Any?, so it is cast back to the receiver lambda type
                // that KeyboardActions expects.
                val keyboardActions = KeyboardActions(onDone = onDoneAction as KeyboardActionScope.() -> Unit)
                val cursorBrush = SolidColor(AppColors.cursor)
                // Created anew on each composition from formattedNumber and the country's ISO
                // code.
                val visualTransformation = PhoneNumberVisualTransformation(formattedNumber, countryCode.isoCode)
                composer.startReplaceGroup(1022467113)
                // Keyed on countryCode, and the closure only stores the new value, selection
                // included, into phoneNumberInput.
                val countryChanged = composer.changed(countryCode)
                var onValueChange = composer.rememberedValue()
                if (countryChanged || onValueChange === Composer.Empty) {
                    onValueChange = { newValue: TextFieldValue -> phoneNumberInput.value = newValue }
                    composer.updateRememberedValue(onValueChange)
                }
                val onPhoneNumberValueChange = onValueChange as (TextFieldValue) -> Unit
                composer.endReplaceGroup()
                BasicTextField(
                    value = value,
                    onValueChange = onPhoneNumberValueChange,
                    modifier = textFieldModifier,
                    textStyle = textStyle,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    singleLine = true,
                    visualTransformation = visualTransformation,
                    cursorBrush = cursorBrush,
                    decorationBox = { innerTextField ->
                        if (phoneNumberInput.value.text.isEmpty()) {
                            // Shown only while the field text is empty; innerTextField is still
                            // called in every case, so the editable field stays present.
                            AppText(placeholder)
                        }
                        innerTextField()
                    },
                )
            }
        }
    }
}
