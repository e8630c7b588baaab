/*
 * Singleton set of fully qualified class names that SafeClassResolver checks base types against.
 * It is filled once in the constructor with five core Java types, plus three names given only as
 * strings, so those classes need not be loadable.
 */
package app.serialization;

import java.io.Closeable;
import java.io.Serializable;
import java.util.HashSet;

public final class SafeClassRegistry {
    public static final SafeClassRegistry INSTANCE = new SafeClassRegistry();
    /**
     * A plain, mutable HashSet that is reached through INSTANCE; the constructor is the only place
     * shown that adds to it.
     */
    public final HashSet allowedClassNames = new HashSet();

    public SafeClassRegistry() {
        
        this.allowedClassNames.add(Object.class.getName());
        this.allowedClassNames.add(Closeable.class.getName());
        this.allowedClassNames.add(Serializable.class.getName());
        this.allowedClassNames.add(AutoCloseable.class.getName());
        this.allowedClassNames.add(Cloneable.class.getName());
        this.allowedClassNames.add("java.util.logging.Handler");
        this.allowedClassNames.add("javax.naming.Referenceable");
        this.allowedClassNames.add("javax.sql.DataSource");
    }
}
