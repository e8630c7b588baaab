/*
 * Wires a conversation screen's collaborators and callbacks together and runs its long-lived work
 * on the lifecycle scope. loadConversation starts ObserveConversationTask in its own coroutine,
 * then collects the view model's screen state into a StateCollector bound to this handler.
 * launchConversationAction starts a ConversationActionTask the same way. openGallery and
 * openCamera build an intent from attachmentIntents and pass it to attachmentIntentLauncher, with
 * a ScreenCallback bound to this handler receiving the result.
 */
package app.conversation

import androidx.lifecycle.LifecycleCoroutineScope
import app.camera.AttachmentIntentLauncher
import app.camera.AttachmentIntents
import chat.state.UriHandler
import chat.state.WebViewUriHandler
import app.common.CommonAction
import app.flow.StateCollector
import app.model.Session
import app.permissions.PermissionRequester
import app.renderer.ConversationScreenRenderer
import app.settings.MessagingSettings
import app.ui.ViewAction
import kotlinx.coroutines.launch

class ConversationScreenHandler(
  val conversationScreenRenderer: ConversationScreenRenderer,
  val onBackButtonClicked: (Any?) -> Unit,
  val onDeniedPermissionActionClicked: () -> Unit,
  val onAttachMenuItemClicked: (Any?) -> Unit,
  val uriHandler: UriHandler,
  val webViewUriHandler: WebViewUriHandler,
  val attachmentIntents: AttachmentIntents,
  val lifecycleScope: LifecycleCoroutineScope,
  val conversationScreenViewModel: ConversationViewModel,
  val messagingSettings: MessagingSettings,
  val onCopyTextAction: (String) -> Unit,
  val permissionRequester: PermissionRequester,
  val attachmentIntentLauncher: AttachmentIntentLauncher,
  ) {

  suspend fun loadConversation(viewModel: ConversationViewModel) {
    // This is launched before the collect below because that collect suspends for as long as the
    // caller runs, so anything placed after it would never start.
    lifecycleScope.launch {
      ObserveConversationTask(viewModel, this@ConversationScreenHandler).execute()
    }

    // Never returns: the screen state is collected for as long as the caller runs
    viewModel.screenState.collect(StateCollector(1, this, viewModel))
  }

  /**
   * Returns at once without waiting; the task runs on lifecycleScope and receives onFailure.
   */
  fun launchConversationAction(
    url: String,
    session: Session,
    onFailure: () -> Unit,
  ) {
    lifecycleScope.launch {
      ConversationActionTask(url, onFailure, session).execute()
    }
  }

  /**
   * Each of these is created once at construction, so every read returns the same instance; the
   * ones built with this hold a reference to this handler.
   */
  val onRetryAction = ScreenAction(this, 0)
  val onScrollAction = ViewAction(4)
  val onAvatarClick = ViewAction(5)
  val onCameraResult = CommonAction(27)
  val cameraPermissionHandler = ViewAction(1)
  val galleryPermissionHandler = CommonAction(26)
  val onMessageLongPress = ViewAction(2)
  val openFileAction = ScreenCallback(this, 0)
  val openLinkAction = ScreenCallback(this, 1)
  val resultCallback = ScreenListener(this, 0)
  val pickerCallback = ViewAction(3)
  val documentCallback = ScreenListener(this, 1)
  val permissionCallback = ScreenCallback(this, 6)
  val openFileCallback = ScreenAction(this, 1)
  val storagePermissionCallback = ScreenListener(this, 2)
  val imageCaptureLauncher = ScreenCallback(this, 7)

  fun openGallery() {
    val intent = attachmentIntents.createGalleryIntent()
    attachmentIntentLauncher.launchGalleryIntent(
      onGalleryResult = ScreenCallback(this, 5),
      intent = intent
    )
  }

  fun openCamera() {
    val intent = attachmentIntents.captureImage()

    attachmentIntentLauncher.launchImageIntent(
      intent = intent,
      onImageCaptureResult = ScreenCallback(this, 4)
    )
  }
}
