package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrebex.networking2.common.Connection

/**
 * Connection for User
 */
@JsonClass(generateAdapter = true)
public data class TeamMembersConnection internal constructor(

    /**
     * The number of seats available to the team when considering non-members that have active invites.
     */
    @Json(name = "invites_remaining")
    public val invitesRemaining: Int? = null,

    /**
     * The maximum number of seats available to the team.
     */
    @Json(name = "max_seats")
    public val maxSeats: Int? = null,

    /**
     * A list of permitted actions available to the consumer, related to the connection.
     */
    @Json(name = "options")
    override val options: List<String>? = null,

    /**
     * A link to the API method related to the connection.
     */
    @Json(name = "uri")
    override val uri: String? = null,

    /**
     *  Number of seats used by the team.
     */
    @Json(name = "total")
    val total: Int? = null
) : Connection
