package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrebex.networking2.common.Connection

/**
 * Connection to a folder that holds another folder.
 *
 * @property options A list of permitted actions available to the consumer.
 * @property uri A link to the API method related to the connection.
 */
@JsonClass(generateAdapter = true)
data class FolderAncestorConnection(
    @Json(name = "options")
    override val options: List<String>? = null,

    @Json(name = "uri")
    override val uri: String? = null
) : Connection
