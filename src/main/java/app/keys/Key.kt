/*
 * Data class keying by a Resources.Theme plus an integer id.
 */
package app.keys

import android.content.res.Resources

public data class Key(
    public val theme: Resources.Theme,
    public val id: Int,
)
