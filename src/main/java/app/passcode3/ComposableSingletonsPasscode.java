/*
 * Holds three shared I0.d_2 values, each wrapping one of PasscodeLambda.FIRST, SECOND and THIRD
 * with its own fixed integer key.
 */
package app.passcode3;

public abstract class ComposableSingletonsPasscode {
    public static final I0.d_2 firstLambda = new I0.d_2(PasscodeLambda.FIRST, 248737354, false);
    public static final I0.d_2 secondLambda = new I0.d_2(PasscodeLambda.SECOND, -838118477, false);
    public static final I0.d_2 thirdLambda = new I0.d_2(PasscodeLambda.THIRD, -668866892, false);
}
