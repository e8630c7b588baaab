/*
 * Effect carrying the PDF file to be shared.
 */
package app.directdeposit.share2

import java.io.File

data class ShareFile(
    val pdfFile: File
) : DataEffect
