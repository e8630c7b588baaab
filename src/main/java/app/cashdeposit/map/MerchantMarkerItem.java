package app.cashdeposit.map;

import com.alleria.models.api.mastercard.Merchant;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * Cluster item whose position and title are always derived from the merchant returned by
 * getMerchant.
 */
public abstract class MerchantMarkerItem implements ClusterItem {
   @Override
   public final String getSnippet() {
      return null;
   }

   public abstract Merchant getMerchant();

   @Override
   public final LatLng getPosition() {
      // Builds a new LatLng on every call, so callers should not compare positions by identity.
      return new LatLng(this.getMerchant().latitude, this.getMerchant().longitude);
   }

   @Override
   public final String getTitle() {
      return this.getMerchant().name;
   }

   /**
    * Forces subclasses to define hashCode, since cluster sets rely on it for membership.
    */
   @Override
   public abstract int hashCode();
}
