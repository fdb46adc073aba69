package com.valrebex.networking2.enums

/**
 * The type of a picture collection.
 */
enum class PictureType(override val value: String?) : StringValue {
    CAUTION("caution"),
    CUSTOM("custom"),
    DEFAULT("default"),
    UNKNOWN(null)
}
