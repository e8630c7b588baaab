/*
 * Effect asking the fragment to show a dialog with this content.
 */
package com.alleria.account.core.impl.workplaces

import com.alleria.androidextensions.api.util.DialogContent

data class ShowErrorDialog(val dialogContent: DialogContent) : AddWorkplaceViewState
