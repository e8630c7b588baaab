package size

/**
 * One side of an image size: a whole number of pixels ([Pixels]) or [Undefined].
 */
interface Dimension {
    object Undefined : Dimension {
        override fun toString(): String = "Dimension.Undefined"
    }
}
