/*
 * Compose pieces for the landing screen, each drawn inside a parent Column. The entry content
 * shows an illustration, a title and a description, then either a plain number field or a
 * digit-code field, depending on usingPin. Both fields keep their text in the caller's input state
 * and send the Done key to KeyboardActionHandler, which reads that state when it fires. A dropdown
 * helper lists every DropdownOption, and a summary block lays out form fields and a secondary
 * button that report back through LandingAction.
 */
package landing

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.wallet4.DropdownOption
import codeinput.DigitCodeField
import common.SectionCard
import designsystem.BodyText
import designsystem.ComponentTextFieldNumber
import designsystem.HeadlineText
import designsystem.InlineTextButton
import app.theme.AppTheme

/**
 * The caller owns input: every edit is written back to it. onSubmit gets its value only when the
 * Done key passes the handler's check, which is non-empty text when usingPin is true and exactly
 * four characters otherwise.
 */
@Composable
internal fun ColumnScope.LandingSectionContent(
    usingPin: Boolean,
    input: MutableState<String>,
    onSubmit: (String) -> Unit,
) {
    if (usingPin) {
        Spacer(modifier = Modifier.fillMaxWidth().height(24.dp))
        Image(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            painter = painterResource(id = com.alleria.wallet.valsavex.impl.R.drawable.ill_card_entry_form_ssn4),
            contentDescription = stringResource(id = com.alleria.wallet.valsavex.impl.R.string.card_entry_form_description_required),
        )
        HeadlineText(
            text = stringResource(id = com.alleria.wallet.valsavex.impl.R.string.card_entry_form_title_ssn_lastfour),
            modifier = Modifier.padding(vertical = 16.dp),
        )
        BodyText(
            text = stringResource(id = com.alleria.wallet.valsavex.impl.R.string.card_entry_form_description_required),
        )
        Spacer(modifier = Modifier.fillMaxWidth().height(24.dp))
        val focusManager = LocalFocusManager.current
        // The hint text is formatted with a second string resource passed in as its argument.
        val placeholder = stringResource(
            id = com.alleria.wallet.valsavex.impl.R.string.card_entry_form_hint_ssn_lastfour,
            stringResource(id = 2131951780),
        )
        val pinText = input.value
        // The field is controlled: it shows input.value, and each change replaces that value, so
        // the next recomposition displays the new text.
        ComponentTextFieldNumber(
            label = placeholder,
            value = pinText,
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onDone = remember(focusManager, onSubmit) {
                    // The keys are focusManager and onSubmit, so the callback is rebuilt only when
                    // one of them changes. input need not be a key, because the lambda reads
                    // input.value at the moment Done fires and so always sees the latest text.
                    KeyboardActionHandler(usingPin = true, input = input, focusManager = focusManager, onSubmit = onSubmit)
                },
            ),
            onValueChange = { text -> input.value = text },
        )
    } else {
        Spacer(modifier = Modifier.fillMaxWidth().height(24.dp))
        Image(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            painter = painterResource(id = com.alleria.wallet.valsavex.impl.R.drawable.ill_card_entry_form_ssn),
            contentDescription = stringResource(id = com.alleria.wallet.valsavex.impl.R.string.card_entry_form_description_required),
        )
        HeadlineText(
            text = stringResource(id = com.alleria.wallet.valsavex.impl.R.string.card_entry_form_title_ssn),
            modifier = Modifier.padding(vertical = 16.dp),
        )
        BodyText(
            text = stringResource(id = com.alleria.wallet.valsavex.impl.R.string.card_entry_form_ssn_description),
        )
        Spacer(modifier = Modifier.fillMaxWidth().height(24.dp))
        // The FocusRequester is remembered, so the same instance survives recompositions and stays
        // tied to the digit field.
        val focusRequester = remember { FocusRequester() }
        val focusManager = LocalFocusManager.current
        val fieldModifier = Modifier.wrapContentWidth().align(Alignment.CenterHorizontally)
        val digitText = input.value
        // NumberPassword asks for a numeric keyboard, and the Done key goes through the
        // four-character submit rule set up below.
        val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done)
        val keyboardActions = KeyboardActions(
            onDone = remember(focusManager, onSubmit) {
                KeyboardActionHandler(usingPin = false, input = input, focusManager = focusManager, onSubmit = onSubmit)
            },
        )
        // The arguments are positional: the current text, a callback that writes edits back to
        // input, the centered modifier, two false flags, then the keyboard options, the keyboard
        // actions and the focus requester.
        DigitCodeField(
            digitText,
            { text -> input.value = text },
            fieldModifier,
            false,
            false,
            keyboardOptions,
            keyboardActions,
            focusRequester,
        )
    }
}

/**
 * Adds one menu item per DropdownOption entry, in declaration order, each labelled with the enum
 * constant's name. A click first reports the option to onSelect and then closes the menu by
 * setting expanded to false.
 */
@Composable
internal fun ColumnScope.DropdownOptionItems(
    onSelect: (DropdownOption) -> Unit,
    expanded: MutableState<Boolean>,
) {
    for (option in DropdownOption.entries) {
        DropdownMenuItem(
            modifier = Modifier.fillMaxWidth(),
            text = { Text(text = option.name) },
            onClick = {
                onSelect(option)
                expanded.value = false
            },
        )
    }
}

/**
 * Lays out a fixed headline and body text, the form fields inside a SectionCard, and then a row
 * that pairs secondary-coloured text with an inline button. input and onAction are handed straight
 * to LandingFormFields, and the button sends LandingAction.SecondaryButtonClicked through the same
 * onAction.
 */
@Composable
internal fun ColumnScope.LandingSummaryContent(
    input: MutableState<String>,
    onAction: (LandingAction) -> Unit,
) {
    Spacer(modifier = Modifier.height(24.dp))
    HeadlineText(text = stringResource(id = 2131952645))
    Spacer(modifier = Modifier.height(16.dp))
    BodyText(text = stringResource(id = 2131952643))
    Spacer(modifier = Modifier.height(24.dp))
    SectionCard {
        LandingFormFields(input, onAction)
    }
    Spacer(modifier = Modifier.height(16.dp))
    // The 2.dp gap and the vertical centring keep the text and the button reading as a single
    // line.
    Row(
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BodyText(
            text = stringResource(id = 2131952644),
            color = AppTheme.secondaryContentColor,
        )
        InlineTextButton(
            text = stringResource(id = 2131952522),
            onClick = { onAction(LandingAction.SecondaryButtonClicked) },
        )
    }
    Spacer(modifier = Modifier.height(16.dp))
}
