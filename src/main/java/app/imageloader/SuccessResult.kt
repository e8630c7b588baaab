package app.imageloader

import app.cache3.CacheKey

/**
 * Result of a successful load; options always returns the same controller as image, so callers
 * reading either get one object.
 */
data class SuccessResult(
    val image: DraweeController,
    override val request: ImageRequest,
    /** The [DataSource] that successfully loaded the image. */
    val dataSource: DataSource,
    /** The [CacheKey] used for this image in the memory cache. */
    val memoryCacheKey: CacheKey?,
    /** The key used for this image in the disk cache. */
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean,
) : ImageResult {

    override val options: DraweeController
        get() = image

}
