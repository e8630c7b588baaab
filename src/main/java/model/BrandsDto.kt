/*
 * Wraps the list of brands in a response.
 */
package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The brands key is required, since the list has no default.
 */
@Serializable
@SerialName("zendesk.guidekit.android.internal.rest.model.BrandsDto")
internal data class BrandsDto(
    val brands: List<BrandDto>,
)
