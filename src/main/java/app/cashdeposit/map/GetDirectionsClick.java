/*
 * Immutable MapEvent carrying a latitude and longitude pair for a directions request, with
 * equality, hashing and text all built from those two values.
 */
package app.cashdeposit.map;

public final class GetDirectionsClick implements MapEvent {
   public final double latitude;
   public final double longitude;

   public GetDirectionsClick(double latitude, double longitude) {
      this.latitude = latitude;
      this.longitude = longitude;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GetDirectionsClick)) {
         return false;
      } else {
         GetDirectionsClick click = (GetDirectionsClick) other;
         // Double.compare treats NaN as equal to NaN and keeps 0.0 and -0.0 apart, unlike ==,
         // which keeps equals consistent with Double.hashCode below.
         if (Double.compare(this.latitude, click.latitude) != 0) {
            return false;
         } else {
            return Double.compare(this.longitude, click.longitude) == 0;
         }
      }
   }

   @Override
   public int hashCode() {
      // Both fields feed the hash as lat * 31 + lon, matching the two fields equals compares.
      return Double.hashCode(this.latitude) * 31 + Double.hashCode(this.longitude);
   }

   @Override
   public String toString() {
      return "HandleGetDirectionsClick(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
   }
}
