package com.valrebex.networking2.enums

/**
 * The download state of a purchase.
 */
enum class DownloadType(override val value: String?) : StringValue {
    AVAILABLE("available"),
    PURCHASED("purchased"),
    RESTRICTED("restricted"),
    UNAVAILABLE("unavailable"),
    UNKNOWN(null)
}
