/*
 * Exposes a TvodItem's rawType as a TvodItemType through asEnum, passing UNKNOWN.
 */
@file:JvmName("TvodItemUtils")

package com.valrebex.networking2

import com.valrebex.networking2.enums.TvodItemType
import com.valrebex.networking2.enums.asEnum

public val TvodItem.type: TvodItemType
    get() = rawType.asEnum(TvodItemType.UNKNOWN)
