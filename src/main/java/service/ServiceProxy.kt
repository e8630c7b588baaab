package service

import android.os.IBinder
import android.os.Parcel

/**
 * Proxy of a remote service over a binder: obtainParcel starts a request parcel with the service's
 * interface token, transact sends it as a one-way call with the given code and recycles it.
 */
class ServiceProxy(private val remote: IBinder, private val descriptor: String) {
    fun obtainParcel(): Parcel {
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(descriptor)
        return parcel
    }

    fun transact(code: Int, parcel: Parcel) {
        try {
            remote.transact(code, parcel, null, IBinder.FLAG_ONEWAY)
        } finally {
            parcel.recycle()
        }
    }
}
