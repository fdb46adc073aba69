package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A product that can be bought, such as a membership.
 *
 * @property billingPeriod The billing period of the product.
 * @property description The description of the product.
 * @property metadata The product's interactions.
 * @property name The name of the product.
 * @property productId The id of the product.
 * @property uri The product's canonical relative URI.
 */
@JsonClass(generateAdapter = true)
data class Product(
    @Json(name = "billing_period")
    val billingPeriod: String? = null,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "metadata")
    val metadata: MetadataInteractions<ProductInteractions>? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "product_id")
    val productId: String? = null,

    @Json(name = "uri")
    val uri: String? = null
)
