package app.statements.ui

import android.app.DatePickerDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.ui.format.DateFormats
import app.ui5.AppButton
import java.time.LocalDate

/** Sent by the date entry's top bar when the user goes back. */
object DateEntryBackClicked

/**
 * The date field: shows [dateText] and opens the system date picker on a tap; a picked date goes
 * into [dateState] and, formatted, into [dateText].
 */
@Composable
fun DatePickerLambda(
    dateText: MutableState<TextFieldValue>,
    dateState: MutableState<LocalDate?>,
) {
    val context = LocalContext.current
    val openPicker = {
        val initial = dateState.value ?: LocalDate.now()
        DatePickerDialog(
            context,
            { _, year, month, day ->
                val picked = LocalDate.of(year, month + 1, day)
                dateState.value = picked
                dateText.value = TextFieldValue(picked.format(DateFormats.fullDateFormat))
            },
            initial.year,
            initial.monthValue - 1,
            initial.dayOfMonth,
        ).show()
    }
    OutlinedTextField(
        value = dateText.value,
        onValueChange = {},
        readOnly = true,
        enabled = false,
        modifier = Modifier.fillMaxWidth().padding(16.dp).clickable { openPicker() },
    )
}

/**
 * The continue button: enabled once a date is picked, it hands that date to [actionHandler].
 */
@Composable
fun AppBottomSheetFooter(
    actionHandler: (Any) -> Unit,
    dateText: MutableState<TextFieldValue>,
    dateState: MutableState<LocalDate?>,
) {
    // The button reads the picked date; the text is shown by the field above.
    val date = dateState.value
    AppButton(
        text = stringResource(R.string.button_continue),
        onClick = { if (date != null) actionHandler(date) },
        modifier = Modifier.fillMaxWidth(),
        enabled = date != null,
    )
}

/**
 * The top bar of the date entry: a back button that sends [DateEntryBackClicked].
 */
@Composable
fun DateEntryAppBottomSheet(actionHandler: (Any) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = { actionHandler(DateEntryBackClicked) }) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
    }
}
