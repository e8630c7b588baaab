/*
 * Holds one eagerly created shared instance in the static field instance.
 */
package common;

public final class SingletonHolder {
    public static final SingletonHolder instance = new SingletonHolder();
}
