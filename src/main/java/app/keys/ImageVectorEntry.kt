package app.keys

import app.vector.ImageVector

public data class ImageVectorEntry(
    public val imageVector: ImageVector,
    public val configFlags: Int,
)
