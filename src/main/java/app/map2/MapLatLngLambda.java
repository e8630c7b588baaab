/*
 * Holds the arguments for either an address marker or a set of map pins, and replays them into the
 * matching composable when invoked with a Composer. The constructor used fixes kind. The untyped
 * latLng, address and onSelect fields are cast back in invoke, so they only work with the branch
 * their constructor selects.
 */
package app.map2;

import com.alleria.models.api.profile.Address;
import com.google.android.gms.maps.model.LatLng;

import app.ui5.LatLngComposables;
import app.ui5.PinComposables;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class MapLatLngLambda implements Function2 {

    public final int kind;
    /**
     * Holds a LatLng for kind 0 and a String for kind 1. The address field likewise holds an
     * Address or a String.
     */
    public final Object latLng;
    public final Object address;
    public final Function onSelect;
    public final Modifier modifier;
    public final boolean flag;
    public final boolean flag2;
    public final boolean flag3;
    public final int changedBits;
    public final int changedBits2;

    /**
     * Sets kind 1 and stores two strings in latLng and address plus a Function0 in onSelect, all
     * for PinComposables.MapPins.
     */
    public MapLatLngLambda(
            String latLng,
            String address,
            Function0 onSelect,
            Modifier modifier,
            boolean flag,
            boolean flag2,
            boolean flag3,
            int i,
            int i2
    ) {
        this.kind = 1;
        this.latLng = latLng;
        this.address = address;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.flag = flag;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.changedBits = i;
        this.changedBits2 = i2;
    }

    /**
     * Sets kind 0 for AddressMarker. The first boolean becomes flag and selected becomes flag2,
     * matching the order in which AddressMarker receives them.
     */
    public MapLatLngLambda(
            boolean flag,
            LatLng latLng,
            Address address,
            Function1 onSelect,
            boolean selected,
            Modifier modifier,
            boolean flag3,
            int i,
            int i2
    ) {
        this.kind = 0;
        this.flag = flag;
        this.latLng = latLng;
        this.address = address;
        this.onSelect = onSelect;
        this.flag2 = selected;
        this.modifier = modifier;
        this.flag3 = flag3;
        this.changedBits = i;
        this.changedBits2 = i2;
    }

   @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.kind) {
            case 0:
                // changedBits is ORed with 1 before A0.c_2.C, so 6 becomes 7 and 7 stays 7.
                // changedBits2 is passed through unchanged.
                LatLngComposables.AddressMarker(
                        this.flag,
                        (LatLng) this.latLng,
                        (Address) this.address,
                        (Function1) this.onSelect,
                        this.flag2,
                        this.modifier,
                        this.flag3,
                        composer,
                        A0.c_2.C(this.changedBits | 1),
                        this.changedBits2
                );
                break;
            // Any kind other than 0 lands here, and only the string constructor sets such a kind.
            default:
                PinComposables.MapPins(
                        (String) this.latLng,
                        (String) this.address,
                        (Function0) this.onSelect,
                        this.modifier,
                        this.flag,
                        this.flag2,
                        this.flag3,
                        composer,
                        A0.c_2.C(this.changedBits | 1),
                        this.changedBits2
                );
                break;
        }
        return Unit.INSTANCE;
    }
}
