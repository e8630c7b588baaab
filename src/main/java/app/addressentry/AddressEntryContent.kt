/*
 * Lays out the address entry form in a column: a headline and body copy from the view state's
 * string resources, then street, second line and city fields, and a state dropdown beside a postal
 * code field. Each field writes straight into a caller-owned MutableState, so the caller and
 * KeyboardDoneAction read the same values. Focus moves forward through FocusRequesters on each
 * Next action. The city field opens the dropdown, and choosing an option jumps to the postal code.
 * Done on the postal code hands off to KeyboardDoneAction, which sends HandleContinueClick through
 * onEvent only while isValid holds.
 */
package app.addressentry

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import components.BodyText
import components.BottomSpacer
import components.HeadlineText
import components.LabeledTextField
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import app.theme.AppTheme
import theme.secondaryTextColor
import widgets.DropdownSelector

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@Composable
fun ColumnScope.AddressEntryContent(
    viewState: AddressEntryViewState,
    street: MutableState<String>,
    onEvent: (AddressAction) -> Unit,
    secondLine: MutableState<String>,
    city: MutableState<String>,
    focusManager: FocusManager,
    state: MutableState<String>,
    postalCode: MutableState<String>,
    isValid: MutableState<Boolean>,
) {
    Spacer(modifier = Modifier.height(24.dp))
    HeadlineText(
        text = stringResource(id = viewState.viewHeaderRes),
        modifier = Modifier.padding(horizontal = 16.dp),
    )
    Spacer(modifier = Modifier.height(16.dp))
    BodyText(
        text = stringResource(id = viewState.copyRes),
        modifier = Modifier.padding(horizontal = 16.dp),
        color = AppTheme.secondaryTextColor,
    )
    // Remembered so each requester survives recomposition and stays the same instance that its
    // field and the other fields' Next actions refer to.
    val streetFocusRequester = remember { FocusRequester() }
    val secondLineFocusRequester = remember { FocusRequester() }
    val cityFocusRequester = remember { FocusRequester() }
    val postalCodeFocusRequester = remember { FocusRequester() }
    Spacer(modifier = Modifier.height(16.dp))
    LabeledTextField(
        label = stringResource(id = 2131951747),
        value = street.value,
        onValueChange = { street.value = it },
        modifier = Modifier.padding(horizontal = 16.dp),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
        ),
        keyboardActions = KeyboardActions(onNext = { secondLineFocusRequester.requestFocus() }),
        focusRequester = streetFocusRequester,
        autofillTypes = persistentListOf(AutofillType.AddressStreet),
    )
    Spacer(modifier = Modifier.height(16.dp))
    // The second line is the only text field here that shows an error state and supporting text
    // and content, all driven by the view state.
    LabeledTextField(
        label = stringResource(id = 2131951748),
        value = secondLine.value,
        onValueChange = { secondLine.value = it },
        modifier = Modifier.padding(horizontal = 16.dp),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
        ),
        keyboardActions = KeyboardActions(onNext = { cityFocusRequester.requestFocus() }),
        focusRequester = secondLineFocusRequester,
        autofillTypes = persistentListOf(AutofillType.AddressAuxiliaryDetails),
        isError = viewState.secondaryAddressError,
        supportingText = stringResource(id = 2131953264),
        supportingContent = { SecondLineSupportingContent(viewState) },
    )
    // A one-shot request: focus is taken and AddressDetailsRequired(false) is sent at once, and
    // while requestLine2Focus stays true every recomposition repeats both calls.
    if (viewState.requestLine2Focus) {
        secondLineFocusRequester.requestFocus()
        onEvent(AddressDetailsRequired(false))
    }
    Spacer(modifier = Modifier.height(16.dp))
    // Expansion is local to this composable. The city field's Next action opens the dropdown and
    // the dropdown's own toggle flips it.
    val stateExpanded = remember { mutableStateOf(false) }
    LabeledTextField(
        label = stringResource(id = 2131952033),
        value = city.value,
        onValueChange = { city.value = it },
        modifier = Modifier.padding(horizontal = 16.dp),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
        ),
        keyboardActions = KeyboardActions(
            onNext = {
                focusManager.clearFocus()
                stateExpanded.value = true
            }
        ),
        focusRequester = cityFocusRequester,
        autofillTypes = persistentListOf(AutofillType.AddressLocality),
    )
    Spacer(modifier = Modifier.height(16.dp))
    Row(modifier = Modifier.padding(horizontal = 16.dp)) {
        // Options and optionValues come from two parallel string arrays. onSelect stores the
        // choice in state and then moves focus to the postal code. onExpandedChange flips the flag
        // on each call.
        DropdownSelector(
            options = stringArrayResource(id = 2130903050).toPersistentList(),
            optionValues = stringArrayResource(id = 2130903049).toPersistentList(),
            label = stringResource(id = 2131953361),
            onSelect = { selected ->
                state.value = selected
                postalCodeFocusRequester.requestFocus()
            },
            modifier = Modifier.weight(1f),
            selected = state.value,
            expanded = stateExpanded.value,
            onExpandedChange = { stateExpanded.value = !stateExpanded.value },
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Keyed on focusManager, isValid and onEvent. The text holders are captured as
        // MutableState objects and read only when Done fires, so typing reaches the action without
        // rebuilding it.
        val onDone = remember(focusManager, isValid, onEvent) {
            KeyboardDoneAction(isValid, street, secondLine, city, state, postalCode, onEvent, focusManager)
        }
        LabeledTextField(
            label = stringResource(id = 2131953606),
            value = postalCode.value,
            onValueChange = { postalCode.value = it },
            modifier = Modifier.weight(1f),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(onDone = onDone),
            focusRequester = postalCodeFocusRequester,
            autofillTypes = persistentListOf(AutofillType.PostalCode),
        )
    }
    Spacer(modifier = Modifier.height(24.dp))
    BottomSpacer()
}
