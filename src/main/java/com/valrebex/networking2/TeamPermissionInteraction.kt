package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * TeamPermissionInteraction
 *
 * @property edit Whether the current member can edit the container of the team-permissions.
 * @property remove Whether the current member can remove the container of the team-permissions.
 */
@JsonClass(generateAdapter = true)
data class TeamPermissionInteraction constructor(

    /**
    * Whether the current member can edit the container of the team-permissions.
    */
    @Json(name = "edit")
    val edit: BasicInteraction? = null,

    /**
    * Whether the current member can remove the container of the team-permissions.
    */
    @Json(name = "remove")
    val remove: BasicInteraction? = null

) {
}
