/*
 * Reads a collection's rawType as a PictureType, passing UNKNOWN to asEnum as the fallback.
 */
package com.valrebex.networking2

import com.valrebex.networking2.enums.PictureType
import com.valrebex.networking2.enums.asEnum

val PictureCollection.type: PictureType
    get() = rawType.asEnum(PictureType.UNKNOWN)
