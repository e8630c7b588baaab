/*
 * Hosts the signature screen. It renders SignatureScreen from the view model's state, passes user
 * actions to the view model, and carries out the BlockerAction effects the view model emits. An
 * accepted signature is written as a PNG to the app's private files and then reported as Accepted.
 * Terms links open through the injected browser launcher, and back presses are reported as
 * BackClicked. Results leave through sendOutput, which is inherited from the Hilt base class built
 * with SIGNATURE_KEY.
 */
package com.alleria.signature.impl

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.browser.launcher.BrowserLauncher
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.signature.api.SignatureInput
import com.alleria.signature.api.SignatureOutput
import dagger.hilt.android.AndroidEntryPoint
import insets.enableAvoidKeyboard
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import logging.Logger
import app.navigation.sheet.ScreenContract

@AndroidEntryPoint
internal class SignatureFragment :
    Hilt_SignatureFragment<SignatureInput, SignatureOutput>(SIGNATURE_KEY),
    ScreenContract<BlockerAction, SignatureViewModel> {

    companion object {
        /**
         * The base class receives this key together with the input and output types.
         */
        const val SIGNATURE_KEY = "signature_key"
    }

    override val viewModel: SignatureViewModel by viewModels()

    @Inject
    lateinit var intentLauncher: BrowserLauncher

    /**
     * Each effect is dispatched to a helper, so effect handling stays in the fragment and out of
     * the view model.
     */
    override fun handleEffect(effect: BlockerAction) {
        when (effect) {
            is AcceptSignature -> acceptSignature(effect.signatureBitmap)
            is LaunchBrowserIntent -> launchBrowserIntent(effect.url)
            is SendOutput -> sendOutput(effect.output)
        }
    }

    /**
     * MODE_PRIVATE replaces any earlier signature.png. For PNG the quality value 100 has no
     * effect, because the format is lossless.
     */
    private fun acceptSignature(signatureBitmap: Bitmap) {
        val activity = requireActivity()
        try {
            val output: FileOutputStream = activity.openFileOutput(
                "signature.png", Context.MODE_PRIVATE,
            )
            signatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
            output.close()
            // A recycled bitmap can no longer be drawn or compressed, so it is recycled only after
            // the file has been written.
            signatureBitmap.recycle()
            sendOutput(output = SignatureOutput.Accepted)
        } catch (ioe: IOException) {
            // On an I/O failure nothing is sent as output. An error dialog is shown and the user
            // stays on the screen.
            Logger.e(ioe)
            SimpleDialog.showDialogContent(
                dialogContent = DialogContent.Error(message = StringOrResValue.StringValue(activity.getString(R.string.signature_error_text))),
                tag = activity.javaClass.simpleName,
                fragmentManager = activity.supportFragmentManager,
            )
        }
    }

    private fun launchBrowserIntent(url: String) {
        val activity = requireActivity()
        intentLauncher.openUrl(
            activity = activity,
            dataString = url,
            skipCustomTabs = false,
        )
    }

    @Composable
    override fun ScreenContent() {
        // The screen recomposes each time the view model's state flow emits.
        val state by viewModel.viewState.collectAsState()
        SignatureScreen(
            state = state,
            handleAction = viewModel::handleAction,
        )
    }

    /**
     * A system back press produces the same BackClicked output that the SendOutput effect carries.
     */
    override fun onSystemBackClick() {
        sendOutput(SignatureOutput.BackClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableAvoidKeyboard(view)
    }
}
