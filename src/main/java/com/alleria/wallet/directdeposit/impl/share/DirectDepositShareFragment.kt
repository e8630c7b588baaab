/*
 * Runs the direct-deposit share step. The view model holds the screen state, which is rendered
 * through DataFrameRenderer, and user actions go back to it. The fragment carries out the effects
 * passed to handleEffect that need Android context: dialogs, the share chooser and sending output.
 * When the view is created, it asks the view model to initialize with the cache directory and the
 * signature file path. The chooser's pick callback sets a static flag on ShareBroadcastReceiver,
 * and onResume turns that flag into a ShareOptionSelected output.
 */
package com.alleria.wallet.directdeposit.impl.share

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import config.BranchBuildConfig as AppBuildConfig
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.localization.R as localizationR
import app.directdeposit.share2.DataFrameRenderer
import app.dialog.state.ViewStateMarker
import androidx.compose.runtime.collectAsState
import com.alleria.androidextensions.api.util.DialogContent
import java.io.File
import app.directdeposit.share2.DataContract
import app.directdeposit.share2.DataEffect
import app.directdeposit.share2.DirectDepositShareViewModel
import app.directdeposit.share2.InitializeEvent
import app.directdeposit.share2.RetrieveData
import app.directdeposit.share2.SendOutputEvent
import app.directdeposit.share2.ShareFileEvent
import app.directdeposit.share2.ShowAlreadySentDialog
import app.directdeposit.share2.ShowErrorDialogEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.navigation.sheet.ScreenContract

internal class DirectDepositShareFragment :
    Hilt_DirectDepositShareFragment<DirectDepositShareInput, DataContract>(DIRECT_DEPOSIT_SHARE_KEY),
    ScreenContract<ViewStateMarker, DirectDepositShareViewModel> {
    companion object {
        const val DIRECT_DEPOSIT_SHARE_KEY = "direct_deposit_share_key"
    }

    @Inject
    lateinit var branchBuildConfig: AppBuildConfig

    override val viewModel: DirectDepositShareViewModel by viewModels()

    /**
     * Each effect maps to one action here. RetrieveData re-sends the same InitializeEvent that
     * onViewCreated sends, so a retry uses the same cache directory and signature path.
     */
    override fun handleEffect(effect: ViewStateMarker) {
        when (effect) {
            is ShowErrorDialogEvent -> showErrorDialog(effect.dialogContent)
            is RetrieveData -> viewModel.emitAction(InitializeEvent(cacheDir = requireContext().cacheDir, signature = signaturePath()))
            is ShareFileEvent -> shareFile(effect)
            is SendOutputEvent -> sendOutput(effect.output)
            is ShowAlreadySentDialog -> showAlreadySentDialog(effect)
        }
    }

    private fun shareFile(effect: ShareFileEvent) {
        // Turns the PDF file into a content URI under the authority from branchBuildConfig, so the
        // receiving app can read it without access to the file path.
        val uri = FileProvider.getUriForFile(
            requireActivity(),
            branchBuildConfig.fileProvider,
            effect.pdfFile,
        ) ?: return

        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            // Lets the chosen app read the URI; without this flag it could not open the PDF.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            setDataAndType(uri, requireActivity().contentResolver.getType(uri))
            putExtra(Intent.EXTRA_STREAM, uri)
        }

        // The broadcast fires only when the user picks a chooser target. The fixed request code
        // and FLAG_UPDATE_CURRENT reuse one PendingIntent across shares, and the mutability flag
        // is one that Android 12 and later demand.
        val shareOptionPickedSender = PendingIntent.getBroadcast(
            requireContext(),
            -1,
            Intent(requireContext(), ShareBroadcastReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Passing the IntentSender is what makes the system notify ShareBroadcastReceiver after a
        // pick; cancelling the chooser sends nothing.
        startActivity(
            Intent.createChooser(
                intent,
                getString(localizationR.string.ach_direct_deposit_share_form_dialog_title),
                shareOptionPickedSender.intentSender
            )
        )
    }

    private fun showAlreadySentDialog(showAlreadySentDialog: ShowAlreadySentDialog) {
        // The message joins the two resolved labels with a blank line. Only the positive button
        // sends an output (CloseClicked).
        SimpleDialog.showCustomDialog(
            title = getString(localizationR.string.ach_change_already_completed_title),
            message = showAlreadySentDialog.firstMessageStringOrResValue.resolveLabel(requireContext()) + "\n\n" +
                showAlreadySentDialog.secondMessageStringOrResValue.resolveLabel(requireContext()),
            positiveButtonText = getString(localizationR.string.ach_change_already_completed_positive),
            negativeButtonText = getString(localizationR.string.cancel),
            positiveAction = { sendOutput(DirectDepositShareOutput.CloseClicked) },
            tag = ShowAlreadySentDialog::class.java.simpleName,
            fragmentManager = childFragmentManager,
        )
    }

    private fun showErrorDialog(errorContent: DialogContent) {
        SimpleDialog.showDialogContent(
            dialogContent = errorContent,
            fragmentManager = childFragmentManager,
            tag = DirectDepositShareFragment::class.java.simpleName,
        )
    }

    /** Where the signature screen saved the signature image (the activity deletes it on finish). */
    private fun signaturePath(): String = File(requireContext().filesDir, "signature.png").absolutePath

    @Composable
    override fun ScreenContent() {
        // Recomposes each time viewState changes; UI actions go straight to emitAction.
        val state by viewModel.viewState.collectAsState()
        DataFrameRenderer(
            state = state,
            onAction = viewModel::emitAction,
            onBack = ::onSystemBackClick,
        )
    }

    override fun onResume() {
        super.onResume()

        // The receiver fires while the chooser covers this screen, so the flag is checked on
        // return. Clearing it stops one pick from being reported twice.
        if (ShareBroadcastReceiver.shareOptionPicked) {
            sendOutput(DirectDepositShareOutput.ShareOptionSelected)
            ShareBroadcastReceiver.shareOptionPicked = false
        }
    }

    override fun onSystemBackClick() {
        sendOutput(DirectDepositShareOutput.BackClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view's lifecycle, so the launch is cancelled along with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.emitAction(InitializeEvent(cacheDir = requireContext().cacheDir, signature = signaturePath()))
        }
    }

    // Receives the chooser callback once the user has picked a share target
    class ShareBroadcastReceiver : BroadcastReceiver() {
        companion object {
            /**
             * A static in-memory flag, set by onReceive and read and cleared by the fragment's
             * onResume.
             */
            var shareOptionPicked: Boolean = false
        }

        override fun onReceive(context: Context, intent: Intent) {
            shareOptionPicked = true
        }
    }
}
