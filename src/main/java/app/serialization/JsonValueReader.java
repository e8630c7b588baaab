/*
 * Abstract reader for values of a typed payload. Subclasses supply readers for arrays, numbers,
 * objects and any value, a per-property variant through withContext, and the TypeInclusion they
 * handle. The shared static _readScalar turns the parser's current scalar token into a String,
 * Integer, Double or Boolean, but only when the target type accepts that Java type.
 */
package app.serialization;

import app.serialization.annotation.TypeInclusion;

import app.serialization.core.TokenParser;
import app.serialization.core.TokenType;

import app.serialization.databind.PropertyDescriptor;
import app.serialization.databind.TypeDescriptor;

import app.serialization.deser.ReadContext;

public abstract class JsonValueReader {
    public JsonValueReader() {
    }

    /**
     * Its int argument is ignored, so this constructor acts the same as the no-argument one.
     */
    public JsonValueReader(int ignored) {
    }

    public abstract Object readArray(TokenParser parser, ReadContext context);
    public abstract Object readNumber(TokenParser parser, ReadContext context);
    public abstract Object readObject(TokenParser parser, ReadContext context);
    public abstract Object readValue(TokenParser parser, ReadContext context);
    public abstract JsonValueReader withContext(PropertyDescriptor property);

    public abstract TypeInclusion valueType();

    public static Object _readScalar(TokenParser parser, TypeDescriptor type) {
        Class rawClass = type.rawClass;
        TokenType token = parser.currentToken();
        if (token != null) {
            // Branches use the enum ordinal, so reordering the TokenType constants changes which
            // branch a token takes.
            int ordinal = token.ordinal();
            if (ordinal == 7) {
                // isAssignableFrom lets supertypes accept the value as well: with rawClass Object,
                // ordinal 8 returns an Integer, but with rawClass Long it returns null.
                if (rawClass.isAssignableFrom(String.class)) {
                    return parser.getText();
                }
            } else if (ordinal == 8) {
                if (rawClass.isAssignableFrom(Integer.class)) {
                    return Integer.valueOf(parser.getIntValue());
                }
            } else if (ordinal == 9) {
                if (rawClass.isAssignableFrom(Double.class)) {
                    return Double.valueOf(parser.getDoubleValue());
                }
            } else if (ordinal == 10) {
                if (rawClass.isAssignableFrom(Boolean.class)) {
                    // Ordinals 10 and 11 yield constant Booleans without reading anything from the
                    // parser.
                    return Boolean.TRUE;
                }
            } else if (ordinal == 11 && rawClass.isAssignableFrom(Boolean.class)) {
                return Boolean.FALSE;
            }
        }
        // null is also returned when there is no current token, for any ordinal outside 7–11, and
        // when the target type rejects the value.
        return null;
    }
}
