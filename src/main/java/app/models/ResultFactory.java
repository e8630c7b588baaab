/*
 * Static helpers that construct the networking library's Success or Failure around the given
 * object; neither one returns the instance.
 */
package app.models;

import com.alleria.networking.api.models.Failure;
import com.alleria.networking.api.models.Success;

public final class ResultFactory {

    public static void success(Object value) {
        new Success(value);
    }

    public static void failure(Object error) {
        new Failure(error);
    }
}
