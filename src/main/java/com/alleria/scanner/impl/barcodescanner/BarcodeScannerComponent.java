/*
 * Type that the scanner fragment casts its generated component to before injection.
 */
package com.alleria.scanner.impl.barcodescanner;

public interface BarcodeScannerComponent {
}
