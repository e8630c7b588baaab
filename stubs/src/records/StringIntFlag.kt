// Stand-in for an unidentified obfuscated library safe-parcelable (fields 2: String, 3: int, 4: boolean) that app.parcel2.ParcelCreator kind 14 builds.
package records

class StringIntFlag(val text: String?, val number: Int, val flag: Boolean)
