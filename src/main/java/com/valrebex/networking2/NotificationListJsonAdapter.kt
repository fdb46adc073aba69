/*
 * Reads and writes NotificationList, the paged wrapper around Notification results, as JSON
 * through Moshi. fromJson resolves each key by its index in options and stores the value in a
 * local variable. It tracks which of the six keys appeared in a bit mask. When all six appeared it
 * uses the plain constructor; otherwise it uses a cached reflective constructor so missing
 * properties keep their defaults. toJson writes the same six names back in the same order.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class NotificationListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationList>() {
    /**
     * The order here fixes the indices that fromJson matches on, with "per_page" mapping to
     * perPage and "filtered_total" mapping to filteredTotal.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total", "page", "per_page", "paging",
        "data", "filtered_total")

    /**
     * One boxed Int adapter is shared by total, page, per_page and filtered_total.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "total")

    private val nullablePagingAdapter: JsonAdapter<Paging?> = moshi.adapter(Paging::class.java, emptySet(),
        "paging")

    /**
     * Built from a parameterized List of Notification type so that Moshi handles each array
     * element as a Notification.
     */
    private val nullableListOfNotificationAdapter: JsonAdapter<List<Notification>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Notification::class.java),
            emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<NotificationList>? = null

    /**
     * The capacity of 38 is the exact length of "GeneratedJsonAdapter(NotificationList)": 21 + 16
     * + 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("NotificationList").append(')')
    }

    override fun fromJson(reader: JsonReader): NotificationList {
        var total: Int? = null
        var page: Int? = null
        var perPage: Int? = null
        var paging: Paging? = null
        var data: List<Notification>? = null
        var filteredTotal: Int? = null
        // All bits start set, and the bit at each options index is cleared when that key is read,
        // even if the value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    total = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    page = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    perPage = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    paging = nullablePagingAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    data = nullableListOfNotificationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    filteredTotal = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This test passes only when all six low bits are cleared. For example, an object with
        // only "paging" and "data" clears 0x8 and 0x10, which gives 0xffffffe7 and takes the
        // reflective path.
        if (mask0 == 0xffffffc0.toInt()) {
            return NotificationList(
                total = total,
                page = page,
                perPage = perPage,
                paging = paging,
                data = data,
                filteredTotal = filteredTotal
            )
        } else {
            // The list parameter is looked up by the raw List class because generic arguments are
            // erased in the constructor signature; the int mask and the marker follow the six
            // values.
            val localConstructor: Constructor<NotificationList> = this.constructorRef ?:
                    NotificationList::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType, Paging::class.java, List::class.java,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                    }
            return localConstructor.newInstance(
                total,
                page,
                perPage,
                paging,
                data,
                filteredTotal,
                mask0,
                null
            )
        }
    }

    /**
     * Accepts only non-null values; wrap this adapter with nullSafe to write null.
     */
    override fun toJson(writer: JsonWriter, value_: NotificationList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six names are written on every call, and null properties are passed to their
        // nullable adapters as null.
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
        nullableListOfNotificationAdapter.toJson(writer, value_.data)
        writer.name("filtered_total")
        nullableIntAdapter.toJson(writer, value_.filteredTotal)
        writer.endObject()
    }
}
