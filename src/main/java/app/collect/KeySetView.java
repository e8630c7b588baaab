/*
 * A read-only set view over the keys of a TrieBackedMap. Size and membership come straight from
 * the map, and iteration starts a KeySetIterator at the stored order object.
 */
package app.collect;

import java.util.Iterator;

import collectionbase.AbstractSetView;

import immutable.Sized;

import hashtrie.TrieBackedMap;

import ordered.Absent;

public final class KeySetView extends AbstractSetView implements Sized {

    /**
     * The empty view uses the Absent marker for both order and key, over the empty map.
     */
    public static final KeySetView EMPTY;
    public final Object key;
    public final TrieBackedMap map;
    public final Object order;

    static {
        Absent absent = Absent.INSTANCE;
        EMPTY = new KeySetView(absent, absent, TrieBackedMap.EMPTY);
    }

    /**
     * The first argument is stored as order and the second as key.
     */
    public KeySetView(Object obj, Object obj2, TrieBackedMap trieBackedMap) {
        this.order = obj;
        this.key = obj2;
        this.map = trieBackedMap;
    }

    @Override
    public final int getSize() {
        TrieBackedMap trieBackedMap = this.map;
        // Throws NullPointerException when no map was given, before the size is read.
        trieBackedMap.getClass();
        return trieBackedMap.size;
    }

    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    public final Iterator iterator() {
        TrieBackedMap trieBackedMap = this.map;
        Object obj = this.order;
        return new KeySetIterator(obj, trieBackedMap);
    }
}
