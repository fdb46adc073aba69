package com.valrebex.networking2

import com.valrebex.networking2.enums.PictureType

/**
 * Any rawType matching no PictureType value falls back to UNKNOWN.
 */
val PictureCollection.type: PictureType
    get() = PictureType.values().firstOrNull { it.value == rawType } ?: PictureType.UNKNOWN
