package com.alleria.account.statements.impl.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.format.DateTimeFormatter

/** One row of the statements list: a single month's statement, or a collapsed year of them. */
sealed class StatementCellElement : Parcelable {

    /** A month's statement: date is the display label ("Mar 2024"), month/year the id parts, monthName the full month. */
    @Parcelize
    data class StatementItemElement(
        val date: String,
        val month: String,
        val year: String,
        val monthName: String,
    ) : StatementCellElement()

    /** A whole year's statements, shown as one row that opens the single-year list. */
    @Parcelize
    data class StatementGroupElement(
        val year: String,
        val statements: List<StatementItemElement>,
    ) : StatementCellElement()
}

/** A header row between the years (titleId null: the year itself is the title). */
@Parcelize
data class HeaderElement(val year: String, val titleId: Int?) : StatementCellElement()

typealias StatementListElement = StatementCellElement

/** Statement ids ("2024-03") are year-month strings. */
object YearMonthFormats {
    @JvmField
    val yearMonthFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM")
}
