/*
 * Base for parsers that hold a name and an optional Integer value; subclasses parse the characters
 * between from and until and return a ParseError.
 */
package app.util;

public abstract class Parser2 {
    public final Integer value;
    public final String name;

    public Parser2(String name, Integer value) {
        this.value = value;
        this.name = name;
    }

    public abstract ParseError parse(Supplier source, CharSequence sequence, int from, int until);

    public Integer getValue() { return this.value; }
}
