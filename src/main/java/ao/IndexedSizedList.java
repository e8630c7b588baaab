/*
 * Marker joining List with two mutable-collection marker interfaces; it declares nothing itself.
 */
package ao;

import java.util.Collection;
import java.util.List;

public interface IndexedSizedList extends List, Collection, Jm.MutableCollectionMarker, Jm.MutableListMarker {
}
