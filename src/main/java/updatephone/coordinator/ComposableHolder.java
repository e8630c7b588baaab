/*
 * Keeps one static value, built once at class load from the ContentLambda singleton.
 */
package updatephone.coordinator;

public abstract class ComposableHolder {
    public static final I0.d_2 content = new I0.d_2(ContentLambda.INSTANCE, -193144103, false);
}
