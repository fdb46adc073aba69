@file:JvmName("TvodItemUtils")

package com.valrebex.networking2

import com.valrebex.networking2.enums.TvodItemType

public val TvodItem.type: TvodItemType
    get() {
        // A missing or unmatched rawType falls back to UNKNOWN.
        return enumValues<TvodItemType>().find { it.value == rawType } ?: TvodItemType.UNKNOWN
    }
