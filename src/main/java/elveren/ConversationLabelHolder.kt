/*
 * Picks one label view from an inflated layout: type 1 gives the unread count view, and any other
 * type gives the title view.
 */
package elveren

import android.view.View
import android.widget.TextView
import com.alleria.R

class ConversationLabelHolder(view: View, type: Int) {

    val textView: TextView

    init {
        when (type) {
            1 -> textView = view.findViewById<TextView>(R.id.conversationUnreadMessageCount)!!
            else -> textView = view.findViewById<TextView>(R.id.conversationTitle)!!
        }
    }

}
