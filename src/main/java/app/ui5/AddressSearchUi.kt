/*
 * Builds the address search screen in Compose and holds small helpers for text units and
 * typefaces. AddressSearchScreen wraps SearchField in ScreenBase. SearchField keeps the typed text
 * in local state and sends each new text to the action handler as OnSearchValueChange.
 * AddressSuggestionItem draws one AddressSuggestion as a clickable row. The TextUnit checks throw
 * IllegalArgumentException, spFromDouble and spFromInt build sp units through packTextUnit, and
 * adjustedTypeface applies the configuration's font weight adjustment to a typeface.
 */
package app.ui5

import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isUnspecified
import com.alleria.R
import com.alleria.models.api.profile.AddressSuggestion
import app.addresssearch.Action
import addresssearch.AddressSearchViewState
import app.addresssearch.OnSearchValueChange
import app.theme.AppTheme
import app.theme.iconTint
import app.theme.surfaceContainer

object AddressSearchUi {
    
    /**
     * Main address search screen
     */
    @Composable
    fun AddressSearchScreen(
        viewState: AddressSearchViewState,
        actionHandler: (Action) -> Unit
    ) {
        ScreenBase {
            SearchField(
                viewState = viewState,
                onAction = actionHandler
            )
        }
    }
    
    /**
     * Search field
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun SearchField(
        viewState: AddressSearchViewState,
        onAction: (Action) -> Unit
    ) {
        val focusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusRequester = remember { FocusRequester() }
        // The field value is remembered in this composable rather than read from viewState. It
        // survives recomposition but is reset when SearchField leaves composition, and the handler
        // learns of it only through the effect below.
        val searchValue = remember { mutableStateOf(TextFieldValue()) }
        val query = searchValue.value.text
        
        // The effect is keyed on the text alone, so cursor or selection moves that leave the text
        // unchanged do not restart it. A new key cancels the earlier run, and the first
        // composition sends the empty string once.
        LaunchedEffect(query) {
            onAction(OnSearchValueChange(searchValue.value.text))
        }
        
        // Clearing sets an empty TextFieldValue, which changes the query, so the effect sends an
        // empty search. Clearing and Done both drop focus and hide the keyboard. The keyboard
        // controller can be null, hence the safe calls.
        SearchInputField(
            value = searchValue.value,
            onValueChange = { newVal ->
                searchValue.value = newVal
            },
            placeholderRes = R.string.au_enter_your_address,
            onClear = {
                searchValue.value = TextFieldValue()
                focusManager.clearFocus()
                keyboardController?.hide()
            },
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = 16.dp),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                }
            ),
            focusRequester = focusRequester,
            autoFocus = viewState.autofocus
        )
    }
    
    /**
     * Individual address suggestion item
     */
    @Composable
    fun AddressSuggestionItem(
        suggestion: AddressSuggestion,
        onClick: () -> Unit
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableItem(onClick = { onClick() }),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The suggestion's address line is both the first text line and the content
            // description of the location icon and the trailing arrow.
            val address = suggestion.address
            ImageCard(
                imageRes = R.drawable.ic_location,
                modifier = Modifier
                    .padding(start = 16.dp, end = 8.dp)
                    .padding(vertical = 16.dp),
                painterTint = AppTheme.iconTint,
                contentDescription = address.address
            )
            // weight(1f) gives this column whatever width the icon, state tag and arrow leave, so
            // those trailing items keep their place.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 5.dp)
                    .padding(start = 8.dp),
            ) {
                BodyLargeText(text = address.address)
                BodyLargeText(text = address.city + "...")
                Spacer(Modifier.height(4.dp))
                // Fills the formatted label with state, postal code and country. A missing postal
                // code or country is passed as an empty string, so the formatter never receives
                // null.
                LabelMediumText(
                    text = stringResource(
                        R.string.au_address_suggestion_08xx,
                        address.state,
                        address.postalCode ?: "",
                        address.country ?: ""
                    )
                )
            }
            // Shows the state again as a small tag on the surfaceContainer colour.
            Card(
                shape = RoundedCornerShape(4.dp),
                colors = CardDefaults.cardColors(containerColor = AppTheme.surfaceContainer)
            ) {
                LabelMediumText(text = suggestion.address.state)
            }
            Spacer(Modifier.width(16.dp))
            Image(
                painter = painterResource(R.drawable.ic_arrow_right_android),
                contentDescription = address.address,
                modifier = Modifier.padding(end = 32.dp)
            )
        }
    }

    /**
     * Throws when the text unit has no type.
     */
    fun checkSpecified(value: TextUnit) {
        // checkSpecified(TextUnit.Unspecified) throws, while a value such as 12.sp returns
        // normally.
        if (value.isUnspecified) {
            throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
        }
    }

    /**
     * Throws when either text unit has no type or the two types differ.
     */
    fun checkSameType(first: TextUnit, second: TextUnit) {
        // Unspecified is checked first, so it gives the same message as checkSpecified. Two
        // specified units of different types, such as 12.sp and 1.em, then fail with both types
        // named in the message.
        if (first.isUnspecified || second.isUnspecified) {
            throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
        }
        if (first.type != second.type) {
            throw IllegalArgumentException("Cannot perform operation for ${first.type} and ${second.type}")
        }
    }

    /**
     * The Double is narrowed to Float, so precision beyond Float is lost. spFromInt(14) gives
     * 14.sp the same way.
     */
    fun spFromDouble(value: Double): TextUnit = packTextUnit(value.toFloat(), TextUnitType.Sp)

    fun spFromInt(value: Int): TextUnit = packTextUnit(value.toFloat(), TextUnitType.Sp)

    /**
     * Applies the system font weight adjustment to the typeface, or returns null when none applies.
     */
    fun adjustedTypeface(configuration: Configuration, typeface: Typeface?): Typeface? {
        // Works only on API 31 and later, where Configuration.fontWeightAdjustment exists. An
        // adjustment of Int.MAX_VALUE or 0, or a null typeface, returns null.
        if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Int.MAX_VALUE &&
            configuration.fontWeightAdjustment != 0 && typeface != null
        ) {
            val weight = typeface.weight
            // Adds the adjustment to the current weight and clamps the result to 1..1000, the
            // weight range Typeface accepts. Weight 400 with an adjustment of 300 gives 700, and
            // weight 900 with 300 is clamped to 1000. Italic is kept.
            return Typeface.create(
                typeface,
                (configuration.fontWeightAdjustment + weight).coerceIn(1, 1000),
                typeface.isItalic
            )
        }
        // Null tells the caller there is no adjusted typeface to use.
        return null
    }

    fun packTextUnit(value: Float, unitType: TextUnitType): TextUnit = TextUnit(value, unitType)
}
