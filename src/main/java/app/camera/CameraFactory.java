/*
 * Builds a ResultLoader from a context, an untyped object and a set, converting a
 * CameraUnavailableException thrown by its constructor into the InitializationException that
 * create declares.
 */
package app.camera;

import android.content.Context;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;

import java.util.LinkedHashSet;

import app.ui5.ResultLoader;

public final class CameraFactory {
    public static ResultLoader create(Context context, Object obj, LinkedHashSet linkedHashSet) throws InitializationException {
        try {
            return new ResultLoader(context, obj, linkedHashSet);
        } catch (CameraUnavailableException e) {
            throw new InitializationException(e);
        }
    }
}
