package app.garrevo.pad

/** Input asking the pad to look up the saved TabaPay debit card used as the fund source. */
data object CheckTabaPayCard : SavingsInput
