/*
 * Shows a back-camera preview that decodes barcodes, and parses HTTP and ICY status lines.
 * BarcodeScannerView remembers one camera provider future, one single-thread executor, one
 * ImageAnalysis and one Preview across recompositions. It binds them to the lifecycle while
 * enabled and shuts the executor down when it leaves composition. The analyzer unbinds the camera
 * as soon as it reports a barcode, before passing the barcode on.
 */
package app.ui5

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import java.net.ProtocolException
import java.util.concurrent.Executors
import scanner.BarcodeAnalyzer

@Composable
fun BarcodeScannerView(
    isEnabled: Boolean,
    onBarcodeScanned: (Any) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // getInstance returns a future; the code below either waits for it in a listener or calls
    // get() on it.
    val cameraProviderFuture = remember { ProcessCameraProvider.getInstance(context) }
    val cameraExecutor = remember { Executors.newSingleThreadExecutor() }
    DisposableEffect(Unit) {
        // Shutting the executor down ends the analysis thread once the view leaves composition.
        onDispose { cameraExecutor.shutdown() }
    }

    val cameraSelector = remember {
        CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()
    }

    val barcodeAnalyzer = remember {
        // On the first reported barcode every use case is unbound before the callback runs, which
        // stops the preview. Because the effect below reruns only when isEnabled changes, scanning
        // resumes only after isEnabled flips.
        BarcodeAnalyzer { barcode ->
            cameraProviderFuture.get().unbindAll()
            onBarcodeScanned(barcode)
        }
    }

    // Initialize ImageAnalysis only once and reuse it
    val imageAnalysis = remember {
        // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy, so analysis works
        // on the newest frame instead of a backlog.
        ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
            .also { it.setAnalyzer(cameraExecutor, barcodeAnalyzer) }
    }

    val preview = remember { Preview.Builder().build() }

    // Rebind the camera use cases whenever scanning is switched on or off
    LaunchedEffect(isEnabled) {
        // The listener runs on the main thread once the provider is ready. Unbinding first means a
        // repeat run never binds the same use cases twice, and when scanning is disabled the
        // camera is simply released.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            cameraProvider.unbindAll()
            if (isEnabled) {
                cameraProvider.bindToLifecycle(
                    lifecycleOwner,
                    cameraSelector,
                    preview,
                    imageAnalysis
                )
            }
        }, ContextCompat.getMainExecutor(context))
    }

    // The update block hands the PreviewView's surface provider to the remembered Preview, so
    // camera frames are drawn into the view built by the factory.
    AndroidView(
        factory = { ctx ->
            PreviewView(ctx).also { previewView ->
                // Configure PreviewView once during factory
                previewView.scaleType = PreviewView.ScaleType.FILL_CENTER
            }
        },
        modifier = Modifier.fillMaxSize(),
        update = { previewView ->
            preview.setSurfaceProvider(previewView.surfaceProvider)
        }
    )
}

fun callG(target: po.w_2) {
    val mode = po.b0_2.NONE
    target.g()
}

fun callD(target: po.w_2) {
    val mode = po.b0_2.NONE
    target.d()
}

/**
 * Parses an HTTP/1.x status line such as "HTTP/1.1 200 OK", or a SHOUTcast "ICY 200 OK" line,
 * which is treated as HTTP/1.0.
 */
fun parseStatusLine(statusLine: String): Bo.n_2 {
    val codeStart: Int
    var protocol = Do.H_2.HTTP_1_0
    if (statusLine.startsWith("HTTP/1.")) {
        // For "HTTP/1.x " the code starts after the 9-character prefix. Index 8 must be the space,
        // and index 7 holds the minor version digit.
        codeStart = 9
        if (statusLine.length < 9 || statusLine[8] != ' ') {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        // Subtracting '0' turns the digit character into its number. "HTTP/1.1" gives 1 and
        // HTTP_1_1, "HTTP/1.0" keeps HTTP_1_0, and any other character throws.
        val httpMinorVersion = statusLine[7] - '0'
        if (httpMinorVersion != 0) {
            if (httpMinorVersion != 1) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            protocol = Do.H_2.HTTP_1_1
        }
    } else {
        if (!statusLine.startsWith("ICY ")) {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        // ICY lines have the 4-character prefix "ICY " and keep the HTTP_1_0 protocol set above.
        codeStart = 4
    }

    // The status code is exactly three characters. A shorter line throws, and a non-numeric code
    // is reported as a ProtocolException instead of a NumberFormatException.
    val codeEnd = codeStart + 3
    if (statusLine.length < codeEnd) {
        throw ProtocolException("Unexpected status line: $statusLine")
    }
    val code = try {
        statusLine.substring(codeStart, codeEnd).toInt()
    } catch (e: NumberFormatException) {
        throw ProtocolException("Unexpected status line: $statusLine")
    }

    // Example: "HTTP/1.1 200 OK" has codeEnd 12, a space at index 12, and the message "OK" from
    // index 13. "HTTP/1.1 200" yields an empty message, while "HTTP/1.1 2000" throws because index
    // 12 is not a space.
    val message = if (statusLine.length > codeEnd) {
        if (statusLine[codeEnd] != ' ') {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        statusLine.substring(codeStart + 4)
    } else {
        ""
    }
    return Bo.n_2(protocol, code, message, 1)
}

fun callF(target: po.w_2) {
    val mode = po.b0_2.NONE
    target.f()
}
