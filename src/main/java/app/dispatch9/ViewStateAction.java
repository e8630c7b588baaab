/*
 * Holds the six arguments for RepositoryVContinuation.renderActions and replays them on each
 * invoke. Each call adds the caller's A0.m and a value computed from a fixed constant.
 */
package app.dispatch9;

import app.ui5.RepositoryVContinuation;

public final class ViewStateAction implements Im.n_2 {
      public final boolean enabled;
      public final Im.k_2 onSuccess;
      public final boolean visible;
      public final Im.k_2 onCancel;
      public final Im.k_2 onDismiss;
      public final M0.r_2 state;

      // extra is not used
      public ViewStateAction(final boolean enabled, final Im.k_2 onSuccess, final boolean visible, final Im.k_2 onCancel, final Im.k_2 onDismiss, final M0.r_2 state, int extra) {
         // extra is dropped; the six stored values are forwarded to renderActions in the same
         // order they arrive here.
         this.enabled = enabled;
         this.onSuccess = onSuccess;
         this.visible = visible;
         this.onCancel = onCancel;
         this.onDismiss = onDismiss;
         this.state = state;
      }

      @Override
    public final Object invoke(Object p1, Object p2) {
         A0.m composer = (A0.m)p1;
         ((Integer)p2).getClass();
         int changed = A0.c_2.C(199729);
         RepositoryVContinuation.renderActions(this.enabled, this.onSuccess, this.visible, this.onCancel, this.onDismiss, this.state, composer, changed);
         return tm.A_2.a;
      }
   }
