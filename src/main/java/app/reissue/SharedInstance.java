/*
 * Stateless singleton whose INSTANCE is created once when the class loads.
 */
package app.reissue;

public final class SharedInstance {
    public static final SharedInstance INSTANCE = new SharedInstance();
}
