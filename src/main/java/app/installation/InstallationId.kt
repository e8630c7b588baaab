/*
 * Holds an optional fid and auth token as a value whose equality and hash code depend on both
 * fields, with a null field matching only another null.
 */
package app.installation

internal class InstallationId(
    val fid: String?,
    val authToken: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstallationId) return false

        if (fid != other.fid) return false
        if (authToken != other.authToken) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0 and the fields are combined with factor 31, so two null fields
        // give 0.
        var result = fid?.hashCode() ?: 0
        result = 31 * result + (authToken?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
    }
}
