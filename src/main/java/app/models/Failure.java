/*
 * Failure result holding an arbitrary error object: the Either superclass receives null, and
 * getError returns the stored field.
 */
package app.models;

import com.alleria.networking.api.models.Either;

public class Failure extends Either {
    public Object getError() {
        return this.error;
    }

    public Failure(Object error) {
        super(null);
        this.error = error;
    }

    public final Object error;

}
