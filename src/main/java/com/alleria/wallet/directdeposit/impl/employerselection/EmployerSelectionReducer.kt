package com.alleria.wallet.directdeposit.impl.employerselection

/**
 * Reducer that leaves every value unchanged, so applying it only replaces the holder with an equal
 * copy.
 */
internal class EmployerSelectionReducer : (DirectDepositEmployerSelectionStateHolder) -> DirectDepositEmployerSelectionStateHolder {
    /** Returns a fresh copy of the state holder with its current values. */
    override fun invoke(old: DirectDepositEmployerSelectionStateHolder): DirectDepositEmployerSelectionStateHolder = old.copy()
}
