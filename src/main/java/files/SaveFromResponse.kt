package files

import okhttp3.ResponseBody
import java.io.File

/** Writes this response body into [file] (replacing it) and returns the file. */
fun ResponseBody.saveFromResponse(file: File): File {
    byteStream().use { input ->
        file.outputStream().use { output -> input.copyTo(output) }
    }
    return file
}
