// Stand-in for the Zendesk SDK's zendesk.messaging.android.internal.conversationscreen.conversationextension.ConversationExtensionBottomSheetFragment (SDK not served on Maven Central): the bottom sheet over the conversation that shows a conversation extension's web page, with the members the app's copy of its view model and collectors (velvelor) call.
package zendesk.messaging.android.internal.conversationscreen.conversationextension

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.conversation.bridge.ActionPayload
import app.conversation.bridge.VelveLorState
import app.extension.ConversationSize
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import messagelog.MessagingTheme
import velvelor.AutoContributionsAction
import velvelor.IdleState
import velvelor.LifecycleStartCollector
import velvelor.LoadUrlAction
import velvelor.UpdateTitleAction
import velvelor.UpdateUrlAction
import velvelor.VelveLorBackPressCallback
import velvelor.VelveLorEffectCollector
import velvelor.VelveLorItem
import velvelor.VelveLorViewModel
import velvelor.VelveLorViewModelFactory
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity
import zendesk.ui.android.conversation.conversationextension.ConversationExtensionView

/**
 * The conversation extension at the url argument, in a bottom sheet of the messaging screen. Its
 * page state lives in [VelveLorViewModel]; the velvelor collectors set it up and draw each state.
 */
class ConversationExtensionBottomSheetFragment : BottomSheetDialogFragment() {
    internal lateinit var velveLorViewModel: VelveLorViewModel
    private var extensionView: ConversationExtensionView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ConversationExtensionView(requireContext()).also { extensionView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch { LifecycleStartCollector(this@ConversationExtensionBottomSheetFragment).collect() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        extensionView = null
    }

    /** Gets the view model (seeded from the arguments), wires the view's and back's events to it and starts the page. */
    internal fun setupVelveLorDependencies() {
        velveLorViewModel = ViewModelProvider(this, VelveLorViewModelFactory(this, arguments))[VelveLorViewModel::class.java]
        (dialog as? ComponentDialog)?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, VelveLorBackPressCallback(this))
        extensionView?.apply {
            onBackClicked = { velveLorViewModel.onAction(AutoContributionsAction.BackPressed) }
            onCloseClicked = { velveLorViewModel.onAction(AutoContributionsAction.CloseClicked) }
            onRetryClicked = { velveLorViewModel.onAction(AutoContributionsAction.Reload) }
            onPageLoaded = { velveLorViewModel.onAction(AutoContributionsAction.LoadSucceeded) }
            onPageFailed = { velveLorViewModel.onAction(AutoContributionsAction.LoadFailed) }
            onTitleReceived = { velveLorViewModel.onAction(UpdateTitleAction(it)) }
            onUrlClicked = { velveLorViewModel.onAction(UpdateUrlAction(it)) }
        }
        val state = velveLorViewModel.uiState.value
        if (state is IdleState && state.url.isNotEmpty()) velveLorViewModel.onAction(LoadUrlAction(state.url))
    }

    /** The messaging screen's theme, in the colours of the message log. */
    internal fun getMessagingTheme(): MessagingTheme {
        val theme = (requireActivity() as MessagingActivity).messagingTheme
        return MessagingTheme(
            messageColor = theme.primaryColor,
            messageTextColor = theme.onPrimaryColor,
            inboundMessageColor = theme.messageColor,
            inboundTextColor = theme.onMessageColor,
            secondaryMessageColor = MessagingTheme.DEFAULT.secondaryMessageColor,
            failedTextColor = MessagingTheme.DEFAULT.failedTextColor,
            actionColor = theme.primaryColor,
            actionTextColor = theme.onPrimaryColor,
            iconColor = theme.onMessageColor,
            dividerColor = MessagingTheme.DEFAULT.dividerColor,
            accentColor = theme.primaryColor,
        )
    }

    /** No extension url was given: there is nothing to show. */
    internal fun errorHandler() {
        dismiss()
    }

    /** Hands each one-off event of the view model to [VelveLorEffectCollector] (kind 0), for as long as the caller runs. */
    internal suspend fun collectEvents() {
        velveLorViewModel.eventFlow.collect(VelveLorEffectCollector(this, 0))
    }

    /** Hands each page state of the view model to [VelveLorEffectCollector] (kind 1), for as long as the caller runs. */
    internal suspend fun collectStateUpdates() {
        velveLorViewModel.uiState.collect(VelveLorEffectCollector(this, 1))
    }

    /** Draws [state] with its content [payload]: the theme's colours, the page's title, back shown while there are pages to go back to. */
    internal fun renderSate(state: VelveLorItem, payload: ActionPayload) {
        val view = extensionView ?: return
        val theme = state.messagingTheme
        view.render(
            VelveLorState(
                contentState = payload,
                iconColor = theme.iconColor,
                backgroundColor = theme.inboundMessageColor,
                buttonBackgroundColor = theme.actionColor,
                textColor = theme.inboundTextColor,
                buttonColor = theme.actionTextColor,
                indicatorColor = theme.actionColor,
                navigationButtonBackgroundColor = theme.inboundMessageColor,
                focusedStateBorderColor = theme.actionColor,
                title = state.title,
                url = state.url,
                userAgent = view.webView.settings.userAgentString.orEmpty(),
                showBackButton = state.backStack.isNotEmpty(),
            ),
        )
    }

    companion object {
        const val TAG = "ConversationExtensionBottomSheetFragment"

        /** The sheet showing the extension at [url], opening at [size]. */
        fun newInstance(url: String, size: ConversationSize): ConversationExtensionBottomSheetFragment =
            ConversationExtensionBottomSheetFragment().apply {
                arguments = bundleOf(
                    "ConversationExtensionBottomSheetFragment.ARG_CONVERSATION_EXTENSION_URL" to url,
                    "ConversationExtensionBottomSheetFragment.ARG_CONVERSATION_EXTENSION_SIZE" to size.name,
                )
            }
    }
}
