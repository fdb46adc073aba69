/*
 * Converts between a CategoryList and a JSON object with six known keys. Each value is handed to
 * an adapter obtained from Moshi. While reading, a bitmask records which keys appeared. The
 * adapter then calls the plain constructor if all six keys were seen, or otherwise calls a
 * defaults-aware constructor that is found by reflection and cached. Writing emits the same six
 * keys in a fixed order.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * CategoryListJsonAdapter(
 *     moshi: Moshi
 * )
 * ```
 */
@Suppress(
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "LocalVariableName",
    "RemoveRedundantQualifierName",
    "unused",
    "UnnecessaryOptInAnnotation",
    "UNCHECKED_CAST"
)
public class CategoryListJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryList>() {
    /**
     * The position of each name here is the index that selectName returns, so the order must match
     * the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total", "page", "per_page", "paging",
            "data", "filtered_total")

    /**
     * This one Int? adapter is shared by total, page, per_page and filtered_total.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "total")

    private val nullablePagingAdapter: JsonAdapter<Paging?> = moshi.adapter(Paging::class.java, emptySet(),
            "paging")

    private val nullableListOfCategoryAdapter: JsonAdapter<List<Category>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java), emptySet(), "data")

    /**
     * The constructor is looked up lazily. Volatile makes it visible across threads, but
     * concurrent first calls may each do the lookup, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<CategoryList>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CategoryList").append(')')
    }

    public override fun fromJson(reader: JsonReader): CategoryList {
        var total: Int? = null
        var page: Int? = null
        var perPage: Int? = null
        var paging: Paging? = null
        var data_: List<Category>? = null
        var filteredTotal: Int? = null
        // Each read property clears its bit; remaining set bits select constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one, and clearing its
            // bit again changes nothing.
            when (reader.selectName(options)) {
                0 -> {
                    total = nullableIntAdapter.fromJson(reader)
                    // For example, -1 and 0xfffffffe leaves bit 0 clear, marking total as read.
                    // Each later branch clears the next bit up.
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
                    data_ = nullableListOfCategoryAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    filteredTotal = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // A -1 result leaves the name unconsumed, so both the name and its value must
                    // be skipped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only when all six keys were read are the low six bits clear, leaving 0xffffffc0. If page
        // is missing, bit 1 stays set, the mask becomes 0xffffffc2, and the reflective path runs
        // instead.
        return if (mask0 == 0xffffffc0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            CategoryList(
                total = total,
                page = page,
                perPage = perPage,
                paging = paging,
                data = data_,
                filteredTotal = filteredTotal
            )
        } else {
            // The six property types are followed by an int mask and a marker type. Set bits in
            // the mask make that constructor use the declared default for the matching parameter.
            val localConstructor: Constructor<CategoryList> = this.constructorRef ?:
                CategoryList::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaObjectType, Paging::class.java,
                List::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter.
            localConstructor.newInstance(
                total,
                page,
                perPage,
                paging,
                data_,
                filteredTotal,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: CategoryList?) {
        // A null top-level value is rejected here. Nullable values must go through a nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All six names are written even when the property is null. Whether the null actually
        // appears in the output is left to the nested adapter and the writer.
        writer.name("total")
        nullableIntAdapter.toJson(writer, value_.total)
        writer.name("page")
        nullableIntAdapter.toJson(writer, value_.page)
        writer.name("per_page")
        nullableIntAdapter.toJson(writer, value_.perPage)
        writer.name("paging")
        nullablePagingAdapter.toJson(writer, value_.paging)
        writer.name("data")
        nullableListOfCategoryAdapter.toJson(writer, value_.data)
        writer.name("filtered_total")
        nullableIntAdapter.toJson(writer, value_.filteredTotal)
        writer.endObject()
    }
}
