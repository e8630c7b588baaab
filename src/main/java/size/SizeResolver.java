/*
 * Declares a size lookup that takes a Kotlin Continuation, plus a shared DEFAULT built once by
 * createDefault.
 */
package size;

public interface SizeResolver {

    /**
     * Shared resolver that answers Size2.ZERO.
     */
    RealSizeResolver DEFAULT = createDefault();

    static RealSizeResolver createDefault() {
        Size2 size = Size2.ZERO;
        return new RealSizeResolver();
    }

    Object resolveSize(kotlin.coroutines.Continuation continuation);
}
