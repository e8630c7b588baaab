package pdfexport

import java.io.File

/** Told how printing a web view into a PDF file ended. */
interface WebViewToPdfListener {
    fun onWebViewToPdfSuccess(file: File)
    fun onWebViewToPdfError(e: Exception)
}
