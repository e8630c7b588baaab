package money

/** This amount of cents as a dollar amount text (app.text3.CurrencyFormat.formatCents). */
fun Int.formatCents(): String = app.text3.CurrencyFormat.formatCents(this)
