package app.map.location;

import com.google.android.gms.maps.model.LatLng;

/**
 * Holds a fixed default map location.
 */
public abstract class CityLocation {
    /**
     * The default location.
     */
    public static final LatLng DEFAULT_LOCATION = new LatLng(46.110203457799976, -95.73519453406334);
}
