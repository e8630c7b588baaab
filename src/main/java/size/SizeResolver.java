package size;

public interface SizeResolver {

    /**
     * Shared resolver that answers Size.ZERO.
     */
    RealSizeResolver DEFAULT = createDefault();

    static RealSizeResolver createDefault() {
        Size size = Size.ZERO;
        return new RealSizeResolver();
    }

    Object resolveSize(xm.c_2 continuation);
}
