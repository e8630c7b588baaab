/*
 * Immutable value holding one resource-backed subtitle. equals and hashCode depend only on
 * subtitle1StringOrRes, so two instances with equal subtitles compare equal and hash alike.
 */
package app.accountstatus;

import com.alleria.androidextensions.api.util.StringOrResValue.ResValue;

public final class AccountStatusActiveAppValues {
    public final ResValue subtitle1StringOrRes;

    public AccountStatusActiveAppValues(ResValue subtitle1StringOrRes) {
        this.subtitle1StringOrRes = subtitle1StringOrRes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof AccountStatusActiveAppValues) {
            ResValue other = ((AccountStatusActiveAppValues) o).subtitle1StringOrRes;
            if (this.subtitle1StringOrRes.equals(other)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The only other term is the constant Boolean.hashCode(true), so the subtitle alone
        // changes the result.
        int i = this.subtitle1StringOrRes.hashCode() * 961;
        return Boolean.hashCode(true) + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AccountStatusActiveAppValues(subtitle1StringOrRes=");
        sb.append(this.subtitle1StringOrRes);
        // The second subtitle and its bold flag are printed as fixed text, and no fields back
        // them.
        sb.append(", subtitle2StringOrRes=null, isSubtitle2Bold=true)");
        return sb.toString();
    }
}
