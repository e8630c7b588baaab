package app.statements.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui5.BodyText
import app.ui5.ChevronIcon
import app.ui5.LabelText
import app.ui5.appClickable
import com.alleria.account.statements.impl.R
import com.alleria.account.statements.impl.list.Content
import com.alleria.account.statements.impl.list.HandleStatementClick
import com.alleria.account.statements.impl.list.HandleStatementGroupClick
import com.alleria.account.statements.impl.list.HeaderElement
import com.alleria.account.statements.impl.list.StatementCellElement
import com.alleria.account.statements.impl.list.StatementsListEvent

/**
 * The loaded statements list: year headers, one row per year (opens that year's list, as
 * [HandleStatementGroupClick]) and one row per month's statement ([HandleStatementClick]); a line of
 * text when there are no statements.
 */
@Composable
internal fun StatementsUi(state: Content, onAction: (StatementsListEvent) -> Unit) {
    if (state.noStatements || state.statementCellElements.isEmpty()) {
        Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
            BodyText(stringResource(R.string.statements_empty), textAlign = TextAlign.Center)
        }
        return
    }
    LazyColumn(Modifier.fillMaxSize()) {
        items(state.statementCellElements) { element ->
            when (element) {
                is HeaderElement -> LabelText(
                    text = element.titleId?.let { stringResource(it) } ?: element.year,
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 8.dp),
                )
                is StatementCellElement.StatementGroupElement -> StatementRow(element.year) {
                    onAction(HandleStatementGroupClick(element))
                }
                is StatementCellElement.StatementItemElement -> StatementRow(
                    stringResource(R.string.account_statement_lbl, element.monthName, element.year),
                ) {
                    onAction(HandleStatementClick(element))
                }
            }
        }
    }
}

/** A tappable list row: [title] and a chevron, with a divider under it. */
@Composable
private fun StatementRow(title: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 54.dp)
            .appClickable(onClick = onClick)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BodyText(title, modifier = Modifier.weight(1f))
        ChevronIcon()
    }
    HorizontalDivider(Modifier.padding(start = 16.dp))
}
