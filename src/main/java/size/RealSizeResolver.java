package size;

/**
 * Resolver that always yields Size.ZERO, so every instance is equal to every other and shares one
 * hash.
 */
public final class RealSizeResolver implements SizeResolver {
    @Override
    public final Object resolveSize(xm.c_2 continuation) {
        return Size.ZERO;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RealSizeResolver) {
                Size size = Size.ZERO;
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
        return Size.ZERO.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "RealSizeResolver(size=" + Size.ZERO + ")";
    }
}
