package app.compose.lambda

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.alleria.wallet.valsavex.impl.landing.landingCardContent

/**
 * Shared by ScaffoldContent as the scrollable column body.
 */
val LandingContentLambda: @Composable ColumnScope.() -> Unit = {
    landingCardContent()
}
