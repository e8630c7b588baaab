/*
 * Holds one table row: a label and whether each option is checked.
 */
package app.comparisontable

data class ComparisonTableRowData(
    val label: String,
    val option1Checked: Boolean,
    val option2Checked: Boolean,
)
