/*
 * Holds the resume state for ImageViewerActivity.loadImage. The activity field keeps a local
 * across suspension, and target is the activity passed back to loadImage on resume together with
 * this object.
 */
package app.conversation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity;

public final class ImageViewerContinuation extends ContinuationImpl {
    public ImageViewerActivity activity;
    public Object result;
    public int label;
    public final ImageViewerActivity target;

    public ImageViewerContinuation(ImageViewerActivity arg1, ContinuationImpl arg2) {
        this.target = arg1;
        super(arg2);
    }

    @Override
    public final Object invokeSuspend(Object arg3) {
        this.result = arg3;
        this.label |= 0x80000000;
        return ImageViewerActivity.loadImage(this.target, this);
    }
}
