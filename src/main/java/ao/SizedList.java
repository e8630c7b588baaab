package ao;

import java.util.Collection;
import java.util.List;

/**
 * Marker interface combining List with a read-only mapping marker.
 */
public interface SizedList extends List, Collection, Jm.MappedMarker {
}
