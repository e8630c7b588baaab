package app.garrevo.pad

/** Shows the "unable to update debit card" dialog; one shared instance. */
class ShowUnableToUpdateDebitCardDialog private constructor() : SavingsEvent {
    override fun toString(): String = "ShowUnableToUpdateDebitCardDialog"

    companion object {
        @JvmField
        val instance = ShowUnableToUpdateDebitCardDialog()
    }
}
