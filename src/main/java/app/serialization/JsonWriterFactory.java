/*
 * Abstract writer factory whose writeToken wraps a token and its value in a ReleasableResource and
 * tags it with an inclusion code taken from tokenType(). Subclasses provide the type inclusion, a
 * per-property copy, field and value writing, and the field name that some codes carry.
 */
package app.serialization;

import app.camera.ReleasableResource;

import app.serialization.annotation.TypeInclusion;

import app.serialization.core.TokenType;
import app.serialization.core.TokenWriter;

import app.serialization.databind.PropertyDescriptor;

import app.serialization.util.Unreachable;

public abstract class JsonWriterFactory {
    public abstract TypeInclusion tokenType();
    public abstract JsonWriterFactory withPath(PropertyDescriptor property);

    public abstract ReleasableResource writeField(TokenWriter writer, ReleasableResource resource);
    public abstract ReleasableResource writeValue(TokenWriter writer, ReleasableResource resource);

    public abstract String fieldName();

    public final ReleasableResource writeToken(TokenType token, Object obj) {
        ReleasableResource resource = new ReleasableResource(token, obj);
        // Ordinal to inclusion mapping: 0→3, 1→2, 2→1, 3→5, 4→4; only ordinals 0, 3 and 4 call
        // fieldName(), so ordinal 3 gives inclusion 5 plus the name.
        int ordinal = tokenType().ordinal();
        if (ordinal == 0) {
            resource.inclusion = 3;
            resource.fieldName = fieldName();
            return resource;
        } else if (ordinal == 1) {
            resource.inclusion = 2;
            return resource;
        } else if (ordinal == 2) {
            resource.inclusion = 1;
            return resource;
        } else if (ordinal == 3) {
            resource.inclusion = 5;
            resource.fieldName = fieldName();
            return resource;
        } else if (ordinal == 4) {
            resource.inclusion = 4;
            resource.fieldName = fieldName();
            return resource;
        } else {
            // If fail() returns normally, throw null raises NullPointerException, so no resource
            // is ever returned for other ordinals.
            Unreachable.fail();
            throw null;
        }
    }
}
