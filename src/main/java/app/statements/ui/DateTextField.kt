package app.statements.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.alleria.designsystem.api.compose.composite.inputs.DatePickerDateType
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * A read-only date field showing [value]; tapping it opens a date picker limited by
 * [dateTypeValidation] (past dates up to maxDate, future dates from minDate, or all), and the
 * picked date goes to [valueChange]. [imageResId] is the trailing icon.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateTextField(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    valueChange: (LocalDate?) -> Unit,
    onTextChange: (String) -> Unit = {},
    dateTypeValidation: DatePickerDateType = DatePickerDateType.All,
    imageResId: Int? = null,
) {
    var showPicker by remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        OutlinedTextField(
            value = value,
            onValueChange = onTextChange,
            readOnly = true,
            label = { Text(label) },
            trailingIcon = if (imageResId != null) {
                { Icon(painterResource(imageResId), contentDescription = null) }
            } else {
                null
            },
        )
        Box(modifier = Modifier.matchParentSize().clickable { showPicker = true })
    }
    if (showPicker) {
        val pickerState = rememberDatePickerState(
            selectableDates = object : SelectableDates {
                override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                    val date = Instant.ofEpochMilli(utcTimeMillis).atZone(ZoneOffset.UTC).toLocalDate()
                    return when (dateTypeValidation) {
                        is DatePickerDateType.Past -> !date.isAfter(dateTypeValidation.maxDate)
                        is DatePickerDateType.Future -> !date.isBefore(dateTypeValidation.minDate)
                        DatePickerDateType.All -> true
                    }
                }
            },
        )
        DatePickerDialog(
            onDismissRequest = { showPicker = false },
            confirmButton = {
                TextButton(onClick = {
                    showPicker = false
                    valueChange(
                        pickerState.selectedDateMillis?.let {
                            Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate()
                        }
                    )
                }) { Text(stringResource(android.R.string.ok)) }
            },
            dismissButton = {
                TextButton(onClick = { showPicker = false }) { Text(stringResource(android.R.string.cancel)) }
            },
        ) {
            DatePicker(state = pickerState)
        }
    }
}
