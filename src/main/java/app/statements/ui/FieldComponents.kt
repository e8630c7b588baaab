/*
 * Shows a fixed-length entry field whose typed text is hidden and drawn only as a row of six
 * circular slots, filled from the left as characters arrive. TextFieldContent keeps the text in
 * its own state and hands the current length to LoadingIndicator for each slot. After every change
 * it moves focus first and then reports the text through a copy of the given FieldState. Focus is
 * requested on entry, on any tap over the field and after each change short of six characters, and
 * it is cleared when the sixth arrives.
 */
package app.statements.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.forms.TextFieldState as FieldState
import app.theme.AppTheme

object FieldComponents {
    const val DefaultMinLines = 0
    const val DefaultMaxLines = 0

    @Composable
    fun TextFieldContent(
        fieldState: FieldState,
        onFieldStateChange: (FieldState) -> Unit,
        modifier: Modifier,
        color: Color?,
        keyboardOptions: KeyboardOptions,
        keyboardActions: KeyboardActions
    ) {
        // Text lives in this local state and is passed to onFieldStateChange as it changes; the field
        // starts empty on each new composition.
        val textState = remember { mutableStateOf(TextFieldValue()) }
        // Attached to the BasicTextField below, so the effects and the tap overlay can move focus
        // to the input even though nothing of it is visible.
        val focusRequester = remember { FocusRequester() }
        val focusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current

        // Accessibility text for the hidden input: one resource while it is empty, otherwise a
        // formatted resource given the typed count and the total of 6.
        val description = if (textState.value.text.isEmpty()) {
            stringResource(2131951632)
        } else {
            stringResource(2131951631, textState.value.text.length, 6)
        }

        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            // The real input is invisible; the decoration draws one indicator per digit
            BasicTextField(
                value = textState.value,
                onValueChange = { newValue ->
                    textState.value = newValue
                },
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .semantics { contentDescription = description },
                textStyle = TextStyle(
                    color = Color.Transparent,
                    fontSize = 1.sp
                ),
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = true,
                cursorBrush = SolidColor(Color.Transparent),
                decorationBox = {
                    Row {
                        // A slot is filled when its index is below the text length. With 2
                        // characters, indices 0 and 1 are filled and 2 to 5 stay empty.
                        repeat(6) { index ->
                            LoadingIndicator(index < textState.value.text.length, color)
                        }
                    }
                }
            )

            // Declared after the field, so it sits on top of it and covers the same bounds. A tap
            // anywhere refocuses the tiny transparent input and asks for the keyboard, which is
            // skipped when no keyboard controller is present.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .pointerInput(Unit) {
                        detectTapGestures {
                            focusRequester.requestFocus()
                            keyboardController?.show()
                        }
                    }
            )
        }

        // Runs once after the first composition, when the focusRequester modifier is already
        // attached, so the field takes focus as soon as it is shown.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }

        // Runs again whenever the text changes: with all 6 characters entered focus is dropped,
        // closing input, otherwise focus returns to the field before the new state is passed on.
        LaunchedEffect(textState.value.text) {
            if (textState.value.text.length == 6) {
                focusManager.clearFocus()
            } else {
                focusRequester.requestFocus()
            }
            // This also runs on entry with the empty text, so the caller receives an empty text
            // once. After three characters, for example, the caller gets text of length 3 and
            // focus stays on the field.
            onFieldStateChange(fieldState.copy(text = textState.value.text))
        }
    }

    /**
     * Both states keep a 20 dp outer box, so the row never changes width. A filled slot shows a
     * ring and a 10 dp dot. An empty slot shows an 18 dp inner ring. A non-null color tints both
     * states alike, and only the fallbacks (theme primary versus theme outline) set them apart.
     */
    @Composable
    fun LoadingIndicator(
        isLoading: Boolean,
        color: Color?
    ) {
        val borderWidth = 1.5.dp
        val outerColor = if (isLoading) {
            color ?: AppTheme.currentPrimary
        } else {
            Color.Unspecified
        }
        Box(
            modifier = Modifier
                .size(20.dp)
                .border(borderWidth, outerColor, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            if (isLoading) {
                Box(
                    modifier = Modifier
                        .size(10.dp)
                        .background(color ?: AppTheme.currentPrimary, CircleShape)
                )
            } else {
                Box(
                    modifier = Modifier
                        .size(18.dp)
                        .border(borderWidth, color ?: AppTheme.currentOutline, CircleShape)
                )
            }
        }
    }
}
