package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The interaction to buy a product.
 *
 * @property options A list of permitted actions available to the consumer.
 * @property uri A link to the API method related to the interaction.
 */
@JsonClass(generateAdapter = true)
data class PurchaseInteraction(
    @Json(name = "options")
    val options: List<String>? = null,

    @Json(name = "uri")
    val uri: String? = null
)
