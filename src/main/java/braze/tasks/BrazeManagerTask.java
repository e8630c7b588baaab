/*
 * Packages one string and a selector so that a call into a static helper can be deferred and run
 * later as a no-argument Kotlin function. invoke passes input unchanged to the helper chosen by
 * kind and returns that helper's result as is. The helpers come from trigger-manager,
 * trigger-utility, URI-action and action-parser classes.
 */
package braze.tasks;

import com.braze.triggers.managers.g_2;
import com.braze.ui.actions.UriAction;
import com.braze.ui.actions.brazeactions.BrazeActionParser;

import kotlin.jvm.functions.Function0;

public final class BrazeManagerTask implements Function0 {
    /**
     * Values 0 to 13 each pick one helper; 14 and every other value, negatives included, go to
     * BrazeActionParser.d.
     */
    public final int kind;
    public final String input;

    public BrazeManagerTask(String input, int kind) {
        this.kind = kind;
        this.input = input;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return com.braze.triggers.managers.b_2.e(this.input);
            case 1:
                return com.braze.triggers.managers.b_2.b(this.input);
            case 2:
                return com.braze.triggers.managers.b_2.a(this.input);
            case 3:
                return com.braze.triggers.managers.f_2.a(this.input);
            case 4:
                return g_2.c(this.input);
            case 5:
                return g_2.a(this.input);
            case 6:
                return g_2.b(this.input);
            case 7:
                return com.braze.triggers.utils.c_2.a(this.input);
            case 8:
                return com.braze.triggers.utils.c_2.c(this.input);
            case 9:
                return com.braze.triggers.utils.c_2.b(this.input);
            case 10:
                return UriAction.f(this.input);
            case 11:
                return UriAction.a(this.input);
            case 12:
                return UriAction.j(this.input);
            case 13:
                return BrazeActionParser.h(this.input);
            default:
                return BrazeActionParser.d(this.input);
        }
    }
}
