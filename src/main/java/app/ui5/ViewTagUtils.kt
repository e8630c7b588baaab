package app.ui5

import android.view.View
import app.reflect.descriptors.ClassDecl
import app.reflect.descriptors.TypeParamDecl
import app.reflect.inlining.InlineClasses
import app.reflect.resolve.fqNameSafe
import app.reflect.standard.BuiltinNames
import app.reflect.types.TypeRef
import app.state.TagState
import app.statements.ui.TypeParameterUtils
import app.statements.ui.ViewTreeUtils

object ViewTagUtils {

    /**
     * Returns the state tagged on [view] or on the nearest ancestor view that has one.
     */
    fun findStateInParents(view: View): TagState? {
        var parent: View? = view
        while (parent != null) {
            // Views whose tag is missing or is not a TagState are skipped and the walk moves on to
            // the parent.
            val state = parent.getTag(R.id.tag_state) as? TagState
            if (state != null) {
                return state
            } else {
                // The walk stops at the first parent that is not a View, and the method then
                // returns null.
                parent = ViewTreeUtils.parentOf(parent) as? View
            }
        }

        return null
    }

    /**
     * True when the type's classifier is an inline class other than the exempt one,
     * or when it is a type parameter whose upper bound satisfies the same check.
     */
    val TypeRef.isLocalClassDescriptor: Boolean
        get() {
            // The exempt inline class is left out even though it is inline.
            val classifier = this.typeConstructor().classifier()
            if (classifier != null && InlineClasses.isInlineClass(classifier) &&
                (classifier as ClassDecl).fqNameSafe != BuiltinNames.exemptInlineClass
            ) {
                return true
            }
            // For a type parameter the check recurses through its upper bound, so a bound chain
            // ending in an inline class also counts as true.
            val typeParameter = this.typeConstructor().classifier() as? TypeParamDecl ?: return false
            return TypeParameterUtils.upperBound(typeParameter).isLocalClassDescriptor
        }

    fun setStateTag(view: View, state: TagState?) {
        view.setTag(R.id.tag_state, state)
    }
}
