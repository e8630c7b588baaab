/*
 * Maps a requested JDK collection or map class to a prebuilt value, and wraps annotation owners
 * for a Bl.c_2 receiver. Matching uses exact class equality, so subclasses and other
 * implementations get null.
 */
package app.ui5

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap

object CollectionFactories {

    const val DEFAULT_VALUE = 0

    // Returns a ready-made instantiator for common JDK collection and map types, or null.
    fun instantiatorFor(type: Class<*>): Vf.u_2? {
        if (type == Jf.g_2::class.java) {
            return Xf.x_2(Jf.g_2::class.java)
        }
        // Collection types are checked before Map types, so a class implementing both is only
        // tried against the collection cases.
        if (Collection::class.java.isAssignableFrom(type)) {
            if (type == ArrayList::class.java) return Wf.k_2.c
            if (type == HashSet::class.java) return Wf.k_2.e
            if (type == LinkedList::class.java) return Wf.k_2(5)
            if (type == TreeSet::class.java) return Wf.k_2(7)
            // Empty singletons are matched by their runtime class, and the result wraps that same
            // shared instance.
            if (type == Collections.emptySet<Any>().javaClass) return Wf.l(Collections.emptySet<Any>())
            if (type == Collections.emptyList<Any>().javaClass) return Wf.l(Collections.emptyList<Any>())
        } else if (Map::class.java.isAssignableFrom(type)) {
            if (type == LinkedHashMap::class.java) return Wf.k_2.f
            if (type == HashMap::class.java) return Wf.k_2.d
            if (type == ConcurrentHashMap::class.java) return Wf.k_2(4)
            if (type == TreeMap::class.java) return Wf.k_2(6)
            if (type == Collections.emptyMap<Any, Any>().javaClass) return Wf.l(Collections.emptyMap<Any, Any>())
        }
        // Any other class, e.g. LinkedHashSet, which is not HashSet itself, ends here.
        return null
    }

    /**
     * Returns lazily resolved annotations of [annotationsOwner] in this context.
     */
    fun Bl.c_2.wrapAnnotations(annotationsOwner: mn.b_2): jn.c_2 {
        return jn.c_2(this, annotationsOwner, false)
    }

}
