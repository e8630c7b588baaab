/*
 * Function2 that stores ten values at construction and, when invoked with a Composer and an
 * Integer, renders MapScreenKt.MapScreen with them and returns Unit. The Integer is only
 * type-checked; the changed mask passed on is computed fresh on each call.
 */
package app.cashdeposit.map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ao.SizedList;

import app.state2.CameraState;
import app.state2.SignUpContinuation;

import app.statements.ui.MapScreenKt;

import com.alleria.models.api.mastercard.Merchant;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MapSessionAction implements Function2 {
   public final Merchant merchant;
   public final SignUpContinuation repository;
   public final SizedList session;
   public final Function1 onSort;
   public final CameraState viewModel;
   public final Function0 onRefresh;
   public final boolean snapshot;
   public final Function2 onMarkerClick;
   public final M0.o_2 mapState;
   public final Function0 onClusterClick;

   /**
    * Arguments are assigned by position, not by name: for example the Function2 argument becomes
    * onMarkerClick, the first Function0 becomes onClusterClick and the boolean becomes snapshot,
    * so reordering parameters silently reroutes values.
    */
   public MapSessionAction(CameraState viewModel, SizedList entry, Merchant subscription, Function1 onStepSelected, SignUpContinuation onSignUp, Function2 onKeyDown, Function0 accountsEmpty, boolean onClick, M0.o_2 onClose, Function0 onRefresh, int changed) {
      this.viewModel = viewModel;
      this.session = entry;
      this.merchant = subscription;
      this.onSort = onStepSelected;
      this.repository = onSignUp;
      this.onMarkerClick = onKeyDown;
      this.onClusterClick = accountsEmpty;
      this.snapshot = onClick;
      this.mapState = onClose;
      this.onRefresh = onRefresh;
   }

   @Override
   public Object invoke(Object first, Object second) {
      Composer composer = (Composer) first;
      ((Integer) second).getClass();
      // A fixed updateChangedFlags(1) result is passed as MapScreen's changed mask instead of any
      // value from the second argument.
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      M0.o_2 mapState = this.mapState;
      Function0 onRefresh = this.onRefresh;
      // Fields go to MapScreen in constructor order, so that order must match MapScreen's
      // parameter list.
      MapScreenKt.MapScreen(this.viewModel, this.session, this.merchant, this.onSort, this.repository, this.onMarkerClick, this.onClusterClick, this.snapshot, mapState, onRefresh, composer, changed);
      return Unit.INSTANCE;
   }
}
