package com.alleria.account.core.impl.workplaces

import app.parcel2.AccountOption

/**
 * Content is handed straight to SimpleDialog.
 */
data class ShowErrorDialog(val dialogContent: AccountOption) : AddWorkplaceViewState
