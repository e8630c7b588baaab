/*
 * The fragment shows this as a content dialog on the activity's fragment manager.
 */
package com.alleria.wallet.savings.impl.goaldetails

import com.alleria.androidextensions.api.util.DialogContent

data class ShowErrorDialog(val dialogContent: DialogContent) : GoalDetailsViewEffect
