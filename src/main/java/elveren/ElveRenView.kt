package elveren

import app.ui5.ConversationRequest
import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import avatar.AvatarMask
import coil3.SingletonImageLoader
import coil3.request.error
import coil3.request.fallback
import coil3.request.placeholder
import coil3.request.target
import coil3.request.transformations
import coil3.transform.CircleCropTransformation
import com.alleria.R
import com.google.android.material.imageview.ShapeableImageView
import session.QuickReplyOptionBuilder
import coil3.request.Disposable as RequestDisposable
import coil3.request.ImageRequest.Builder as ImageRequestBuilder

/**
 * This class provides a view / row to be inserted inside list or group of conversation items.
 *
 * You can insert the view -- an instance of this class -- in your activity's hierarchy and call
 * [bind] method with ElveRenState having necessary information needed to render the view
 * such as the last message sent in the conversation along with date and time stamp, title of the
 * conversation item etc.
 *
 * Note:
 * The caller class is responsible for counting the total number of unread messages in the
 * conversation.
 */
class ElveRenView @JvmOverloads constructor(context: Context) :
    ConstraintLayout(context, null, 0, 0) {

    /**
     * Fields are assigned in init only after the layout is inflated, since each holder looks up
     * its views in this hierarchy.
     */
    val avatarHolder: QuickReplyOptionBuilder
    val titleHolder: ConversationTextHolder
    val lastMessageHolder: ConversationLabelHolder
    val dateTimeHolder: ConversationTextHolder
    val unreadBadgeHolder: ConversationLabelHolder

    init {
        // The default style is applied to the theme before inflation so the inflated layout
        // resolves its attributes against it.
        context.theme.applyStyle(R.style.ConversationsUI_Chatkitt_UI_ElveRenView_Default, false)
        View.inflate(context, R.layout.nr_conversation_cell, this)
        avatarHolder = QuickReplyOptionBuilder(findViewById<View>(R.id.conversationAvatar)!!)
        titleHolder = ConversationTextHolder(this, 1)
        lastMessageHolder = ConversationLabelHolder(this, 0)
        dateTimeHolder = ConversationTextHolder(this, 0)
        unreadBadgeHolder = ConversationLabelHolder(this, 1)
    }

    /**
     *  Sets up view with required [elveRenState] to be properly rendered on the screen.
     * */
    fun bind(elveRenState: ElveRenState) {
        // Each bind replaces the previous click listener, so a recycled cell never fires an
        // earlier state's callback.
        setOnClickListener { elveRenState.clickListener() }
        ConversationRequest.setAccessibilityClassName(this, Button::class.java.name)
        contentDescription = elveRenState.accessibilityTitle

        // Any in-flight image request from an earlier bind is disposed first, so a late result
        // cannot land on a reused avatar view.
        val wrappedAvatar = avatarHolder.view as ShapeableImageView
        val resources = wrappedAvatar.context.resources
        val imageLoader = avatarHolder.disposable as RequestDisposable?
        imageLoader?.dispose()

        val imageState = elveRenState.avatarImageState
        val avatarUri = imageState?.uri
        // Without a uri the background is cleared and the request still runs with null data, which
        // shows the fallback drawable.
        if (avatarUri == null) {
            wrappedAvatar.background = null
        }

        // The returned disposable is stored so the next bind or a detach can cancel this request.
        SingletonImageLoader.get(wrappedAvatar.context)
            .enqueue(
                ImageRequestBuilder(wrappedAvatar.context)
                    .data(avatarUri)
                    .placeholder(resources.getDrawable(R.drawable.conversation_cell_image_loading_background, wrappedAvatar.context.theme))
                    .error(resources.getDrawable(R.drawable.conversation_cell_image_loading_background, wrappedAvatar.context.theme))
                    .fallback(resources.getDrawable(R.drawable.conversation_cell_image_loading_background, wrappedAvatar.context.theme))
                    .target(wrappedAvatar)
                    .apply {
                        // The transformation is added only for the CIRCLE mask; any other mask, or
                        // a null state, loads the image untransformed.
                        if (imageState?.mask == AvatarMask.CIRCLE) transformations(listOf(CircleCropTransformation()))
                    }
                    .build()
            )
            .also {
                avatarHolder.disposable = it
            }

        // The title holder's type 1 resolves to the participants view, which shows the participants
        // in their colour.
        with(titleHolder) {
            textView.text = elveRenState.participants
            textView.setTextColor(elveRenState.conversationParticipantsTextColor)
        }


        // The last message is bold only while the unread count is above zero, so a count of 0 or
        // below renders it normal.
        with(lastMessageHolder) {
            val boldText = when {
                elveRenState.unreadMessagesCount > 0 -> Typeface.BOLD
                else -> Typeface.NORMAL
            }
            textView.setTypeface(null, boldText)
            textView.text = elveRenState.lastMessage
            textView.setTextColor(elveRenState.lastMessageTextColor)
        }


        with(dateTimeHolder) {
            textView.text = elveRenState.dateTimeStamp
            // Alpha is set on every bind, so the timestamp stays dimmed at 0.65 whatever the
            // colour passed in.
            textView.alpha = 0.65f
            textView.setTextColor(elveRenState.dateTimestampTextColor)
        }

        with(unreadBadgeHolder) {
            // A count of zero or below hides the badge; text and tint are then left unchanged
            // because the view is gone.
            val isUnreadCountLessThanOne = elveRenState.unreadMessagesCount < 1
            if (!isUnreadCountLessThanOne) {
                val message = when {
                    // Counts above 99 use a fixed string resource, so 100 shows that string and 99
                    // shows "99".
                    elveRenState.unreadMessagesCount > 99 -> textView.context.getString(R.string.nr_cv_conversation_plural_99)
                    else -> elveRenState.unreadMessagesCount.toString()
                }
                textView.text = message
                // The tint goes on the badge's background drawable, so the layout must give that
                // view a background or this call fails.
                textView.background.setTint(elveRenState.unreadMessagesCountColor)
            }
            textView.visibility = when {
                isUnreadCountLessThanOne -> View.GONE
                else -> View.VISIBLE
            }
        }
    }

    /**
     * The pending avatar request is disposed before detaching so it cannot write to a view that
     * has left the window.
     */
    override fun onDetachedFromWindow() {
        (avatarHolder.disposable as RequestDisposable?)?.dispose()
        super.onDetachedFromWindow()
    }
}
