package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.alleria.wallet.card.impl.R

/** The "Add to Google Pay" button: the Google Pay mark on a full-width button. */
@Composable
fun GooglePayButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = modifier.fillMaxWidth()) {
        Image(
            painter = painterResource(R.drawable.ic_google_pay),
            contentDescription = stringResource(R.string.add_to_google_pay),
        )
    }
}
