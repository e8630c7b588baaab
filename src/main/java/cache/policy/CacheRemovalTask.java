/*
 * When run, puts the request's drawable field a on the target if the request is a q_2 or an e_2.
 * For any other request type the target is left unchanged.
 */
package cache.policy;

import app.drawables.AnimatableImageTarget;

import Z3.e_2;
import Z3.j_2;
import Z3.q_2;

public final class CacheRemovalTask implements CacheTask {
    public final AnimatableImageTarget target;
    public final j_2 request;

    public CacheRemovalTask(AnimatableImageTarget target, j_2 request) {
        this.target = target;
        this.request = request;
    }

    @Override
    public final void run() {
        j_2 request = this.request;
        // The q_2 check comes first; a request that is both types takes only the q_2 branch.
        boolean z = request instanceof q_2;
        AnimatableImageTarget target = this.target;
        if (z) {
            target.setDrawable(((q_2) request).a);
        } else if (request instanceof e_2) {
            target.setDrawable(((e_2) request).a);
        }
    }
}
