package app.compose.lambda

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
fun LandingCard(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(16.dp),
) {
    Card(
        modifier = modifier.padding(horizontal = 16.dp),
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = AppTheme.currentBackground,
            contentColor = AppTheme.currentOnBackground,
        ),
        content = ScaffoldContent,
    )
}
