package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The codes with which a device is signed in by a pin code.
 *
 * @property activateLink The link at which the user enters [userCode].
 * @property authorizeLink The link at which the device asks whether the user has signed in.
 * @property deviceCode The code of the device.
 * @property expiresIn The number of seconds before the codes expire.
 * @property interval The number of seconds to wait between two requests to [authorizeLink].
 * @property userCode The code the user enters.
 */
@JsonClass(generateAdapter = true)
data class PinCodeInfo(
    @Json(name = "activate_link")
    val activateLink: String? = null,

    @Json(name = "authorize_link")
    val authorizeLink: String? = null,

    @Json(name = "device_code")
    val deviceCode: String? = null,

    @Json(name = "expires_in")
    val expiresIn: Int? = null,

    @Json(name = "interval")
    val interval: Int? = null,

    @Json(name = "user_code")
    val userCode: String? = null
)
