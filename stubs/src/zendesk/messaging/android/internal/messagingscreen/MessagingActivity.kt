// Stand-in for the Zendesk SDK's zendesk.messaging.android.internal.messagingscreen.MessagingActivity (SDK not served on Maven Central): the members the app's copy of its view model and jobs calls, and the conversation screen it shows.
package zendesk.messaging.android.internal.messagingscreen

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.api.ConversationKitApi
import app.conversation.ConversationInteractor
import app.conversation.ConversationViewModel
import conversation.dto.MessageDto
import conversation.repository.QueueSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import messaging.analytics.ConversationQueueManager
import messaging.settings.MessagingSettings
import messaging.theme.MessagingTheme
import messaging.theme.UserColors
import messaging.viewmodel.CardEntryViewState
import messaging.viewmodel.CardOrderInfo
import messaging.viewmodel.CloseAction
import messaging.viewmodel.LoadSettingsContinuation
import messaging.viewmodel.MessagingViewModel
import messaging.viewmodel.MessagingViewModelFactory
import messaging.viewmodel.ScreenResolver
import messaging.viewmodel.Success
import messaging.viewmodel.activitySetupJob
import messaging.viewmodel.channelKey
import messaging.viewmodel.pushNotificationJob
import session.Delayer
import zendesk.android.Zendesk

/**
 * The chat screen: loads the channel's settings, runs MessagingViewModel, and shows the screen it
 * resolves: the conversation's messages as the server holds them, with a field and a Send button.
 */
class MessagingActivity : ComponentActivity() {
    internal var settingsJob: Job? = null
    internal lateinit var messagingSettings: MessagingSettings
    internal lateinit var messagingTheme: MessagingTheme
    internal val userLightColors: UserColors? get() = Zendesk.getInstance().messaging.userLightColors
    internal val userDarkColors: UserColors? get() = Zendesk.getInstance().messaging.userDarkColors
    internal var viewModel: MessagingViewModel? = null

    private lateinit var queueSource: QueueSource
    private lateinit var messageList: LinearLayout
    private lateinit var statusView: TextView
    private lateinit var input: EditText
    private lateinit var sendButton: Button
    private var conversationViewModel: ConversationViewModel? = null
    private var conversationJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val zendesk = Zendesk.getInstance()
        queueSource = QueueSource(
            ConversationKitApi(appId = intent.channelKey.orEmpty().removePrefix("channelKey=")),
            zendesk.jwt.orEmpty(),
            zendesk.messaging.clientId,
        )
        setContentView(conversationScreen())
        lifecycleScope.launch { activitySetupJob(this@MessagingActivity, this) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A push notification's conversation opens once the settings are loaded.
        intent.getStringExtra(MessagingViewModel.CONVERSATION_ID)?.let { id ->
            lifecycleScope.launch { pushNotificationJob(this@MessagingActivity, id) }
        }
    }

    /** Loads the channel's settings and, with them, the view model that resolves the screen to show. */
    internal suspend fun loadSettings() {
        messagingSettings = Zendesk.getInstance().messaging.settings
        val factory = MessagingViewModelFactory(
            Delayer(ScreenResolver(queueSource, messagingSettings)),
            ConversationQueueManager(),
            this,
            intent.extras,
        )
        viewModel = ViewModelProvider(this, factory)[MessagingViewModel::class.java]
    }

    /** Shows each state the view model publishes, for as long as the caller runs. */
    internal suspend fun collectState() {
        viewModel?.sharedState?.collect { render(it) }
    }

    private fun render(state: CardOrderInfo) {
        when (state) {
            is Success -> (state.screen as? CloseAction)?.let { showConversation(it.conversationId) }
            is LoadSettingsContinuation -> {
                statusView.text = state.error.message ?: state.error.toString()
                statusView.setOnClickListener { viewModel?.handleEvent(CardEntryViewState) }
            }
            else -> statusView.text = ""
        }
    }

    /** Shows the conversation [id] (null: the user's default one) through the conversation screen's view model. */
    private fun showConversation(id: String?) {
        val factory = viewModelFactory { initializer { ConversationViewModel(ConversationInteractor(queueSource), id) } }
        val conversationViewModel = ViewModelProvider(this, factory)["conversation:$id", ConversationViewModel::class.java]
        this.conversationViewModel = conversationViewModel
        // The state is collected again each time the activity starts: one collector of the conversation at a time.
        conversationJob?.cancel()
        conversationJob = lifecycleScope.launch {
            conversationViewModel.conversation.collect { conversation ->
                if (conversation != null) {
                    showMessages(conversation.messages)
                    sendButton.isEnabled = true
                }
            }
        }
    }

    private fun send() {
        val text = input.text.toString()
        input.setText("")
        conversationViewModel?.sendMessage(text)
    }

    private fun showMessages(messages: List<MessageDto>) {
        messageList.removeAllViews()
        for (message in messages) {
            val mine = message.role == "appUser"
            messageList.addView(
                TextView(this).apply {
                    text = message.text.orEmpty()
                    setPadding(24, 12, 24, 12)
                    setBackgroundColor(if (mine) messagingTheme.primaryColor else messagingTheme.messageColor)
                    setTextColor(if (mine) messagingTheme.onPrimaryColor else messagingTheme.onMessageColor)
                },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    gravity = if (mine) Gravity.END else Gravity.START
                    topMargin = 8
                },
            )
        }
    }

    private fun conversationScreen(): LinearLayout {
        statusView = TextView(this)
        messageList = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        input = EditText(this).apply { hint = "Type a message" }
        sendButton = Button(this).apply {
            text = "Send"
            // Enabled once the conversation is open.
            isEnabled = false
            setOnClickListener { send() }
        }
        return LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(statusView)
            addView(ScrollView(context).apply { addView(messageList) }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(
                LinearLayout(context).apply {
                    addView(input, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                    addView(sendButton)
                },
            )
        }
    }
}
