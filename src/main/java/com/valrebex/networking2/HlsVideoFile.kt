/*
 * Holds a link, its expiry time, a log string and live heartbeat data, each optional and null by
 * default, with JSON keys set by the Json annotations; Moshi converts it through
 * HlsVideoFileJsonAdapter.
 */
package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrebex.networking2.annotations.Internal
import com.valrebex.networking2.common.LoggingVideoFile
import java.util.Date

@Internal
@JsonClass(generateAdapter = true)
data class HlsVideoFile(
    @Internal
    @Json(name = "link") override val link: String? = null,
    @Internal
    @Json(name = "link_expiration_time") override val linkExpirationTime: Date? = null,
    @Internal
    @Json(name = "log") override val log: String? = null,
    @Internal
    @Json(name = "live") val live: LiveHeartbeat? = null
) : LoggingVideoFile
