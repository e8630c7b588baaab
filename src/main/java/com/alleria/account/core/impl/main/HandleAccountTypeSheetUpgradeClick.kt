package com.alleria.account.core.impl.main

/**
 * Data class representing an event triggered when the upgrade button is clicked in the account type sheet.
 *
 * @property accountTypeDetails The details of the selected account type.
 * @see AccountTypeDetails
 */
internal data class HandleAccountTypeSheetUpgradeClick(
    val accountTypeDetails: AccountTypeDetails,
) : AccountMainViewEvent
