package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * TeamPermissionCurrentPermissions
 *
 * A collection of properties that specify the permission policies for the current permissions of the team-permissions.
 *
 * @property permissionPolicyUri The API URI of the team permission policy associated with the member.
 */
@JsonClass(generateAdapter = true)
data class TeamPermissionCurrentPermissions constructor(

    /**
    * The API URI of the team permission policy associated with the member.
    */
    @Json(name = "permission_policy_uri")
    val permissionPolicyUri: String? = null

) {
}
