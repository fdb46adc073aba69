package com.valrebex.networking2.common

/**
 * A link from one API object to related objects.
 */
interface Connection {

    /**
     * A list of permitted actions available to the consumer, related to the connection.
     */
    val options: List<String>?

    /**
     * A link to the API method related to the connection.
     */
    val uri: String?
}
