/*
 * Suspension state for PageLoader.load, whose fields keep its locals across suspension points.
 * invokeSuspend resumes by storing the incoming result, setting the high bit of label, and calling
 * load again with this continuation.
 */
package app.state.items;

import app.ui.image.ImageReader;
import app.ui.image.ImageSource;
import android.graphics.Bitmap;
import continuations.Continuation2;

public final class LoadPageContinuation extends Continuation2 {
    public PageLoader state;
    public ImageReader reader;
    public ImageSource source;
    public Bitmap bitmap;
    public InstanceHolder cache;
    public Object result;
    public int label;
    public final PageLoader owner;

    public LoadPageContinuation(PageLoader transactionListener, Continuation2 continuation) {
        super(continuation);
        this.owner = transactionListener;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PageLoader.load(this.owner, null, 0, this);
    }
}
