/*
 * A MetaEvent that carries a single MetadataResponse. Equality, hashing and string form all derive
 * from that one field.
 */
package app.network.meta;

import com.alleria.networking.impl.response.model.MetadataResponse;

public final class ResponseJustMeta implements MetaEvent {

    public final MetadataResponse metadataResponse;

    public ResponseJustMeta(MetadataResponse meta) {
        this.metadataResponse = meta;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ResponseJustMeta)) return false;
        ResponseJustMeta that = (ResponseJustMeta) other;
        // Equality depends only on metadataResponse. If the field is null, both equals and
        // hashCode throw NullPointerException.
        return metadataResponse.equals(that.metadataResponse);
    }

    @Override
    public final int hashCode() {
        return metadataResponse.hashCode();
    }

    @Override
    public final String toString() {
        // The "data=null" segment is fixed text. Only metadataResponse changes between instances.
        return "ResponseJustMeta(data=null, metadataResponse=" + metadataResponse + ")";
    }
}
