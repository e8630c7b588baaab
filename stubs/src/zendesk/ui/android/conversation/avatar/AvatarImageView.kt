// Stand-in for the Zendesk UI SDK's zendesk.ui.android.conversation.avatar.AvatarImageView (SDK not served): the author's round avatar, drawn as a plain coloured circle.
package zendesk.ui.android.conversation.avatar

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.ImageView
import avatar.AvatarImageState
import avatar.AvatarMask

class AvatarImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    /** The image address of the avatar shown (the stand-in loads no images: it draws a circle in [color]). */
    var uri: String? = null
        private set

    fun show(uri: String, color: Int) {
        this.uri = uri
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
        }
        this.color = color
    }

    private var color: Int = android.graphics.Color.LTGRAY
    private var state = AvatarImageState(null, AvatarMask.CIRCLE)

    /** Renders the avatar anew: [renderingUpdate] gets the current state and returns the one to show (no uri: none drawn). */
    fun a(renderingUpdate: (AvatarImageState) -> AvatarImageState) {
        state = renderingUpdate(state)
        val uri = state.uri
        if (uri != null) show(uri.toString(), color) else background = null
    }
}
