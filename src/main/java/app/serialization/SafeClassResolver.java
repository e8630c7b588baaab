/*
 * TypeValidator that looks up a base type's raw class name in SafeClassRegistry and returns
 * numeric verdicts; every subtype gets 3.
 */
package app.serialization;

import app.serialization.databind.TypeDescriptor;
import app.serialization.databind.TypeValidator;

public final class SafeClassResolver extends TypeValidator {
    // Base types listed in the registry get verdict 2, all others 3.
    @Override
    public final int validateBaseType(TypeDescriptor type) {
        SafeClassRegistry registry = SafeClassRegistry.INSTANCE;
        Class rawClass = type.rawClass;
        // The match uses the exact Class.getName string, so a subclass of a listed type is not
        // found.
        if (registry.allowedClassNames.contains(rawClass.getName())) {
            return 2;
        }
        return 3;
    }

    @Override
    public final int validateSubType() {
        return 3;
    }
}
