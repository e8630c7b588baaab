// Stand-in for an obfuscated Google Play services safe-parcelable (1: string list, 2: key) that app.screen.ParcelCreator kind 17 builds.
package results

class TagList(val key: String?, val list: ArrayList<String>?)
