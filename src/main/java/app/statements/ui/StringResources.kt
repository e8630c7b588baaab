package app.statements.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The string resource [id]. */
@Composable
fun getStringResource(id: Int): String = stringResource(id)

/** The string resource [id] formatted with [formatArgs]. */
@Composable
fun getFormattedString(id: Int, vararg formatArgs: Any): String = stringResource(id, *formatArgs)
