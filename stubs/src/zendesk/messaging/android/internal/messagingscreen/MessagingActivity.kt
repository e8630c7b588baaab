// Stand-in for the Zendesk SDK's zendesk.messaging.android.internal.messagingscreen.MessagingActivity (SDK not served on Maven Central): the members the app's copy of its view model and jobs calls, and the conversation screen it shows.
package zendesk.messaging.android.internal.messagingscreen

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.activity.addCallback
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import analytics2.AnalyticsUploader
import app.analytics3.AnalyticsTracker
import client.AnalyticsSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import storage.AnalyticsStorage
import app.api.ConversationKitApi
import app.conversation.ConversationInteractor
import app.conversation.ConversationMarker
import app.conversation.LaunchVelveLor
import app.conversation.ConversationViewModel
import app.event.LaunchConversationEvent
import app.extension.ConversationSize
import app.messaging.MessageLog
import app.conversation.TypingStart
import conversation.dto.MessageDto
import conversation.repository.QueueSource
import conversations.ConversationsViewModel
import conversationslist.HomeListItem
import elveren.ElveRenState
import elveren.ElveRenView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import messaging.analytics.ConversationQueueManager
import messaging.settings.MessagingSettings
import messaging.theme.MessagingTheme
import messaging.theme.UserColors
import messaging.viewmodel.CardEntryViewState
import messaging.viewmodel.CardOrderInfo
import messaging.viewmodel.CloseAction
import messaging.viewmodel.ConversationsListScreen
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
import zendesk.messaging.android.internal.conversationscreen.conversationextension.ConversationExtensionBottomSheetFragment

/**
 * The chat screen: loads the channel's settings, runs MessagingViewModel, and shows the screen it
 * resolves: the conversation's messages as the server holds them, with a field and a Send button.
 */
class MessagingActivity : FragmentActivity() {
    internal var settingsJob: Job? = null
    internal lateinit var messagingSettings: MessagingSettings
    internal lateinit var messagingTheme: MessagingTheme
    internal val userLightColors: UserColors? get() = Zendesk.getInstance().messaging.userLightColors
    internal val userDarkColors: UserColors? get() = Zendesk.getInstance().messaging.userDarkColors
    internal var viewModel: MessagingViewModel? = null

