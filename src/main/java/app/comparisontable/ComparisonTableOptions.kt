package app.comparisontable

/**
 * Options for ComparisonTable
 *
 * @param labelColumnTitle Title of the label column
 * @param option1ColumnTitle Title of the first option column
 * @param option2ColumnTitle Title of the second option column
 * @param rows Collection of rows to display
 */
data class ComparisonTableOptions(
    val labelColumnTitle: String,
    val option1ColumnTitle: String,
    val option2ColumnTitle: String,
    val rows: kotlinx.collections.immutable.ImmutableList<ComparisonTableRowData>,
)
