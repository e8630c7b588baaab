// Stand-in for the Zendesk UI SDK's zendesk.ui.android.conversation.quickreply.QuickReplyView (SDK not served): the row of an agent message's reply options (the app's copy only looks it up in its row).
package zendesk.ui.android.conversation.quickreply

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class QuickReplyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
