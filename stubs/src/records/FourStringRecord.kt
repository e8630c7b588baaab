// Stand-in for an unidentified obfuscated library safe-parcelable (fields 1-4: String, 5-7: int, 8: boolean, 9: String) that app.parcel2.ParcelCreator kind 13 builds.
package records

class FourStringRecord(
    val field1: String?,
    val field2: String?,
    val field3: String?,
    val field4: String?,
    val field5: Int,
    val field6: Int,
    val field7: Int,
    val field8: Boolean,
    val field9: String?,
)
