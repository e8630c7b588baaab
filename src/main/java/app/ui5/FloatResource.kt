package app.ui5

import android.util.TypedValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext

/**
 * Reads a resource as a plain number: a float item as is, a dimension by its number (16dp gives
 * 16), an integer as a float.
 */
@Composable
@ReadOnlyComposable
fun floatResource(id: Int): Float {
    val value = TypedValue()
    LocalContext.current.resources.getValue(id, value, true)
    return when (value.type) {
        TypedValue.TYPE_FLOAT -> value.float
        TypedValue.TYPE_DIMENSION -> TypedValue.complexToFloat(value.data)
        else -> value.data.toFloat()
    }
}
