/*
 * Renders a column with a header bar, a weighted content panel holding LandingSectionContent, and
 * an action button, in one of two modes picked by variant. Variant 0 collects free text that
 * becomes valid once it is non-empty, while every other variant collects a PIN that is valid only
 * at exactly 4 characters. The text lives in remembered state shared by the panel and the button,
 * and the button passes the current text to onTextChanged when pressed.
 */
package landing

import actions.ActionButton
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import header.HeaderBar
import panel.ContentPanel

// landing.TextInputRowContent

class TextInputRowContent(
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val onTextChanged: (String) -> Unit,
    private val variant: Int
) {

    @Composable
    operator fun invoke() {
        // Each branch keeps its own remembered text, so a change of variant between compositions
        // starts again from an empty string.
        when (variant) {
            0 -> {
                Column(
                    modifier = h0.c_2.i(h0.c_2.n(Modifier.fillMaxSize())).padding(horizontal = 16.dp)
                ) {
                    HeaderBar(onPrimaryClick = onPrimaryClick, onSecondaryClick = onSecondaryClick)

                    // The same state object is handed to LandingSectionContent and read by the
                    // button, so both see one value.
                    val inputText = remember { mutableStateOf("") }
                    val onTextChangedLocal = onTextChanged

                    // Weight 1 gives the panel the height left over after the header bar and the
                    // button.
                    ContentPanel(
                        Modifier.weight(1.0F),
                        content = {
                            LandingSectionContent(
                                inputText,
                                onTextChangedLocal,
                                0
                            )
                        }
                    )

                    // Keyed on the text, so validity is recomputed on every change: "" disables
                    // the button and "a" enables it.
                    val inputValid = remember(inputText.value) { mutableStateOf(inputText.value.length > 0) }

                    // The label follows validity, showing R.string.label when enabled and a hint
                    // string otherwise.
                    ActionButton(
                        text = if (inputValid.value) stringResource(R.string.label) else stringResource(R.string.token_hint),
                        enabled = inputValid.value,
                        onClick = remember(onTextChangedLocal) {
                            {
                                // Reads the state when the button is clicked, so this lambda,
                                // remembered only against the callback, still submits the latest
                                // text.
                                onTextChangedLocal(inputText.value)
                            }
                        },
                        modifier = Modifier.fillMaxWidth(1.0F).padding(vertical = 16.dp)
                    )
                }
            }
            else -> {
                Column(
                    modifier = h0.c_2.i(h0.c_2.n(Modifier.fillMaxSize())).padding(horizontal = 16.dp)
                ) {
                    HeaderBar(onPrimaryClick = onPrimaryClick, onSecondaryClick = onSecondaryClick)

                    val pinCode = remember { mutableStateOf("") }
                    val onTextChangedLocal2 = onTextChanged

                    ContentPanel(
                        Modifier.weight(1.0F),
                        content = {
                            LandingSectionContent(
                                pinCode,
                                onTextChangedLocal2,
                                1
                            )
                        }
                    )

                    // Valid only at exactly four characters: "123" and "12345" keep the button
                    // disabled, while "1234" enables it.
                    val isValidPin = remember(pinCode.value) { mutableStateOf(pinCode.value.length == 4) }

                    ActionButton(
                        text = if (isValidPin.value) stringResource(R.string.label) else stringResource(R.string.screen_hint),
                        enabled = isValidPin.value,
                        onClick = remember(onTextChangedLocal2) {
                            {
                                // Like the variant 0 button, this reads pinCode at click time and
                                // so passes the current PIN.
                                onTextChangedLocal2(pinCode.value)
                            }
                        },
                        modifier = Modifier.fillMaxWidth(1.0F).padding(vertical = 16.dp)
                    )
                }
            }
        }
    }
}
