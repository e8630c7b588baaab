/*
 * Holds one adjustment row as label and amount text, both already formatted.
 */
package com.alleria.transactiondetails.impl.details

data class FormattedDisbursementAdjustment(val label: String, val amount: String)
