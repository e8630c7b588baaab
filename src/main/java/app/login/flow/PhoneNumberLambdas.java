/*
 * Holds one I0.d_2, built when the class loads, around the PhoneNumberLambda singleton.
 */
package app.login.flow;

public abstract class PhoneNumberLambdas {

    public static final I0.d_2 content = new I0.d_2(PhoneNumberLambda.INSTANCE, -2095335965, false);
}
