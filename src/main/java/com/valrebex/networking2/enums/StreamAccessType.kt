package com.valrebex.networking2.enums

/**
 * The stream access state of a purchase.
 */
enum class StreamAccessType(override val value: String?) : StringValue {
    AVAILABLE("available"),
    PURCHASED("purchased"),
    RESTRICTED("restricted"),
    UNAVAILABLE("unavailable"),
    UNKNOWN(null)
}
