/*
 * Builds the two I0.d_2 wrappers once at class load. Each is built from one ContentLambda
 * instance, its own int and false.
 */
package app.valtetec;

/**
 * Composable lambdas wrapping the two ContentLambda instances.
 */
public abstract class UpgradeComposables {
   public static final I0.d_2 primaryContent;
   public static final I0.d_2 secondaryContent;

   static {
      ContentLambda primary = ContentLambda.INSTANCE;
      primaryContent = new I0.d_2(primary, -1693486971, false);
      ContentLambda secondary = ContentLambda.ALT_INSTANCE;
      secondaryContent = new I0.d_2(secondary, 1570173809, false);
   }
}
