/*
 * Rebuilds rewards landing click events and the landing state holder from a Parcel, with the
 * constructor's kind choosing which type is read. Kinds 0 and 6 yield shared objects after
 * consuming one int. Kinds 1, 3, 4 and 5 read a count-prefixed offer list, and kinds 1, 2 and 4
 * also read a camera position or location. Any other kind reads the full state holder. Fields are
 * positional, so each branch must read in exactly the order the object was written, and newArray
 * uses the same kind mapping.
 */
package app.map

import android.os.Parcel
import android.os.Parcelable
import app.drawing.ParcelListReader
import app.rewards.model.Offer
import com.alleria.rewards.impl.landing.*
import com.alleria.rewards.impl.landing.RewardsLandingStateHolder
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

// One creator serves all rewards landing parcelables; kind selects the type.
internal class RewardsLandingCreator(val kind: Int) : Parcelable.Creator<Any> {
  override fun createFromParcel(parcel: Parcel): Any {
    when (kind) {
      0 -> {
        // The int's value is ignored; reading it only moves the parcel position before the shared
        // instance is returned.
        parcel.readInt()
        return BackClicked
      }
      1 -> {
        // A negative count makes the ArrayList constructor throw IllegalArgumentException; a count
        // of 0 skips the loop and yields an empty list.
        val count = parcel.readInt()
        val internalList = java.util.ArrayList<Offer>(count)
        var index = 0
        // Each call reads one parcelable into the list and returns the next index
        while (index != count) {
          index = ParcelListReader.readParcelableInto(
            MapFullScreenClicked::class.java, parcel, internalList, index, 1)
        }
        // The camera position follows the list, and the !! below throws if a null position was
        // read.
        val position = parcel.readParcelable<CameraPosition>(
          MapFullScreenClicked::class.java.classLoader)
        return MapFullScreenClicked(internalList, position!!)
      }
      2 -> {
        // The offer is required (!!), while the location may be null.
        return OfferItemClicked(
          parcel.readParcelable<Offer>(OfferItemClicked::class.java.classLoader)!!,
          parcel.readParcelable<LatLng>(OfferItemClicked::class.java.classLoader))
      }
      3 -> {
        // The offer list is the only field here.
        val count = parcel.readInt()
        val internalList = java.util.ArrayList<Offer>(count)
        var index = 0
        while (index != count) {
          index = ParcelListReader.readParcelableInto(
            ViewAllExclusiveOffersClicked::class.java, parcel, internalList, index, 1)
        }
        return ViewAllExclusiveOffersClicked(internalList)
      }
      4 -> {
        // The list comes first, then a LatLng that must be non-null.
        val count = parcel.readInt()
        val internalList = java.util.ArrayList<Offer>(count)
        var index = 0
        while (index != count) {
          index = ParcelListReader.readParcelableInto(
            ViewAllNearbyOffersClicked::class.java, parcel, internalList, index, 1)
        }
        return ViewAllNearbyOffersClicked(
          internalList, parcel.readParcelable<LatLng>(ViewAllNearbyOffersClicked::class.java.classLoader)!!)
      }
      5 -> {
        val count = parcel.readInt()
        val internalList = java.util.ArrayList<Offer>(count)
        var index = 0
        while (index != count) {
          index = ParcelListReader.readParcelableInto(
            ViewAllOnlineOffersClicked::class.java, parcel, internalList, index, 1)
        }
        return ViewAllOnlineOffersClicked(internalList)
      }
      6 -> {
        // As with kind 0, the int only moves the parcel position.
        parcel.readInt()
        return ViewGalriViaClicked
      }
      else -> {
        // Reads the balance, a permission int where any nonzero value means true, and the
        // location, then four flagged offer lists.
        val galriViaBalance = parcel.readString()
        val hasLocationPermission = parcel.readInt() != 0
        val userLocation = parcel.readParcelable<LatLng>(RewardsLandingStateHolder::class.java.classLoader)
        // Each list is preceded by a presence flag; zero means null
        val nearbyOffers = if (parcel.readInt() == 0) {
          null
        } else {
          val count = parcel.readInt()
          val internalList = java.util.ArrayList<Offer>(count)
          var index = 0
          while (index != count) {
            index = ParcelListReader.readParcelableInto(
              RewardsLandingStateHolder::class.java, parcel, internalList, index, 1)
          }
          internalList
        }
        val onlineOffers = if (parcel.readInt() == 0) {
          null
        } else {
          val count = parcel.readInt()
          val offers = java.util.ArrayList<Offer>(count)
          var index = 0
          while (index != count) {
            index = ParcelListReader.readParcelableInto(
              RewardsLandingStateHolder::class.java, parcel, offers, index, 1)
          }
          offers
        }
        val exclusiveOffers = if (parcel.readInt() == 0) {
          null
        } else {
          val count = parcel.readInt()
          val exclusiveOffers1 = java.util.ArrayList<Offer>(count)
          var index = 0
          while (index != count) {
            index = ParcelListReader.readParcelableInto(
              RewardsLandingStateHolder::class.java, parcel, exclusiveOffers1, index, 1)
          }
          exclusiveOffers1
        }
        // The test is written the other way round, but it has the same meaning: nonzero reads a
        // list and zero gives null.
        val offers = if (parcel.readInt() != 0) {
          val count = parcel.readInt()
          val offersList = java.util.ArrayList<Offer>(count)
          var index = 0
          while (index != count) {
            index = ParcelListReader.readParcelableInto(
              RewardsLandingStateHolder::class.java, parcel, offersList, index, 1)
          }
          offersList
        } else {
          null
        }
        // The balance and the location are required, so a null read for either throws
        // NullPointerException here, after the whole parcel has been consumed.
        return RewardsLandingStateHolder(
          galriViaBalance!!,
          hasLocationPermission,
          userLocation!!,
          nearbyOffers,
          onlineOffers,
          exclusiveOffers,
          offers)
      }
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun newArray(size: Int): Array<Any?> = when (kind) {
    0 -> arrayOfNulls<BackClicked>(size)
    1 -> arrayOfNulls<MapFullScreenClicked>(size)
    2 -> arrayOfNulls<OfferItemClicked>(size)
    3 -> arrayOfNulls<ViewAllExclusiveOffersClicked>(size)
    4 -> arrayOfNulls<ViewAllNearbyOffersClicked>(size)
    5 -> arrayOfNulls<ViewAllOnlineOffersClicked>(size)
    6 -> arrayOfNulls<ViewGalriViaClicked>(size)
    else -> arrayOfNulls<RewardsLandingStateHolder>(size)
  } as Array<Any?>
}
