package com.valrebex.networking2.enums

/**
 * The type of an on demand item.
 */
enum class TvodItemType(override val value: String?) : StringValue {
    FILM("film"),
    SERIES("series"),
    UNKNOWN(null)
}
