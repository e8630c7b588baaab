/*
 * The fragment turns this event into an error dialog built from the given content.
 */
package com.alleria.wallet.savings.impl.autocontributions

import com.alleria.androidextensions.api.util.DialogContent

data class ShowErrorDialog(val dialogContent: DialogContent) : AutoContributionsUiEvent
