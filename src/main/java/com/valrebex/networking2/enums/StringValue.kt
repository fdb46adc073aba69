package com.valrebex.networking2.enums

/**
 * An enum constant that stands for one string [value] of the API; null where no string matches.
 */
interface StringValue {
    val value: String?
}

/**
 * @returns the constant of [T] whose [StringValue.value] equals this string, otherwise [defaultValue]
 */
inline fun <reified T> String?.asEnum(defaultValue: T): T where T : Enum<T>, T : StringValue =
    enumValues<T>().firstOrNull { it.value == this } ?: defaultValue
