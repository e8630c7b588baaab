/*
 * Success result holding an arbitrary value: the Either superclass receives null, and getValue
 * returns the stored field.
 */
package app.models;

import com.alleria.networking.api.models.Either;

public class Success extends Either {
    public Object getValue() {
        return this.value;
    }

    public Success(Object value) {
        super(null);
        this.value = value;
    }

    public final Object value;

}
