/*
 * Hosts the statement web view screen: it draws Compose content from the view model's state,
 * passes UI actions to the view model, and carries out the view model's one-shot effects (dialogs,
 * output events, share intents, reading cached HTML). When the screen hands over a loaded WebView,
 * the fragment prints it into a PDF in the cache directory. The print callback reports back
 * through the WebViewToPdfListener methods, which pass the file, or null on failure, to the view
 * model as HandleGeneratedPdf. Cached HTML is read from a private app file and returned as
 * HandleCachedStatementHtml. Dismissing any dialog shown here sends ScreenVisibleAction.
 */
package com.alleria.account.statements.impl.view

import android.content.Intent
import android.print.PrintAttributes
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import config.BranchBuildConfig
import com.alleria.account.statements.impl.R
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import dagger.hilt.android.AndroidEntryPoint
import logging.ErrorLogger
import pdfexport.WebViewToPdfListener
import pdfprint.PdfPrintCallback
import stateflow.collectState
import statements.webview.HandleCachedStatementHtml
import statementwebview.HandleGeneratedPdf
import statements.webview.LaunchShareCsvIntent
import statements.webview.LaunchSharePdfIntent
import statementwebview.RetrieveStatementHtml
import statementwebview.ScreenVisibleAction
import statements.webview.SendOutput
import statements.webview.ShowTerminatingErrorDialog
import statements.webview.StatementWebViewEffect
import statements.webview.StatementWebViewViewModel
import ui.StatementWebViewScreen
import app.navigation.sheet.ScreenContract
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
internal class StatementWebViewFragment :
    Hilt_StatementWebViewFragment<StatementWebViewInput, StatementWebViewOutput>(
        STATEMENT_WEBVIEW_KEY
    ),
    WebViewToPdfListener, ScreenContract<StatementWebViewEffect, StatementWebViewViewModel> {
    override val handlesSystemBackClick: Boolean get() = false

    /**
     * Scoped to this fragment; the view model owns the screen state and chooses which effects
     * reach handleEffect.
     */
    override val viewModel: StatementWebViewViewModel by viewModels()

    @Inject
    lateinit var branchBuildConfig: BranchBuildConfig

    @Composable
    override fun ScreenContent() {
        // Recomposes the screen each time the view model emits a new state.
        val state by viewModel.state.collectState()
        StatementWebViewScreen(
            statementWebViewState = state,
            eventHandler = viewModel::handleAction,
            onPdfReady = { generatePdf(it) }
        )
    }

    /**
     * RetrieveStatementHtml is answered on the spot by reading the file and feeding the result
     * back as a new action, so the view model gets an empty string when the read fails.
     */
    override fun handleEffect(effect: StatementWebViewEffect) {
        when (effect) {
            is ShowTerminatingErrorDialog ->
                showDialogContent(effect.dialogContent, closeOnDismiss = effect.closeOnDismiss)

            is SendOutput -> sendOutput(effect.output)

            is LaunchSharePdfIntent -> launchSharePdfIntent(effect.pdf)
            is LaunchShareCsvIntent -> launchShareCsvIntent(effect.fileName)

            is RetrieveStatementHtml ->
                viewModel.handleAction(
                    HandleCachedStatementHtml(html = retrieveStatementHtml())
                )
        }
    }

    private fun generatePdf(view: WebView) {
        val title = getString(R.string.account_statement)

        // Generated statements use only the title in the name; other statements also format in the
        // statement's date.
        val fileName =
            if ((input as StatementWebViewInput).isGenerated) {
                getString(R.string.account_statement_generated_lbl, title)
            } else {
                getString(
                    R.string.account_statement_lbl,
                    title,
                    (input as StatementWebViewInput).statement.date
                )
            }

        val cacheDir = view.context.cacheDir
        val file =
            try {
                // PDFs go into a dedicated cache subdirectory, which is created on first use.
                val tempFile = File(cacheDir, BRANCH_WALLET_STATEMENT_DIRECTORY)
                if (!tempFile.exists()) {
                    tempFile.mkdirs()
                }
                File(tempFile, fileName).also {
                    // Any earlier file with the same name is deleted and recreated, so the PDF is
                    // written into a fresh empty file; if any step throws, the error is logged and
                    // file is null.
                    if (it.exists()) {
                        it.delete()
                    }
                    it.createNewFile()
                }
            } catch (e: Exception) {
                ErrorLogger.logError(e)
                null
            }

        // A4 page at 600 by 600 dpi with no minimum margins.
        val printAttributes =
            PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(PrintAttributes.Resolution("pdf", "print", 600, 600))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .build()

        val printAdapter = view.createPrintDocumentAdapter(fileName)

        // Starts layout with no previous attributes, cancellation signal or extras;
        // PdfPrintCallback gets the layout result and reports back to this fragment as its
        // listener.
        printAdapter.onLayout(
            null,
            printAttributes,
            null,
            PdfPrintCallback(printAdapter, file, this),
            null
        )
    }

    override fun onWebViewToPdfSuccess(file: File) {
        viewModel.handleAction(
            HandleGeneratedPdf(file)
        )
    }

    override fun onWebViewToPdfError(e: Exception) {
        ErrorLogger.logError(e)
        // Null tells the view model that PDF generation failed.
        viewModel.handleAction(HandleGeneratedPdf(null))
    }

    private fun launchShareCsvIntent(fileName: String) {
        val ctx = requireContext()
        // The CSV is expected to exist already under its cache subdirectory; this method only
        // shares it.
        val tempFile =
            File(ctx.cacheDir, BRANCH_WALLET_CSV_STATEMENT_DIRECTORY + "/" + fileName)
        // The authority is built from the package name and must match a FileProvider declared for
        // the app, or getUriForFile throws.
        val contentUri = FileProvider.getUriForFile(ctx, "${ctx.packageName}.fileprovider", tempFile)

        val shareIntent =
            Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_STREAM, contentUri)
                // Lets the receiving app read the content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                setDataAndType(contentUri, requireActivity().contentResolver.getType(contentUri))
            }

        val chooserIntent =
            Intent.createChooser(shareIntent, getString(R.string.account_statement_share))

        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(chooserIntent)
    }

    private fun launchSharePdfIntent(pdfFile: File) {
        val ctx = requireContext()
        // Unlike the CSV share, this uses a fixed authority string instead of one built from the
        // package name.
        val contentUri =
            FileProvider.getUriForFile(
                ctx,
                "com.branchmessenger.fileprovider",
                pdfFile
            )

        if (contentUri != null) {
            val shareIntent =
                Intent().apply {
                    action = Intent.ACTION_SEND
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    setDataAndType(contentUri, requireActivity().contentResolver.getType(contentUri))
                    putExtra(Intent.EXTRA_STREAM, contentUri)
                }
            startActivity(
                Intent.createChooser(shareIntent, getString(R.string.account_statement_share))
            )
        }
    }

    /**
     * Reads the whole private file and joins its lines with no separator, so line breaks are
     * dropped; any failure is logged, shows an error dialog and yields an empty string.
     */
    private fun retrieveStatementHtml(): String {
        return try {
            return requireContext().openFileInput(
                "statementHtml.txt"
            ).bufferedReader().use {
                // An empty file throws here and is reported like any other read failure
                it
                    .lineSequence()
                    .reduce { acc, line -> acc + line }
            }
        } catch (e: Exception) {
            ErrorLogger.logError(e)
            showDialogContent(
                DialogContent.Error(
                    message = StringOrResValue.ResValue(R.string.account_statement_html_error)
                )
            )
            ""
        }
    }

    /**
     * closeOnDismiss defaults to true; whatever its value, it is passed to the view model in
     * ScreenVisibleAction when the dialog is dismissed.
     */
    private fun showDialogContent(dialogContent: DialogContent, closeOnDismiss: Boolean = true) {
        SimpleDialog.showDialogContent(
            dialogContent = dialogContent,
            fragmentManager = childFragmentManager,
            tag = "StatementWebViewFragment",
            onDismiss = { viewModel.handleAction(ScreenVisibleAction(closeOnDismiss)) }
        )
    }

    /**
     * The system back press does nothing on this screen.
     */
    override fun onSystemBackClick() = Unit

    companion object {
        /**
         * Passed to the base class constructor; public so other code can refer to the same key.
         */
        const val STATEMENT_WEBVIEW_KEY = "statement_webview_key"
        private const val BRANCH_WALLET_STATEMENT_DIRECTORY = "branchwalletstatement"
        private const val BRANCH_WALLET_CSV_STATEMENT_DIRECTORY = "branchwalletcsvstatement"
    }
}
