/*
 * Holds one carousel cell's views, looked up once when the holder is created, and the border alpha
 * read from a fraction resource. It also supplies the size formatter that the adapter uses for
 * both visible and spoken text.
 */
package app.attachments

import android.content.Context
import android.text.format.Formatter
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class ArticleAttachmentViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
    val container: RelativeLayout = itemView.findViewById(R.id.container)
    val titleView: TextView = itemView.findViewById(R.id.title)
    val typeLabel: TextView = itemView.findViewById(R.id.type)
    val sizeLabel: TextView = itemView.findViewById(R.id.size)
    val separatorView: TextView = itemView.findViewById(R.id.separator)
    val iconView: ImageView = itemView.findViewById(R.id.icon)
    val alpha: Float

    companion object {
        const val viewType = 0
        /**
         * Multiplying before dividing keeps precision for small sizes, so 1,048,576 becomes
         * 1,000,000 before formatting. Sizes above about 9.2 trillion overflow Long.
         */
        fun formatSize(size: Long, context: Context): String {
            // Rescales the size by 1000² / 1024² before formatting it
            return Formatter.formatFileSize(context, size * 1000L * 1000L / 1024L / 1024L)
        }
    }

    /**
     * This block runs after the findViewById initializers, and alpha must be assigned here because
     * it is a val with no initializer.
     */
    init {
        val typedValue = TypedValue()
        itemView.context.resources.getValue(R.fraction.attachment_border_alpha, typedValue, true)
        alpha = typedValue.float
    }
}
