/*
 * Action carrying the latest search field value, including its selection.
 */
package app.rewards.list

import androidx.compose.ui.text.input.TextFieldValue

internal data class HandleSearchValueChange(
    val searchQuery: TextFieldValue,
) : RewardsListAction
