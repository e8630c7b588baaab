package avatar

import android.net.Uri

/** An avatar image to load: its [uri] (null: none) and the [mask] it is shown in. */
data class AvatarImageState(
    val uri: Uri?,
    val mask: AvatarMask,
)
