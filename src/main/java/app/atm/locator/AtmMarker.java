package app.atm.locator;

import app.map.MapItem;
import com.alleria.models.api.mastercard.Atm;
import com.google.android.gms.maps.model.LatLng;

/**
 * Map item backed by an Atm; position and title are read from the Atm each time they are asked
 * for.
 */
public abstract class AtmMarker implements MapItem {
    public abstract Atm getAtm();

    @Override // app.map.MapItem
    public final LatLng getPosition() {
        return new LatLng(getAtm().latitude, getAtm().longitude);
    }

    @Override // app.map.MapItem
    public final String getTitle() {
        return getAtm().name;
    }

    @Override // app.map.MapItem
    public final String getSnippet() {
        // No snippet is shown for ATM markers.
        return null;
    }
}
