/*
 * ParcelableState subtype that exposes a GalveMexOffer through one getter.
 */
package app.market;

import app.dialog.state.ParcelableState;

import com.alleria.models.api.galvemex.GalveMexOffer;

public interface MarketplaceOfferHolder extends ParcelableState {
    GalveMexOffer getOffer();
}
