/*
 * Converts WatchedInteraction to and from a JSON object with the keys added, added_time, options
 * and uri, and hands each value to a nullable Moshi adapter built once per instance. Reading
 * records in a bit mask which keys appeared. It then uses the plain constructor or a reflective
 * defaults constructor. Writing always emits all four keys in a fixed order.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class WatchedInteractionJsonAdapter(moshi: Moshi) : JsonAdapter<WatchedInteraction>() {
    /**
     * The order matters, because selectName returns the index of the matched key and fromJson maps
     * indices 0 to 3 onto added, added_time, options and uri.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("added", "added_time", "options", "uri")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "added"
    )

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "addedTime")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            String::class.java
        ),
        emptySet(), "options"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "uri")

    /**
     * The constructor is looked up on the first read that lacks a key, and later calls reuse it.
     */
    @Volatile
    private var constructorRef: Constructor<WatchedInteraction>? = null
    override fun toString(): String {
        return "GeneratedJsonAdapter(WatchedInteraction)"
    }

    override fun fromJson(reader: JsonReader): WatchedInteraction {
        var constructorMask: Int
        var added: Boolean? = null
        var addedTime: Date? = null
        var options: List<String>? = null
        var uri: String? = null
        reader.beginObject()
        // The mask starts with every bit set, and each recognized key clears its own bit, from bit
        // 0 for added to bit 3 for uri.
        constructorMask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed along with their values so the loop can go on. A
                    // repeated known key overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    added = nullableBooleanAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0x1.inv()
                }
                1 -> {
                    addedTime = nullableDateAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0x2.inv()
                }
                2 -> {
                    options = nullableListOfStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0x4.inv()
                }
                3 -> {
                    uri = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // If all four low bits are cleared, every key was present. A body that lacks only uri
        // leaves the mask at 0xfffffff8, so the constructor sees bit 3 set and uses the declared
        // default for uri. A key that is present with a JSON null still clears its bit and passes
        // null.
        return if (constructorMask == 0xfffffff0.toInt()) {
            WatchedInteraction(
                added = added,
                addedTime = addedTime,
                options = options,
                uri = uri
            )
        } else {
            // Some fields were missing, so the synthetic defaults constructor fills them in.
            val localConstructor: Constructor<WatchedInteraction> = this.constructorRef ?: WatchedInteraction::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType, Date::class.java,
                MutableList::class.java,
                String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The mask tells the constructor which parameters take their defaults, and the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(added, addedTime, options, uri, constructorMask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: WatchedInteraction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is handed to the writer even when its property is null, in the same order as
        // the options list.
        writer.name("added")
        nullableBooleanAdapter.toJson(writer, value_.added)
        writer.name("added_time")
        nullableDateAdapter.toJson(writer, value_.addedTime)
        writer.name("options")
        nullableListOfStringAdapter.toJson(writer, value_.options)
        writer.name("uri")
        nullableStringAdapter.toJson(writer, value_.uri)
        writer.endObject()
    }
}
