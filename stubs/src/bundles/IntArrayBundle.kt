// Stand-in for an unidentified obfuscated library safe-parcelable (fields 1-3: int, 5: String[]) that app.parcel2.ParcelCreator kind 23 fills after a no-argument construction.
package bundles

class IntArrayBundle {
    @JvmField var first: Int = 0
    @JvmField var second: Int = 0
    @JvmField var third: Int = 0
    @JvmField var strings: Array<String>? = null
}
