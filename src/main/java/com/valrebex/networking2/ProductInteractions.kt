package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The interactions of a product.
 *
 * @property purchase The interaction to buy the product.
 */
@JsonClass(generateAdapter = true)
data class ProductInteractions(
    @Json(name = "purchase")
    val purchase: PurchaseInteraction? = null
)
