package com.alleria.onboarding.claimaccount.impl.ssn

import app.parcel2.AccountOption

/**
 * Content is handed to SimpleDialog by the fragment.
 */
internal data class ShowErrorDialog(val dialogContent: AccountOption) : SsnEntryContract
