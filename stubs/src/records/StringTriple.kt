// Stand-in for an unidentified obfuscated library safe-parcelable (fields 1-3: String) that app.parcel2.ParcelCreator kind 11 builds.
package records

class StringTriple(val first: String?, val second: String?, val third: String?)
