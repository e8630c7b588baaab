// Stand-in for the SEON fraud SDK's io.seon.androidsdk.exception.SeonException (the SDK is not served by the registry).
package io.seon.androidsdk.exception;

public class SeonException extends Exception {
    public SeonException() {
        super();
    }

    public SeonException(String message) {
        super(message);
    }
}
