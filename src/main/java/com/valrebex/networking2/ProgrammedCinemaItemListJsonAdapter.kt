/*
 * Moshi adapter for ProgrammedCinemaItemList, reading and writing one page object with the same
 * scheme as the item adapter. Keys are matched by index and values are decoded by child adapters,
 * while a bit mask records which keys appeared. When any key was absent, the defaults constructor
 * is used through cached reflection. The "data" array is decoded element by element with whatever
 * adapter the Moshi instance supplies for ProgrammedCinemaItem.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("RedundantVisibilityModifier")
@SuppressWarnings("TooGenericExceptionThrown", "ConstructorParameterNaming")
public class ProgrammedCinemaItemListJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProgrammedCinemaItemList>() {
    /**
     * Index order must match the when branches in fromJson; "per_page" and "filtered_total" are
     * the keys for perPage and filteredTotal.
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
     * javaObjectType asks for boxed Integer so JSON null decodes to null; this one adapter serves
     * total, page, perPage and filteredTotal.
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

    private val nullableListOfProgrammedCinemaItemAdapter:
            JsonAdapter<List<ProgrammedCinemaItem>?> = moshi.adapter(
        Types.newParameterizedType(
                List::class.java,
                ProgrammedCinemaItem::class.java,
        ),
        emptySet(),
        "data",
    )

    /**
     * Cached as in the item adapter; a race between threads only repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ProgrammedCinemaItemList>? = null

    /**
     * 46 is the exact length: 21 for the prefix, 24 for the class name, 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ProgrammedCinemaItemList").append(')')
    }

    public override fun fromJson(reader: JsonReader): ProgrammedCinemaItemList {
        var total: Int? = null
        var page: Int? = null
        var perPage: Int? = null
        var paging: Paging? = null
        var data: List<ProgrammedCinemaItem>? = null
        var filteredTotal: Int? = null
        // Each branch clears the bit at its key index, -2 for bit 0 through -33 for bit 5; all six
        // cleared leaves -64.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    total = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }

                1 -> {
                    page = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }

                2 -> {
                    perPage = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }

                3 -> {
                    paging = nullablePagingAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }

                4 -> {
                    data = nullableListOfProgrammedCinemaItemAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }

                5 -> {
                    filteredTotal = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -33
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every key present means no defaults are needed, so the plain constructor is called
        // directly.
        if (mask0 == -64) {
            return ProgrammedCinemaItemList(
                total = total,
                page = page,
                perPage = perPage,
                paging = paging,
                data = data,
                filteredTotal = filteredTotal,
            )
        } else {
            // Nullable Int parameters appear as boxed Integer, while the mask is a primitive int.
            // Example: {"total":5,"data":[]} gives mask0 = -1 and -2 and -17 = -18. That leaves
            // the bits for page, perPage, paging and filteredTotal set, so those take their null
            // defaults.
            val localConstructor: Constructor<ProgrammedCinemaItemList> =
                this.constructorRef ?: ProgrammedCinemaItemList::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Paging::class.java, List::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                total,
                page,
                perPage,
                paging,
                data,
                filteredTotal,
                mask0,
                null,
                )
        }
    }

    /**
     * Null input throws; wrapping the adapter with nullSafe() makes null write as JSON null
     * instead.
     */
    public override fun toJson(writer: JsonWriter, value_: ProgrammedCinemaItemList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys go out in declaration order with null values included, subject to the writer's
        // serializeNulls setting.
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
        nullableListOfProgrammedCinemaItemAdapter.toJson(writer, value_.data)

        writer.name("filtered_total")
        nullableIntAdapter.toJson(writer, value_.filteredTotal)

        writer.endObject()
    }
}
