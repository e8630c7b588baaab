package com.alleria.scanner.impl.barcodescanner;

/**
 * Interface with no methods; implementing it adds only the type.
 */
public interface ScannerMarker {
}
