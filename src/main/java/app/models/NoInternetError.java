/*
 * ErrorInfo for a missing network connection that carries NoInternet dialog content and a constant
 * response code of 901. Equality and hashing depend only on that content, and conversion to a
 * GenericException is delegated to ErrorMapper.
 */
package app.models;

import com.alleria.androidextensions.api.util.DialogContent;
import app.statements.ui.ErrorMapper;
import com.alleria.networking.api.models.GenericException;

public final class NoInternetError implements app.models.ErrorInfo {

    @Override
    public final GenericException toGenericException() {
        return ErrorMapper.toGenericException(this);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof NoInternetError)) {
                return false;
            }
            NoInternetError error = (NoInternetError) other;
            // The response code is constant, so two instances are equal exactly when their dialog
            // contents are equal. A null argument fails the instanceof check and yields false.
            if (this.dialogContent.equals(error.dialogContent))
                return true;
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: for dialog content with hash h, the result is h + 901 * 31 = h + 27931. The
        // constant term shifts every hash equally.
        return this.dialogContent.hashCode() + Integer.hashCode(this.getResponseCode()) * 31;
    }

    @Override
    public final String toString() {
        return "NoInternet(responseCode=" + this.getResponseCode() + ", dialogContent=" + this.dialogContent + ")";
    }

    @Override
    public final int getResponseCode() {
        return 901;
    }

    @Override
    public final DialogContent getDialogContent() {
        return this.dialogContent;
    }

    public NoInternetError(DialogContent.NoInternet dialogContent) {
        this.dialogContent = dialogContent;
    }

    public final DialogContent.NoInternet dialogContent;

}
