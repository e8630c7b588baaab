package elveren

import android.view.View
import android.widget.TextView

/**
 * Type 1 selects the unread count view and any other value selects the title view.
 */
class ConversationLabelHolder(view: View, type: Int) {

    val textView: TextView

    init {
        when (type) {
            1 -> textView = view.findViewById(R.id.conversationUnreadMessageCount)
            else -> textView = view.findViewById(R.id.conversationTitle)
        }
    }

}
