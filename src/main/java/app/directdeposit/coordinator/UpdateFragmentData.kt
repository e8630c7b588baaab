/*
 * Carries the chosen percent and an entered amount that is null when absent.
 */
package app.directdeposit.coordinator

data class UpdateFragmentData(val percentSelected: Int, val amountEntered: Int?) :
    UpdateData
