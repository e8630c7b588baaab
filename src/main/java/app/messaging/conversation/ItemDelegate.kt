/*
 * Creates and binds RecyclerView rows for three item kinds, and each delegate instance serves the
 * one kind chosen by its constructor's viewType. An adapter first asks isForViewType which
 * instance owns an item. onCreateViewHolder then builds the matching holder, and onBindViewHolder
 * fills it. The payload field is read during holder creation, so it must be set first: a
 * MessagingTheme for viewTypes 0 and 1, or a no-argument callback for any other viewType.
 */
package app.messaging.conversation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.color.ColorUtils
import app.messaging.options.OptionsRendering
import app.messaging.delegate.AdapterDelegate
import app.messaging.model.CompactMessageItem
import app.messaging.model.DividerItem
import app.messaging.model.LoadMoreItem
import messagelog.MessagingTheme
import app.messaging.options.OptionsAdapter
import app.messaging.options.OptionsView
import avatar.AvatarImageState
import android.net.Uri
import messages.MessagesDividerState

// viewType 0 handles dividers, 1 compact messages and any other value the load-more row
internal class ItemDelegate(
    val viewType: Int,
) : AdapterDelegate() {

    /**
     * Read only in onCreateViewHolder; a null or wrong-typed value makes the cast there throw.
     */
    var payload: Any? = null

    /**
     * The items list is ignored; only the runtime class of item, checked against this instance's
     * viewType, decides the match.
     */
    override fun isForViewType(item: Any, items: List<Any>) = when (viewType) {
        0 -> item is DividerItem
        1 -> item is CompactMessageItem
        else -> item is LoadMoreItem
    }

    override fun onBindViewHolder(item: Any, holder: RecyclerView.ViewHolder, items: List<Any>) {
        when (viewType) {

            0 -> {
                item as DividerItem
                holder as DividerViewHolder
                // the event type's position picks the divider colours and text style
                val dividerState = when (item.eventType.ordinal) {
                    // Ordinal 0 draws both the default and the accent line in the theme's divider
                    // colour.
                    0 -> {
                        val color = holder.theme.dividerColor

                        MessagesDividerState(
                            text = "",
                            lineDefaultColor = color,
                            lineAccentColor = color,
                            textAppearance = 2132017919,
                        )
                    }
                    // Ordinal 1 uses a fixed colour resource for the default line and the theme
                    // accent passed through withAlpha with 0.65 for the accent line.
                    1 -> {
                        MessagesDividerState(
                            text = "",
                            lineDefaultColor = holder.context.getColor(2131100634),
                            lineAccentColor = ColorUtils.withAlpha(holder.theme.accentColor, 0.65f),
                            textAppearance = 2132017921,
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }

                // Both branches leave the text empty and it is filled from item.text here, so one
                // template serves every divider; an ordinal above 1 has already thrown.
                holder.dividerView.a { it.copy(state = dividerState.copy(text = item.text)) }
            }

            1 -> {
                item as CompactMessageItem
                holder as CompactMessageViewHolder
                // Receipt and label are hidden on every bind, so a recycled holder shows neither
                // for this row.
                holder.receiptView.visibility = View.GONE
                holder.labelView.visibility = View.GONE
                holder.contentContainer.apply {
                    // Clearing first stops repeated binds of a recycled holder from stacking
                    // several OptionsViews in the container.
                    this.removeAllViews()
                    val view = OptionsView(this.context, null, 0, 0)
                    val callback: (OptionsRendering) -> OptionsRendering = { it }
                    val adapter = OptionsAdapter(callback)
                    view.adapter = adapter
                    // With force false, applyStyle fills only attributes the context theme has not
                    // already set, and it runs before the inflation below.
                    context.theme.applyStyle(2132018188, false)
                    // Inflates the layout's children directly into the OptionsView, which serves
                    // as their parent.
                    View.inflate(context, 2131558632, view)
                    view.addAction { it }
                    view.addAction { it.copy(color = holder.theme.inboundTextColor, backgroundColor = holder.theme.inboundMessageColor) }
                    this.addView(view)
                    // Wrap-content width sizes the container to the options instead of the row;
                    // requestLayout applies the change.
                    this.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    this.requestLayout()
                }

                // A null avatarUrl gives a null uri in the copied state instead of leaving the old
                // uri.
                val dispatcher: (AvatarImageState) -> AvatarImageState = { it.copy(uri = item.avatarUrl?.let(Uri::parse)) }
                holder.avatarView.a(dispatcher)
                holder.avatarView.visibility = View.VISIBLE

            }

            else -> {
                item as LoadMoreItem
                holder as LoadMoreViewHolder
                holder.loadMoreView.a { it.copy(text = item.text, onRetryClicked = holder.listener) }
            }
        }
    }

    /**
     * Each branch inflates with attachToRoot false, so RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        return when (viewType) {

            0 -> {
                val layout = LayoutInflater.from(parent.context)
                DividerViewHolder(
                    view = layout.inflate(2131558592, parent, false),
                    context = parent.context,
                    theme = payload as MessagingTheme,
                )
            }

            1 -> {
                val layout = LayoutInflater.from(parent.context)
                CompactMessageViewHolder(
                    view = layout.inflate(2131558590, parent, false),
                    theme = payload as MessagingTheme,
                )
            }

            else -> {
                val layout = LayoutInflater.from(parent.context)
                LoadMoreViewHolder(
                    view = layout.inflate(2131558591, parent, false),
                    listener = payload as Function0<Unit>,
                    context = parent.context
                )
            }
        }
    }
}
