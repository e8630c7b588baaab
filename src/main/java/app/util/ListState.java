/*
 * Mutable holder pairing a list that starts empty with a changed flag that starts false.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

public final class ListState {
    public final List items = new ArrayList();
    public boolean changed = false;
}
