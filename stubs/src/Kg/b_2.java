// Stand-in for an unidentified obfuscated library Parcelable (safe-parcel fields 1: String, 2: int) that app.parcel.creators.ParcelCreator kind 12 builds.
package Kg;

public final class b_2 {
    public final String text;
    public final int number;

    public b_2(String text, int number) {
        this.text = text;
        this.number = number;
    }
}
