package com.alleria.wallet.directdeposit.impl.emailentry

/** What the payroll email screen asks its view model to do. */
internal sealed interface DirectDepositEmailEntryAction

/** The user confirmed the entered payroll email after the duplicate check: submit it. */
internal data object AutoContributionsAction : DirectDepositEmailEntryAction

/** Close the email entry. */
internal data object CloseClick : DirectDepositEmailEntryAction

/** Back from the email entry. */
internal data object BackClick : DirectDepositEmailEntryAction
