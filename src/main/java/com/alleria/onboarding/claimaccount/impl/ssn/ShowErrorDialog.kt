/*
 * Effect asking the fragment to show an error dialog.
 */
package com.alleria.onboarding.claimaccount.impl.ssn

import com.alleria.androidextensions.api.util.DialogContent

internal data class ShowErrorDialog(val dialogContent: DialogContent) : SsnEntryContract
