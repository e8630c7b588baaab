// Stand-in for an unidentified obfuscated library safe-parcelable (fields 1: String, 2: int) that app.parcel2.ParcelCreator builds.
package records

class StringIntPair(val text: String?, val number: Int)
