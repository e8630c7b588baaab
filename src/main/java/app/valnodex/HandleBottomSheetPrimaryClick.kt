/*
 * Limits intent passing the selected value to handleBottomSheetPrimaryClick.
 */
package app.valnodex

internal data class HandleBottomSheetPrimaryClick(val selectedValue: String) : LimitsAction
