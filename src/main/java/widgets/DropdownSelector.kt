package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList

/**
 * A read-only field showing the option whose value is [selected]; tapping it toggles the menu of
 * [options]. [optionValues] holds each option's value at the same index, and [onSelect] gets the
 * value of the option chosen.
 */
@Composable
fun DropdownSelector(
    options: ImmutableList<String>,
    optionValues: ImmutableList<String>,
    label: String,
    onSelect: (String) -> Unit,
    modifier: Modifier = Modifier,
    selected: String = "",
    expanded: Boolean = false,
    onExpandedChange: () -> Unit = {},
) {
    val shown = optionValues.indexOf(selected).takeIf { it >= 0 }?.let { options.getOrNull(it) } ?: selected
    Box(modifier = modifier) {
        OutlinedTextField(
            value = shown,
            onValueChange = {},
            readOnly = true,
            enabled = false,
            label = { Text(label) },
            modifier = Modifier.fillMaxWidth().clickable { onExpandedChange() },
        )
        DropdownMenu(expanded = expanded, onDismissRequest = onExpandedChange) {
            options.forEachIndexed { index, option ->
                DropdownMenuItem(
                    text = { Text(option) },
                    onClick = {
                        onExpandedChange()
                        onSelect(optionValues.getOrElse(index) { option })
                    },
                )
            }
        }
    }
}
