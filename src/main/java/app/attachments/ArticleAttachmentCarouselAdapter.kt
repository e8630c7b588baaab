/*
 * Binds attachment items from a shared state object into carousel cells. Each cell gets a border
 * stroked in the text colour at the holder's alpha, plus the title, a shortened type, the
 * formatted size, an icon, a click listener that carries the item, and accessibility text.
 * getItemCount and onBindViewHolder read state directly, so it must be assigned before the
 * RecyclerView first queries the adapter.
 */
package app.attachments

import android.view.LayoutInflater
import android.view.ViewGroup
import android.graphics.drawable.GradientDrawable
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.CallbackDispatcher
import app.statements.ui.withAlpha
import listeners.ItemClickListener
import accessibility.AccessibilityAction
import actions.ActionHandler
import kotlin.math.roundToInt

class ArticleAttachmentCarouselAdapter : RecyclerView.Adapter<ArticleAttachmentViewHolder>() {
    /**
     * As a lateinit property, reading state before it is assigned throws
     * UninitializedPropertyAccessException, so set it before attaching the adapter.
     */
    lateinit var state: ArticleAttachmentCarouselState
    lateinit var actionHandler: ActionHandler

    override fun getItemCount(): Int = state.attachmentListData.size
    override fun onBindViewHolder(viewHolder: ArticleAttachmentViewHolder, position: Int) {
        val item = state.attachmentListData[position]
        val textColor = state.textColor
        viewHolder.apply {
            val handler = CallbackDispatcher(this@ArticleAttachmentCarouselAdapter, 27)
            // A background that is not a GradientDrawable gets no stroke. mutate gives this cell
            // its own drawable state, so changing the stroke does not alter other views inflated
            // from the same resource.
            val drawable = container.background as? GradientDrawable
            drawable?.mutate()
            drawable?.apply {
                setStroke(
                    container.resources.getDimension(R.dimen.article_attachment_carousel_border_width)
                        .roundToInt(),
                    textColor.withAlpha(viewHolder.alpha),
                )
            }
            titleView.text = item.title
            // Long type names are cut to four characters
            val type = if (item.type.length > 4) {
                item.type.substring(0, 4) + "..."
            } else {
                item.type
            }
            typeLabel.text = type
            val size = ArticleAttachmentViewHolder.formatSize(item.size, root.context)
            sizeLabel.text = size
            separatorView.text = "\u2022"
            iconView.setImageResource(R.drawable.zui_ic_attachment_ouline)
            titleView.setTextColor(textColor)
            typeLabel.setTextColor(textColor)
            sizeLabel.setTextColor(textColor)
            separatorView.setTextColor(textColor)
            iconView.setColorFilter(textColor)
            // Listeners are replaced on every bind, so a recycled cell never keeps the click
            // target of its previous item.
            container.setOnClickListener(ItemClickListener(6, handler, item))
            val description = root.context.getString(
                R.string.article_attachment_accessibility,
                item.title,
                item.type,
                root.context.let { ArticleAttachmentViewHolder.formatSize(item.size, it) },
            )
            titleView.contentDescription = description
            val contentDescription = root.context
                .getString(R.string.article_attachment_accessibility_opened)
            val description1 = root.context.getString(
                R.string.article_attachment_accessibility,
                item.title,
                item.type,
                root.context.let { ArticleAttachmentViewHolder.formatSize(item.size, it) },
            )
            val actionText = root.context
                .getString(R.string.article_attachment_open_accessibility)
            // The row's spoken text joins the opened string and the attachment summary, with
            // periods between them, while the title view keeps only the summary.
            root.contentDescription = "$contentDescription. $description1."
            ViewCompat.setAccessibilityDelegate(root, AccessibilityAction(actionText, 0))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleAttachmentViewHolder {
        return ArticleAttachmentViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.article_attachment_carousel_cell, parent, false)
        )
    }
}
