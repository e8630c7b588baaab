/*
 * Holds one static I0.d_2 built from ContentLambda.INSTANCE, 769990467 and false.
 */
package app.updateemail.coordinator;

public abstract class ContentHolder {
    public static final I0.d_2 CONTENT = new I0.d_2(ContentLambda.INSTANCE, 769990467, false);
}
