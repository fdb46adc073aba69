/*
 * Converts TvodItemList to and from a JSON object with six keys, handing each value to a Moshi
 * adapter for Int, Paging or a list of TvodItem. fromJson reads the keys in any order through the
 * options table and records in a bit mask which ones appeared. It then builds the result directly
 * or through the Kotlin defaults constructor. toJson writes the same six keys in a fixed order.
 * The reflective constructor is looked up once and kept in constructorRef for later reads.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

public class TvodItemListJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TvodItemList>() {
    /**
     * The position of each name here is the index selectName returns, so it must match the
     * branches in fromJson and the mask bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "total",
        "page",
        "per_page",
        "paging",
        "data",
        "filtered_total",
    )

    /**
     * One Int? adapter serves total, page, per_page and filtered_total.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "total",
    )

    private val nullablePagingAdapter: JsonAdapter<Paging?> = moshi.adapter(
        Paging::class.java,
        emptySet(),
        "paging",
    )

    private val nullableListOfTvodItemAdapter: JsonAdapter<List<TvodItem>?> =
        moshi.adapter(
            `Types`.newParameterizedType(
                List::class.java,
                TvodItem::class.java,
            ),
            emptySet(),
            "data",
        )

    /**
     * Filled on the first read that lacks some key; concurrent first reads may each do the lookup
     * and store an equal result.
     */
    @Volatile
    private var constructorRef: Constructor<TvodItemList>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TvodItemList").append(')')
    }

    override fun fromJson(reader: JsonReader): TvodItemList {
        var total: Int? = null
        var page: Int? = null
        var perPage: Int? = null
        var paging: Paging? = null
        var data_: List<TvodItem>? = null
        var filteredTotal: Int? = null
        // Starts as all ones; each key that is read clears its own bit, from bit 0 for total up to
        // bit 5 for filtered_total.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    total = nullableIntAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so null is passed on instead of
                    // the parameter's default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    page = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    perPage = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    paging = nullablePagingAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    data_ = nullableListOfTvodItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    filteredTotal = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all six keys were seen, only the low six bits are clear, so mask0 equals
        // 0xffffffc0.
        return if (mask0 == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            TvodItemList(
                total = total,
                page = page,
                perPage = perPage,
                paging = paging,
                data = data_,
                filteredTotal = filteredTotal,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TvodItemList> =
                this.constructorRef ?: TvodItemList::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Paging::class.java,
                    List::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Each bit still set makes the constructor use that parameter's default. If only total
            // and data were read, mask0 is 0xffffffee, so page, per_page, paging and
            // filtered_total take defaults. The trailing null fills the marker parameter.
            localConstructor.newInstance(
                total, // 0
                page, // 1
                perPage, // 2
                paging, // 3
                data_, // 4
                filteredTotal, // 5
                mask0, // 6
                null, // 7
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TvodItemList?) {
        // A null value is rejected here rather than written as JSON null; wrapping with nullSafe()
        // handles that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six names are written even when a value is null.
        writer.beginObject()
        writer.name("total")
        nullableIntAdapter.toJson(writer, value_.total)
        writer.name("page")
        nullableIntAdapter.toJson(writer, value_.page)
        writer.name("per_page")
        nullableIntAdapter.toJson(writer, value_.perPage)
        writer.name("paging")
        nullablePagingAdapter.toJson(writer, value_.paging)
        writer.name("data")
        nullableListOfTvodItemAdapter.toJson(writer, value_.data)
        writer.name("filtered_total")
        nullableIntAdapter.toJson(writer, value_.filteredTotal)
        writer.endObject()
    }
}
