/*
 * Converts a date picker's year, month and day into a LocalDate and passes it to onDateSet.
 */
package app.ui.format

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.time.LocalDate

class DateSetCallbackAdapter(private val onDateSet: (Any?) -> Any?) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The picker's month is zero-based, so month 0 becomes January.
        val selectedDayLocalDate = LocalDate.of(year, month + 1, dayOfMonth)
        onDateSet.invoke(selectedDayLocalDate)
    }
}
