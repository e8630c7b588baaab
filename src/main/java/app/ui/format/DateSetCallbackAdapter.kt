package app.ui.format

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.ui.actions.SwitchLambda
import java.time.LocalDate

class DateSetCallbackAdapter(private val onDateSet: SwitchLambda) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The dialog's month is zero-based while LocalDate expects 1 to 12, so picking January
        // gives month 0 and becomes 1.
        val selectedDayLocalDate = LocalDate.of(year, month + 1, dayOfMonth)
        onDateSet.invoke(selectedDayLocalDate)
    }
}
