package app.tour

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The body of a tour tooltip: the step's content above the tour controls. Back shows from the
 * second step on (index 0 is the first); Done ends the tour; Next moves on.
 */
@Composable
fun TourStepContent(
    content: @Composable () -> Unit,
    index: Int,
    onBack: () -> Unit,
    onDone: () -> Unit,
    onNext: () -> Unit,
) {
    Column(modifier = Modifier.padding(16.dp)) {
        content()
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            horizontalArrangement = Arrangement.End,
        ) {
            if (index > 0) {
                TextButton(onClick = onBack) { Text(stringResource(R.string.tour_back)) }
            }
            TextButton(onClick = onDone) { Text(stringResource(R.string.tour_done)) }
            TextButton(onClick = onNext) { Text(stringResource(R.string.tour_next)) }
        }
    }
}
