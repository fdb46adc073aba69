/*
 * Converts BuyInteraction objects to and from JSON objects with ten known keys, handing each value
 * to a delegate Moshi adapter built once in the constructor and shared by every call. fromJson
 * matches each key against a fixed name table and clears one bit of a mask per key read. It then
 * builds the object either with the plain constructor or, when some keys were absent, with a
 * reflectively found constructor that takes the mask so Kotlin defaults fill the gaps. toJson
 * writes all ten keys in a fixed order.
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

class BuyInteractionJsonAdapter(moshi: Moshi) : JsonAdapter<BuyInteraction>() {
    /**
     * The position of each name here is the index that selectName returns, and the when branches
     * in fromJson depend on it, so reordering this list means renumbering those branches and their
     * bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "currency", "display_price", "download", "drm", "link", "price", "purchase_time",
            "stream", "options", "uri")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "currency")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "drm")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java, emptySet(),
            "purchaseTime")

    /**
     * Cached constructor found on the first object with missing keys; Volatile makes a stored
     * value visible to other threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BuyInteraction>? = null

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "options")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BuyInteraction").append(')')
    }

    override fun fromJson(reader: JsonReader): BuyInteraction {
        var currency: String? = null
        var displayPrice: String? = null
        var download: String? = null
        var drm: Boolean? = null
        var link: String? = null
        var price: String? = null
        var purchaseTime: Date? = null
        var stream: String? = null
        var options: List<String>? = null
        var uri: String? = null

        // Starts with every bit set; reading the key at index i clears bit i, so a set bit in the
        // low ten marks a parameter whose default value should be used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    currency = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    displayPrice = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    download = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    drm = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    link = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    price = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    purchaseTime = this.nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    stream = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    options = this.nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    uri = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                -1 -> {
                    // Unknown keys have both name and value skipped so the reader stays positioned
                    // at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1024 has exactly the low ten bits clear, meaning every key appeared. JSON with only
        // currency and uri gives -1 with bits 0 and 9 cleared, which is -514, so the reflective
        // branch runs.
        return if (mask0 == -1024) {
            BuyInteraction(currency, displayPrice, download, drm, link, price, purchaseTime, stream, options, uri)
        } else {
            // Parameter types are the ten fields, then the int mask, then the marker type, the
            // shape of the constructor Kotlin generates for default arguments.
            val localConstructor: Constructor<BuyInteraction> =
                    this.constructorRef ?: BuyInteraction::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java,
                            String::class.java, Date::class.java, String::class.java, List::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // The marker argument is passed as null; the mask alone tells the constructor which
            // arguments to replace with defaults.
            localConstructor.newInstance(
                    currency,
                    displayPrice,
                    download,
                    drm,
                    link,
                    price,
                    purchaseTime,
                    stream,
                    options,
                    uri,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BuyInteraction?) {
        // A null value is rejected instead of being written as JSON null; callers that need nulls
        // must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Property names are written under the snake_case keys used in the read table, so output
        // from this method reads back through fromJson with every bit cleared.
        writer.beginObject()
        writer.name("currency")
        this.nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("display_price")
        this.nullableStringAdapter.toJson(writer, value_.displayPrice)
        writer.name("download")
        this.nullableStringAdapter.toJson(writer, value_.download)
        writer.name("drm")
        this.nullableBooleanAdapter.toJson(writer, value_.drm)
        writer.name("link")
        this.nullableStringAdapter.toJson(writer, value_.link)
        writer.name("price")
        this.nullableStringAdapter.toJson(writer, value_.price)
        writer.name("purchase_time")
        this.nullableDateAdapter.toJson(writer, value_.purchaseTime)
        writer.name("stream")
        this.nullableStringAdapter.toJson(writer, value_.stream)
        writer.name("options")
        this.nullableListOfStringAdapter.toJson(writer, value_.options)
        writer.name("uri")
        this.nullableStringAdapter.toJson(writer, value_.uri)
        writer.endObject()
    }
}
