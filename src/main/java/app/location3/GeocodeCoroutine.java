/*
 * Resolves a free-text address to a LatLng on a coroutine. The platform Geocoder, built from the
 * holder's context, is asked for at most one match. That match's latitude and longitude are
 * returned wrapped in Success, and a lookup that finds nothing ends in an exception. create and
 * invoke let the coroutine machinery start a fresh copy bound to the same holder and address.
 */
package app.location3;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import app.models.Success;
import com.google.android.gms.maps.model.LatLng;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import session.Delayer;

/**
 * Looks up the coordinates of an address with the platform geocoder;
 * throws when nothing is found.
 */
public final class GeocodeCoroutine extends SuspendLambda implements Function2 {
   public final Delayer holder;
   public final String address;

   public GeocodeCoroutine(Delayer holder, String address, Continuation completion) {
      super(2, completion);
      this.holder = holder;
      this.address = address;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new GeocodeCoroutine(this.holder, this.address, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((GeocodeCoroutine) this.create((CoroutineScope) value, (Continuation) completion))
              .invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         app.statements.ui.L3_2.c(result);
         // Asking for one result keeps the list to a single match; a Geocoder failure thrown here
         // leaves through the catch below unchanged.
         List<Address> results = new Geocoder((Context) this.holder.context).getFromLocationName(this.address, 1);
         if (results != null) {
            Address found = (Address) um.o_2.O(results);
            if (found != null) {
               LatLng latLng = new LatLng(found.getLatitude(), found.getLongitude());
               return new Success(latLng);
            }
         }

         // Reached when the list is null or no Address comes back from it, so callers get a
         // failure rather than a Success holding nothing.
         throw new Exception("No Results");
      } catch (Throwable thrown) {
         // The catch also receives the No Results exception and rethrows every throwable as it is,
         // checked ones included, without wrapping it.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
