/*
 * Adapts an Atm to the map clustering library's ClusterItem. Subclasses supply only getAtm; the
 * final methods take the position from its latitude and longitude and the title from its name, and
 * give no snippet.
 */
package app.atm.locator;

import com.google.maps.android.clustering.ClusterItem;
import com.alleria.models.api.mastercard.Atm;
import com.google.android.gms.maps.model.LatLng;

public abstract class AtmMarker implements ClusterItem {
    public abstract Atm getAtm();

    @Override // ClusterItem
    public final LatLng getPosition() {
        return new LatLng(getAtm().getLatitude(), getAtm().getLongitude());
    }

    @Override // ClusterItem
    public final String getTitle() {
        return getAtm().getName();
    }

    @Override // ClusterItem
    public final String getSnippet() {
        return null;
    }
}
