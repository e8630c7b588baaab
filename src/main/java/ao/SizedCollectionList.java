package ao;

import java.util.Collection;

/**
 * Narrows SizedList without adding members.
 */
public interface SizedCollectionList extends SizedList, Collection, Jm.MappedMarker {
}
