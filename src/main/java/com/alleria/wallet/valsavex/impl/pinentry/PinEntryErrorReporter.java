/*
 * Builds one string from a ForageSdkError's code and message and writes it through the given
 * Logger's error method.
 */
package com.alleria.wallet.valsavex.impl.pinentry;

import forage.ForageSdkError;

import logging.Logger;

public final class PinEntryErrorReporter {

    public static final void reportForageError(Logger logger, ForageSdkError error) {
        Logger target = logger;
        String message = "ForageSDK Error. code: " + error.code + ", message: " + error.message;
        target.error(message);
    }
}
