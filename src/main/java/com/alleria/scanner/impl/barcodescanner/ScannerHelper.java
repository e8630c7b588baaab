/*
 * Class that declares no fields, constructors or methods of its own.
 */
package com.alleria.scanner.impl.barcodescanner;

public final class ScannerHelper {
}
