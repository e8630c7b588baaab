package app.deposit;

/**
 * Holds the composable lambda instance for the direct deposit primer content.
 */
public abstract class DepositPrimerComposables {

  public static final I0.d_2 primerHolder;

  static {
    PrimerScaffoldContent content = PrimerScaffoldContent.INSTANCE;
    // The number is a fixed group key that must stay stable across recompositions.
    primerHolder = new I0.d_2(content, 238187066, false);
  }

}
