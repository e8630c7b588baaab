/*
 * Hosts a Persona web flow in Compose and serves as the web view's callback interface. Picker
 * results travel through the view model's filePathCallback and pendingUri: this fragment stores
 * them before launching the picker and clears them after delivering a result or in onDestroy.
 * Effects from the view model become outputs or error dialogs, and dismissing an error dialog ends
 * the flow with Canceled. The permission handler is attached in onCreate, before any camera
 * request can run.
 */
package com.alleria.onboarding.base.api.persona

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.permissions.FragmentPermissionManager
import app.permissions.PermissionHandler
import app.permissions.PermissionResult
import app.onboarding.flow.PermissionCallback
import app.onboarding.flow.PersonaViewModel
import app.onboarding.flow.ProcessPersonaUrl
import app.onboarding.flow.SendOutput
import app.onboarding.flow.ShowErrorDialog
import app.navigation.sheet.ScreenContract
import app.ui5.PersonaScreen
import app.webview2.WebViewInterface

@AndroidEntryPoint
class PersonaFragment :
    Hilt_PersonaFragment<PersonaInput, PersonaOutput>(PERSONA_KEY),
    ScreenContract<PermissionCallback, PersonaViewModel>,
    WebViewInterface {

    override val viewModel: PersonaViewModel by viewModels()

    @Inject
    lateinit var permissionHandler: PermissionHandler

    @Composable
    override fun ScreenContent() {
        PersonaScreen(
            state = viewModel.viewState.collectAsState().value,
            webViewInterface = this
        )
    }

    override fun handleEffect(effect: PermissionCallback) {
        when (effect) {
            is SendOutput ->
                sendOutput(effect.output)

            is ShowErrorDialog ->
                showErrorDialog(effect.dialogContent)
        }
    }

    /**
     * Both the callback and the photo path live in the view model, so the web view accessors and
     * the activity result lambda share one slot.
     */
    override fun getFilePathCallback(): ValueCallback<Array<Uri>>? = viewModel.filePathCallback

    override fun setFilePathCallback(valueCallback: ValueCallback<Array<Uri>>?) {
        viewModel.filePathCallback = valueCallback
    }

    override fun getCameraPhotoPath(): String? = viewModel.pendingUri

    override fun setCameraPhotoPath(str: String?) {
        viewModel.pendingUri = str
    }

    // Falls back to the camera photo path when the picker returns no data.
    private val imageSelectionResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        viewModel.filePathCallback?.let { callback ->
            val resultUri = if (result.resultCode == Activity.RESULT_OK) {
                // The URI in the returned data wins. If there is none, the saved camera path is
                // used, and if that is also null, null is delivered.
                result.data?.dataString?.let { arrayOf(it.toUri()) }
                    ?: getCameraPhotoPath()?.let {
                        arrayOf(it.toUri())
                    }
            } else {
                // Any non-OK result, such as a cancel, still reports null, because a WebView file
                // chooser callback that is never called can block later chooser requests.
                null
            }
            callback.onReceiveValue(resultUri)
            // Clearing the slot after delivery means a repeated result finds no callback, so the
            // let above skips it.
            setFilePathCallback(null)
        }
    }

    override fun onLaunchImageSelection(
        intent: Intent,
        filePathCallback: ValueCallback<Array<Uri>>?,
        cameraPhotoPath: String?
    ) {
        // Both values must be stored before launch, because the result lambda reads them when the
        // picker returns.
        setFilePathCallback(filePathCallback)
        setCameraPhotoPath(cameraPhotoPath)
        imageSelectionResult.launch(intent)
    }

    @Suppress("MagicNumber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so coming back to this fragment from the back stack records
        // another page view.
        eventTracker.trackEvent("onboardingV2:kyc|personaIntro:pageview")
    }

    override fun onProcessPersonaUrl(url: WebResourceRequest?) {
        // A null request, or one without a URL, reaches the view model as a null string.
        viewModel.handleAction(ProcessPersonaUrl(url?.url?.toString()))
    }

    override fun checkAndRequestCameraPermission(
        onGranted: Function0<*>,
        onDenied: Function0<*>
    ) {
        // The coroutine uses the view lifecycle scope, so if the view is destroyed while the
        // request is pending, it is cancelled and may run neither callback.
        viewLifecycleOwner.lifecycleScope.launch {
            // Any result other than GRANTED, denial included, runs onDenied.
            if (permissionHandler.requestPermissions(arrayOf(Manifest.permission.CAMERA)) == PermissionResult.GRANTED) {
                onGranted()
            } else {
                onDenied()
            }
        }
    }

    /**
     * Called from page JavaScript, which WebView invokes on a background thread rather than the
     * main thread. It only clears the loading flag.
     */
    @JavascriptInterface
    override fun hideLoader() = viewModel.updateViewState { copy(isLoading = false) }

    /**
     * Shows a default error dialog. Because of showErrorDialog, dismissing it cancels the flow.
     */
    override fun onCancelWithErrorShown() {
        showErrorDialog(
            DialogContent.Error()
        )
    }

    private fun showErrorDialog(dialogContent: DialogContent) {
        // Every error path funnels through here, and the dismiss listener sends Canceled, so
        // closing the dialog closes the flow.
        SimpleDialog.showDialogContent(
            dialogContent = dialogContent,
            fragmentManager = childFragmentManager,
            tag = "PersonaFragment",
            onDismiss = {
                sendOutput(PersonaOutput.Canceled)
            }
        )
    }

    override fun onSystemBackClick() {
        // Back leaves the flow as Canceled, the same output as dismissing an error dialog.
        sendOutput(PersonaOutput.Canceled)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared picker state, so a later fragment using this view model starts with no
        // leftover callback or path.
        viewModel.run {
            pendingUri = null
            filePathCallback = null
        }
    }

    // Binds the injected permission manager to this fragment so it can request permissions.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast requires the injected handler to be a FragmentPermissionManager. Any other
        // implementation throws ClassCastException here.
        with(permissionHandler as FragmentPermissionManager) {
            attach(this@PersonaFragment)
        }
    }

    override fun onPermissionRequestCanceled() {
        // Only explains the camera need, with a single OK button. Unlike the error dialogs, it
        // does not cancel the flow.
        SimpleDialog.showCustomDialog(
            title = getString(R.string.title_camera_permission),
            message = getString(R.string.message_camera_permission),
            positiveButtonText = getString(R.string.common_ok),
            fragmentManager = childFragmentManager
        )
    }

    companion object {
        const val PERSONA_KEY = "persona_key"
    }
}
