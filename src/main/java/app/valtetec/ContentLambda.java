/*
 * Renders ShowAnimatedVisibility with null and false arguments inside a composer. The two kinds
 * run identical code, so INSTANCE and ALT_INSTANCE differ only as distinct objects.
 */
package app.valtetec;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.statements.ui.AtmUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content body; both instances render the same content.
 */
public final class ContentLambda implements Function2 {
   public static final ContentLambda INSTANCE = new ContentLambda(0);
   public static final ContentLambda ALT_INSTANCE = new ContentLambda(1);

   public final int kind;

   public ContentLambda(int kind){
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object value, Object changed) {
      switch(this.kind){
         case 0:
         {
            Composer composer = (Composer)value;
            ComposerImpl composerImpl;
            // The low two bits of changed decide the branch. For changed 6, 6 & 3 = 2, so
            // composerImpl.y() is consulted; for changed 1, the test gives 1 and rendering
            // happens. The ComposerImpl cast runs only when the bit test passes.
            if ((((Number)changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl)composer).y()) {
               composerImpl.O();
            } else {
               AtmUiKt.ShowAnimatedVisibility(null, false, null, composer, 0, 7);
            }

            return Unit.INSTANCE;
         }
         default:
         {
            Composer composer = (Composer)value;
            ComposerImpl composerImpl;
            // Same bit test and branches as kind 0.
            if ((((Number)changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl)composer).y()) {
               composerImpl.O();
            } else {
               AtmUiKt.ShowAnimatedVisibility(null, false, null, composer, 0, 7);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
