/*
 * Supplies the WebChromeClient for a PersonaFragment's WebView and hands permission prompts and
 * file choosing to the fragment. Camera permission requests from one fixed origin go to
 * checkAndRequestCameraPermission. A file request builds a chooser offering a gallery pick plus,
 * when possible, a camera capture into a new temp file. The fragment stores the callback and the
 * photo path before it launches the chooser.
 */
package app.webview2

import app.logging.Logger.ErrorLogger
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.alleria.onboarding.base.api.persona.PersonaFragment
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

internal class PersonaChromeClient(private val fragment: PersonaFragment) : WebChromeClient() {

    override fun onPermissionRequest(request: PermissionRequest) {
        val url: String = request.origin.toString()
        // The origin must match exactly, including the trailing slash; requests from any other
        // origin are neither granted nor denied here.
        if (url == "https://inquiry.withpersona.com/") {
            fragment.checkAndRequestCameraPermission(
                PermissionGrantAction(request, 0),
                PermissionGrantAction(request, 1)
            )
        }
    }

    override fun onPermissionRequestCanceled(request: PermissionRequest?) {
        super.onPermissionRequestCanceled(request)
        fragment.onPermissionRequestCanceled()
    }

    override fun onShowFileChooser(
        webView: WebView,
        newFilePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        // Any earlier pending callback is completed with null, which cancels it, before the new
        // one is stored.
        fragment.filePathCallback?.onReceiveValue(null)
        fragment.filePathCallback = newFilePathCallback
        val activity = fragment.requireActivity()

        // Create camera intent
        var takePictureIntent: Intent? = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The camera option is offered only when an activity handles image capture and a temp file
        // could be created; otherwise takePictureIntent becomes null and the chooser offers only
        // the gallery pick.
        if (takePictureIntent?.resolveActivity(activity.packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
                takePictureIntent?.putExtra("PhotoPath", fragment.cameraPhotoPath)
            } catch (ex: IOException) {
                ErrorLogger.log(ex)
            }
            if (photoFile != null) {
                // The path is stored with a file: prefix, whereas EXTRA_OUTPUT gets a file Uri
                // directly.
                fragment.cameraPhotoPath = "file:" + photoFile.absolutePath;
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile))
            } else {
                takePictureIntent = null
            }
        }

        // Create file chooser intent
        val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
        contentSelectionIntent.type = "image/*"

        // Create the chooser intent combining both
        val intentArray =
            if (takePictureIntent != null) arrayOf(takePictureIntent) else arrayOf<Intent>()
        val chooserIntent = Intent(Intent.ACTION_CHOOSER)
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser")
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
        fragment.onLaunchImageSelection(
            chooserIntent,
            fragment.filePathCallback,
            fragment.cameraPhotoPath
        )

        // Returning true tells the WebView that the chooser is handled and the callback will be
        // completed later.
        return true
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date());
        val imageFileName = "JPEG_" + timeStamp + "_";
        // The name is "JPEG_", a yyyyMMdd_HHmmss stamp and "_". createTempFile then adds a unique
        // number and ".jpg" and places the file in the app's external files directory.
        return File.createTempFile(imageFileName, ".jpg", fragment.requireContext().getExternalFilesDir(null));
    }
}
