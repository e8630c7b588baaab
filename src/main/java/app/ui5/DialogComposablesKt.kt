/*
 * Provides Compose building blocks for dialogs and two helpers over descriptors. One helper
 * rebuilds value parameters with new types for a new owner. The other searches supertypes,
 * recursively, for a static scope of type JavaStaticClassScope.
 */
package app.ui5

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.builtins.BuiltIns
import app.descriptors.CallableDescriptor
import app.descriptors.ClassDescriptor
import app.descriptors.impl.ValueParameterDescriptorImpl
import app.resolve.DescriptorUtilities
import app.scopes.JavaStaticClassScope
import app.types.KotlinType
import app.utils.DescriptorChecks
import app.widgets.CloseIconButton

@Composable
fun DialogCloseButton(onCloseClicked: () -> Unit) {
    // The close icon is passed as the content slot of DialogTopBar.
    DialogTopBar(content = { CloseIconButton(onCloseClicked) })
}

@Composable
fun DialogHeader(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String?,
    content: (@Composable () -> Unit)? = null
) {
    // The same 16dp value sets the horizontal padding, the top padding and the gap between the
    // image and the title.
    val f = 16.dp
    Column(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .padding(horizontal = f)
            .padding(top = f, bottom = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null content description makes accessibility services skip this fixed 58dp image.
        Image(
            painter = painterResource(2131231174),
            contentDescription = null,
            modifier = Modifier.size(58.dp)
        )
        Spacer(Modifier.height(f))
        TitleText(title, Modifier.padding(bottom = 4.dp), textAlign = TextAlign.Center)
        // A subtitle that is not blank replaces content. A null, empty or whitespace-only subtitle
        // shows content if one is given, and otherwise nothing appears below the title.
        if (!subtitle.isNullOrBlank()) {
            BodyText(subtitle, textAlign = TextAlign.Center)
        } else {
            content?.invoke()
        }
    }
}

fun copyValueParameters(
    newValueParameters: List<KotlinType>,
    oldValueParameters: List<ValueParameterDescriptorImpl>,
    newOwner: CallableDescriptor
): ArrayList<ValueParameterDescriptorImpl> {
    newValueParameters.size
    oldValueParameters.size
    // zip stops at the shorter list, so extra entries in either list are dropped; for example, 3
    // new types and 2 old parameters give 2 copies.
    val pairs = newValueParameters.zip(oldValueParameters)
    val copies = ArrayList<ValueParameterDescriptorImpl>(pairs.size)
    // Each copy takes the new type and the new owner but keeps the old index, annotations, name,
    // default flag, inline flags and source.
    for ((newType, oldParameter) in pairs) {
        val index = oldParameter.index
        val annotations = oldParameter.annotations
        val name = oldParameter.name
        val declaresDefaultValue = oldParameter.declaresDefaultValue()
        // For a vararg parameter, the element type is recomputed from the new array type using the
        // built-ins of the new owner's module. A non-vararg parameter stays null.
        val varargElementType = if (oldParameter.varargElementType != null) {
            DescriptorUtilities.getModule(newOwner).builtIns.getArrayElementType(newType)
        } else {
            null
        }
        val source = oldParameter.source
        val isCrossinline = oldParameter.isCrossinline
        val isNoinline = oldParameter.isNoinline
        copies.add(
            ValueParameterDescriptorImpl(
                newOwner, null, index, annotations, name, newType,
                declaresDefaultValue, isCrossinline, isNoinline, varargElementType, source
            )
        )
    }
    return copies
}

fun findSuperclassStaticScope(classDescriptor: ClassDescriptor): JavaStaticClassScope? {
    DescriptorUtilities.flags
    var superClass: ClassDescriptor? = null
    // The first supertype that is not Any and whose classifier passes isKind with 1 or 3 is taken.
    // Other supertypes are skipped.
    for (supertype in classDescriptor.defaultType.constructor.supertypes) {
        if (BuiltIns.isAny(supertype)) {
            continue
        }
        val classifier = supertype.constructor.declarationDescriptor
        if (DescriptorChecks.isKind(classifier, 1) || DescriptorChecks.isKind(classifier, 3)) {
            superClass = classifier as ClassDescriptor
            break
        }
    }
    // When no supertype qualifies, the search returns null, which also ends the recursion.
    if (superClass == null) {
        return null
    }
    // The safe cast yields null for any other scope type instead of throwing.
    val scope = superClass.staticScope as? JavaStaticClassScope
    // walk further up the hierarchy when this superclass has no such scope
    if (scope == null) {
        return findSuperclassStaticScope(superClass)
    }
    return scope
}
