package scanner

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.alleria.scanner.api.BarcodeScannerInput
import com.alleria.scanner.impl.barcodescanner.BarcodeScannerFragment
import javax.inject.Inject

/** Opens the barcode scanner screen inside a coordinator activity; its output comes under [barcodeScannerKey]. */
class BarcodeScannerNavigator @Inject constructor() {

    /** The result key the scanner sends its output under. */
    val barcodeScannerKey: String = BarcodeScannerFragment.BARCODE_SCANNER_KEY

    /** Shows the scanner above the current screen; without [input] it opens as the standard-card scanner. */
    fun navigateToBarcodeScanner(fragmentManager: FragmentManager, input: BarcodeScannerInput?) {
        val scannerInput = input ?: BarcodeScannerInput(showBack = false, forInstantCard = false, hideSupportNumber = false)
        val tag = BarcodeScannerFragment::class.java.simpleName
        fragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .replace(android.R.id.content, BarcodeScannerFragment::class.java, bundleOf(INPUT_KEY to scannerInput), tag)
            .apply { if (fragmentManager.fragments.isNotEmpty()) addToBackStack(tag) }
            .commitAllowingStateLoss()
    }

    private companion object {
        const val INPUT_KEY = "input_key"
    }
}
