/*
 * Content state holding a total in cents, compared and hashed by that amount alone.
 */
package content;

import app.crossfade.ToStringHelper;

public final class Content implements ContentState  {

    public final int totalAmountInCents;

    public Content(int i) {
        this.totalAmountInCents = i;
    }

    public int hashCode() {
        // Integer.hashCode returns the value itself, so Content(1250) hashes to 1250.
        return Integer.hashCode(this.totalAmountInCents);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Content)) {
            return false;
        }
        Content that = (Content) o;
        // Equal totals mean equal states; for example, Content(1250) equals Content(1250).
        return this.totalAmountInCents == that.totalAmountInCents;
    }

    public String toString() {
        return ToStringHelper.append(new StringBuilder("Content(totalAmountInCents="), this.totalAmountInCents, ")");
    }
}
