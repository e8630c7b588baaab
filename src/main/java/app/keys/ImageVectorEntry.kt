/*
 * Data class pairing an ImageVector with integer configuration flags.
 */
package app.keys

import androidx.compose.ui.graphics.vector.ImageVector

public data class ImageVectorEntry(
    public val imageVector: ImageVector,
    public val configFlags: Int,
)
