package com.valrebex.networking2

import com.valrebex.networking2.enums.StreamAccessType
import com.valrebex.networking2.enums.asEnum

/**
 * Retrieving the [RentInteraction.streamAccess] returns items based on the supported [StreamAccessType] options.
 * Defaults to [StreamAccessType.UNKNOWN] if the value that is returned from the API is not present in our enum values.
 */
val RentInteraction.streamAccessType: StreamAccessType
    get() = streamAccess.asEnum(StreamAccessType.UNKNOWN)
