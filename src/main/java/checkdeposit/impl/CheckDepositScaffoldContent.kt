package checkdeposit.impl

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.google.android.gms.internal.measurement.w1_2

/** Body passed to the check deposit BranchScaffold. */
val CheckDepositScaffoldContent: @Composable ColumnScope.() -> Unit = {
    w1_2.b(currentComposer, 0)
}
