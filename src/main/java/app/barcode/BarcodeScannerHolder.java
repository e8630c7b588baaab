/*
 * Builds one BarcodeScanner at construction and keeps it for the holder's lifetime. The options
 * object, the detector taken from the registered BarcodeScannerFactory, the factory's executor and
 * a library-tagged ClickableSurface are combined into the scanner. lastScanTime starts at zero and
 * is not set here.
 */
package app.barcode;

import app.tortezo.NavigationLambda;

import app.balance.ComponentContext;

import app.scanning.BarcodeDetector;
import app.scanning.BarcodeScanner;
import app.scanning.BarcodeScannerFactory;
import app.scanning.ScannerAvailability;
import app.scanning.options.BarcodeOptions;

import app.ui5.ClickableSurface;

import java.util.concurrent.Executor;

public final class BarcodeScannerHolder {
    public final BarcodeScanner scanner;
    public final NavigationLambda options;
    public long lastScanTime;

    public BarcodeScannerHolder(NavigationLambda options) {
        this.options = options;
        
        // The detector provider and the scanner both receive this same options object.
        BarcodeOptions options2 = new BarcodeOptions(256);
        
        BarcodeScannerFactory supervisor = (BarcodeScannerFactory) ComponentContext.getInstance().get(BarcodeScannerFactory.class);
        // getClass() throws NullPointerException right here if the component lookup returned null.
        supervisor.getClass();
        
        // The library string depends on ScannerAvailability.isBundled(): when it returns true,
        // "barcode-scanning" is passed; otherwise the Play services name is passed.
        this.scanner = new BarcodeScanner(options2, 
            (BarcodeDetector) supervisor.detectorProvider.create(options2), 
            (Executor) supervisor.executors.provider.get(), 
            ClickableSurface.forLibrary(!ScannerAvailability.isBundled() ? "play-services-mlkit-barcode-scanning" : "barcode-scanning"));
    }
}
