/*
 * Picks one text view from an inflated layout: type 1 gives the participants view, and any other
 * type gives the timestamp view.
 */
package elveren

import android.view.View
import android.widget.TextView
import com.alleria.R

class ConversationTextHolder(view: View, type: Int) {

    val textView: TextView

    init {
        when (type) {
            1 -> textView = view.findViewById<TextView>(R.id.conversationParticipants)!!
            else -> textView = view.findViewById<TextView>(R.id.conversationMessageTimeStamp)!!
        }
    }
}
