package size;

/**
 * Resolver that always yields Size2.ZERO, so every instance is equal to every other and shares one
 * hash.
 */
public final class RealSizeResolver implements SizeResolver {
    @Override
    public final Object resolveSize(kotlin.coroutines.Continuation continuation) {
        return Size2.ZERO;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RealSizeResolver) {
                Size2 size = Size2.ZERO;
                if (size.equals(size)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Size2.ZERO.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "RealSizeResolver(size=" + Size2.ZERO + ")";
    }
}
