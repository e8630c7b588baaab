package app.ebt

/** A failed EBT PIN call (balance check or transfer PIN): the provider's error [code] and [message]. */
data class EbtBalanceError(val code: String, val message: String)
