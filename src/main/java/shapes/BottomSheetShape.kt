package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** A bottom sheet's shape: rounded top corners, square bottom. */
val BottomSheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
