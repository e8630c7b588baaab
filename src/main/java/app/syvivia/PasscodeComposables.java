/*
 * Exposes one static object built around PasscodeComposableLambda.INSTANCE for sharing.
 */
package app.syvivia;

public abstract class PasscodeComposables {
    public static final I0.d_2 composableLambda = new I0.d_2(PasscodeComposableLambda.INSTANCE, 2118861462, false);

}
