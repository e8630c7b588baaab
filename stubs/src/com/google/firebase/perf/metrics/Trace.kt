// Stand-in for com.google.firebase.perf.metrics.Trace (firebase-perf): only the parcel constructor app.parcel9.ParcelCreator calls.
package com.google.firebase.perf.metrics

import android.os.Parcel

class Trace(parcel: Parcel, isDataOnly: Boolean) {
    val name: String? = parcel.readString()
}
