package app.ui5

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope

/*
 * Canvas-style drawing composable and a Kotlin class lookup helper.
 */
object ComposeClassUtils {

    /**
     * Unused here beyond being a public constant.
     */
    const val ZERO = 0

    // Empty spacer that draws its content with onDraw.
    @Composable
    fun DrawIcon(
        modifier: Modifier,
        onDraw: DrawScope.() -> Unit
    ) {
        // The Spacer only takes up the modifier's size. All visible output comes from onDraw,
        // drawn behind it.
        Spacer(modifier.drawBehind(onDraw))
    }

    // Looks up the binary class for classId; null when the finder has no result.
    fun loadClassFromMetadata(
        helper: Z3.l,
        classId: vn.b_2,
        jvmMetadataVersion: un.f_2,
    ): cn.b_2? = helper.v(classId, jvmMetadataVersion)?.b as cn.b_2?
}