    private lateinit var queueSource: QueueSource
    private lateinit var messageLog: MessageLog
    private lateinit var statusView: TextView
    private lateinit var input: EditText
    private lateinit var sendButton: Button
    private var conversationViewModel: ConversationViewModel? = null
    private var conversationJob: Job? = null
    private lateinit var conversationsList: LinearLayout // chat-list
    private var conversationsListJob: Job? = null // chat-list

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
        // chat-conv: back leaves the open conversation through its view model (marked read first).
        onBackPressedDispatcher.addCallback(this) {
            val open = conversationViewModel?.takeIf { it.conversation.value != null }
            if (open != null) open.leave(this@MessagingActivity) else { isEnabled = false; onBackPressedDispatcher.onBackPressed() }
        }
    }

    override fun onResume() {
        super.onResume()
        conversationViewModel?.refresh()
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
        messagingSettings = Zendesk.getInstance().messaging.settings()
        val factory = MessagingViewModelFactory(
            Delayer(ScreenResolver(queueSource, messagingSettings)),
            ConversationQueueManager(analyticsTracker.analyticsRepository, Zendesk.getInstance().messaging.channelConfig.id),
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
        if ((state as? Success)?.screen == ConversationsListScreen) showConversationsList() // chat-list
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
            launch { conversationViewModel.leaving.first { it }; finish() }
            launch { conversationViewModel.markerChannel.receiveAsFlow().collect { showMarker(it, conversationViewModel) } } // screen
            combine(conversationViewModel.conversation, conversationViewModel.failedMessages) { conversation, failed -> conversation to failed }.collect { (conversation, failed) ->
                if (conversation != null) {
                    showMessages(conversation.messages, failed)
                    sendButton.isEnabled = input.text.isNotBlank()
                }
            }
        }
    }

    /** screen: does what the conversation's view model asks of the screen: launches an extension over the conversation still open. */
    private fun showMarker(marker: ConversationMarker, conversationViewModel: ConversationViewModel) {
        if (marker is LaunchVelveLor && marker.conversationId == conversationViewModel.currentConversationId()) {
            ConversationExtensionBottomSheetFragment.newInstance(marker.url, marker.size).show(supportFragmentManager, ConversationExtensionBottomSheetFragment.TAG)
        }
    }

    private fun send() {
        val text = input.text.toString().trim()
        input.setText("")
        conversationViewModel?.sendMessage(text)
    }

    /** Shows [messages] through the message-log cells (chat-cells owns this function and the messageLog lines). */
    private fun showMessages(messages: List<MessageDto>, failed: List<String>) {
        val open = conversationViewModel?.conversation?.value // rows: the load-more row and the new-messages divider
        messageLog.show(messages, open?.hasPrevious == true, open?.conversation?.participants?.firstOrNull()?.lastRead, failed)
    }

    /** chat-list: shows the user's conversations (the conversations list's view model) as rows; a tap opens that conversation. */
    private fun showConversationsList() {
        val factory = viewModelFactory { initializer { ConversationsViewModel(queueSource) } }
        val listViewModel = ViewModelProvider(this, factory)[ConversationsViewModel::class.java]
        conversationsListJob?.cancel()
        conversationsListJob = lifecycleScope.launch {
            listViewModel.state.collect { state ->
                conversationsList.removeAllViews()
                state.conversations.forEach { conversationsList.addView(ElveRenView(this@MessagingActivity).apply { bind(rowState(it)) }) }
            }
        }
    }

    /** chat-list: the row of the conversation [item], in the channel's colours; a tap leaves the list for the conversation. */
    private fun rowState(item: HomeListItem) = ElveRenState(
        participants = item.lastMessageOwner.orEmpty(),
        conversationTitle = item.title,
        lastMessage = item.lastMessage,
        lastMessageOwner = item.lastMessageOwner,
        avatarImageState = item.avatarUrl?.let { avatar.AvatarImageState(android.net.Uri.parse(it), avatar.AvatarMask.CIRCLE) },
        dateTimeStamp = item.dateTimeStamp,
        unreadMessagesCount = item.unreadMessagesCount,
        clickListener = {
            conversationsListJob?.cancel()
            conversationsList.removeAllViews()
            showConversation(item.id)
        },
        accessibilityTitle = listOf(item.title, item.lastMessage, item.dateTimeStamp).filter { it.isNotEmpty() }.joinToString(", "),
        unreadMessagesCountColor = messagingTheme.primaryColor,
        dateTimestampTextColor = messagingTheme.onMessageColor,
        lastMessageTextColor = messagingTheme.onMessageColor,
        conversationParticipantsTextColor = messagingTheme.onMessageColor,
        conversationTitleTextColor = messagingTheme.onMessageColor,
    )

    private fun conversationScreen(): LinearLayout {
        statusView = TextView(this)
        conversationsList = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL } // chat-list
        messageLog = MessageLog(this, { messagingTheme }, { conversationViewModel?.loadOlderMessages() }, { uri -> conversationViewModel?.let { it.onEvent(LaunchConversationEvent(uri, ConversationSize.FULL, it.getConversationId())) } }) { text -> conversationViewModel?.sendMessage(text) }
        input = EditText(this).apply { hint = "Type a message" }
        input.doAfterTextChanged { typed ->
            val open = conversationViewModel?.conversation?.value
            if (!typed.isNullOrEmpty() && open != null) conversationViewModel?.onEvent(TypingStart(open.conversation.id))
            // As the SDK's message composer: Send only for text that is not blank (sent trimmed).
            sendButton.isEnabled = !typed.isNullOrBlank() && open != null
        }
        sendButton = Button(this).apply {
            text = "Send"
            // Enabled once the conversation is open and the text is not blank.
            isEnabled = false
            setOnClickListener { send() }
        }
        return LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(statusView)
            addView(conversationsList) // chat-list
            addView(messageLog.view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(
                LinearLayout(context).apply {
                    addView(input, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                    addView(sendButton)
                },
            )
        }
    }

    // chat-events: the messaging screens' analytics (these lines and the ConversationQueueManager line in loadSettings).
    internal companion object {
        /**
         * One a process, as the SDK's messaging component holds it: the frontend-events uploader (this install's
         * client id, the chat's Retrofit client, the unsent events), whose tracker sends what is left stored when made.
         */
        val analyticsTracker: AnalyticsTracker by lazy {
            val messaging = Zendesk.getInstance().messaging
            AnalyticsTracker(
                AnalyticsUploader(
                    AnalyticsSettings(messaging.clientId),
                    ConversationKitApi(appId = messaging.channelConfig.id).analyticsService,
                    AnalyticsStorage(),
                    CoroutineScope(SupervisorJob() + Dispatchers.Default),
                    Dispatchers.IO,
                ),
            )
        }
    }
}
