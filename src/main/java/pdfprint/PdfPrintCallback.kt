package pdfprint

import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import pdfexport.WebViewToPdfListener
import java.io.File

/**
 * Layout callback of a web view's print adapter that, once the layout is done, writes every page
 * into [file] and tells [listener] how it went. A null [file] (it could not be created) is an error.
 */
class PdfPrintCallback(
    private val adapter: PrintDocumentAdapter,
    private val file: File?,
    private val listener: WebViewToPdfListener,
) : PrintDocumentAdapter.LayoutResultCallback() {

    override fun onLayoutFinished(info: PrintDocumentInfo?, changed: Boolean) {
        val target = file ?: return listener.onWebViewToPdfError(IllegalStateException("No file to print into"))
        val descriptor = try {
            ParcelFileDescriptor.open(
                target,
                ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_TRUNCATE,
            )
        } catch (e: Exception) {
            return listener.onWebViewToPdfError(e)
        }
        adapter.onWrite(
            arrayOf(PageRange.ALL_PAGES),
            descriptor,
            CancellationSignal(),
            object : PrintDocumentAdapter.WriteResultCallback() {
                override fun onWriteFinished(pages: Array<out PageRange>?) {
                    descriptor.close()
                    listener.onWebViewToPdfSuccess(target)
                }

                override fun onWriteFailed(error: CharSequence?) {
                    descriptor.close()
                    listener.onWebViewToPdfError(IllegalStateException(error?.toString() ?: "Writing the PDF failed"))
                }

                override fun onWriteCancelled() {
                    descriptor.close()
                    listener.onWebViewToPdfError(IllegalStateException("Writing the PDF was cancelled"))
                }
            },
        )
    }

    override fun onLayoutFailed(error: CharSequence?) {
        listener.onWebViewToPdfError(IllegalStateException(error?.toString() ?: "Laying out the PDF failed"))
    }
}
