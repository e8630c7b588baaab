/*
 * Defers a static call that takes two ints, passed in the order first, second. The selector picks
 * the target among the open-callback helper, the image utilities, the content card adapter and two
 * short-named classes, and the callee's result is returned.
 */
package app.dispatch2;

import com.braze.managers.l0_2;
import com.braze.support.BrazeImageUtils;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper$open$2;
import functions.Function0;

public final class TwoIntArgSupplier implements Function0
{

    /**
     * The selector comes last in this signature, and all three parameters are ints, so passing
     * them in the wrong order still compiles but selects a different target or arguments.
     */
    public TwoIntArgSupplier(int first,int second, int kind)
    {
        this.kind =  kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke()
    {
        switch (kind) {
            case 0:
                return DefaultInAppMessageViewWrapper$open$2.a(first, second);
            case 1:
                return l0_2.a(first, second);
            case 2:
                return  com.braze.requests.util.d_2.b(first, second);
            case 3:
                return BrazeImageUtils.g(first, second);
            case 4:
                return BrazeImageUtils.v(first, second);
            case 5:
                return BrazeImageUtils.h(first, second);
            default:
                return ContentCardAdapter.d(first,second);
        }
    }

    public final int kind;
    public final int first;
    public final int second;

}
