package app.valtetec;

import com.alleria.generic.api.GenericSimpleInput;

/**
 * Upgrade step shown as a generic simple screen built from the given input.
 */
public abstract class GenericSimpleScreen implements UpgradeScreen {
   /**
    * The screen's text, image and key are carried here for the generic screen renderer.
    */
   public final GenericSimpleInput input;

   public GenericSimpleScreen(GenericSimpleInput input) {
      this.input = input;
   }
}
