package app.models;

import app.parcel2.AccountOption;
import com.alleria.networking.api.models.GenericException;

/**
 * The error contract: a response code, dialog content and a conversion to a GenericException.
 */
public interface ErrorInfo {
    GenericException toGenericException();

    AccountOption getDialogContent();

    int getResponseCode();
}
