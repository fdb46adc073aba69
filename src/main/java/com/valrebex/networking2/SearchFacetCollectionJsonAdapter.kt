/*
 * Converts SearchFacetCollection to and from a JSON object whose six keys (category, duration,
 * license, type, uploaded, user_type) each hold a SearchFacet. Every key is parsed by one shared
 * SearchFacet adapter from the Moshi instance. fromJson records which keys appeared in a bit mask
 * and uses it to choose between the plain constructor and a reflectively found constructor that
 * applies parameter defaults for absent keys. toJson writes all six keys in a fixed order. The
 * only state shared across calls is the cached constructor.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SearchFacetCollectionJsonAdapter(moshi: Moshi) : JsonAdapter<SearchFacetCollection>() {
    /**
     * Position in this list is the number selectName returns, so the when branches and mask bits
     * in fromJson depend on this order; inserting a key here means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category", "duration",
            "license", "type", "uploaded", "user_type")

    /**
     * One adapter serves all six keys; the name passed only labels it, and because it is nullable
     * a JSON null for any key yields a null facet.
     */
    private val nullableSearchFacetAdapter: JsonAdapter<SearchFacet?> =
            moshi.adapter<SearchFacet?>(SearchFacet::class.java, emptySet(), "categoryFacet")

    /**
     * Reflection lookup is done once and kept here; it is only needed when at least one key is
     * missing.
     */
    @Volatile
    private var constructorRef: Constructor<SearchFacetCollection>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SearchFacetCollection").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchFacetCollection {
        var categoryFacet: SearchFacet? = null
        var durationFacet: SearchFacet? = null
        var licenseFacet: SearchFacet? = null
        var typeFacet: SearchFacet? = null
        var uploadedFacet: SearchFacet? = null
        var userTypeFacet: SearchFacet? = null
        // Each of the six low bits stands for one key and is cleared when that key is read.
        // Duplicate keys overwrite the earlier facet without further effect on the mask.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the six, with any nested content, are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    categoryFacet = nullableSearchFacetAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    durationFacet = nullableSearchFacetAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    licenseFacet = nullableSearchFacetAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    typeFacet = nullableSearchFacetAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    uploadedFacet = nullableSearchFacetAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    userTypeFacet = nullableSearchFacetAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
            }
        }
        reader.endObject()
        // Equal only when all six low bits are cleared. Example: JSON with only category and type
        // clears bits 0 and 3, giving 0xfffffff6, so construction goes through the mask-taking
        // constructor instead.
        if (mask0 == 0xffffffc0.toInt()) {
            return SearchFacetCollection(
                    categoryFacet = categoryFacet,
                    durationFacet = durationFacet,
                    licenseFacet = licenseFacet,
                    typeFacet = typeFacet,
                    uploadedFacet = uploadedFacet,
                    userTypeFacet = userTypeFacet
            )
        }
        // The parameter list is the six facets, then the Int mask, then
        // Util.DEFAULT_CONSTRUCTOR_MARKER; Kotlin fills in the default for every parameter whose
        // mask bit is still set.
        val localConstructor: Constructor<SearchFacetCollection> = this.constructorRef ?: SearchFacetCollection::class.java.getDeclaredConstructor(SearchFacet::class.java, SearchFacet::class.java, SearchFacet::class.java, SearchFacet::class.java, SearchFacet::class.java, SearchFacet::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // Absent facets are passed as null here, but their set mask bits make the constructor
        // substitute the declared default; the last null fills the marker slot.
        return localConstructor.newInstance(
                categoryFacet,
                durationFacet,
                licenseFacet,
                typeFacet,
                uploadedFacet,
                userTypeFacet,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchFacetCollection?) {
        // Top-level null is refused; wrapping with nullSafe() is required to emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null facets are still handed to the adapter, so whether those keys appear in the output
        // depends on the writer's null serialization setting.
        writer.beginObject()
        writer.name("category")
        nullableSearchFacetAdapter.toJson(writer, value_.categoryFacet)
        writer.name("duration")
        nullableSearchFacetAdapter.toJson(writer, value_.durationFacet)
        writer.name("license")
        nullableSearchFacetAdapter.toJson(writer, value_.licenseFacet)
        writer.name("type")
        nullableSearchFacetAdapter.toJson(writer, value_.typeFacet)
        writer.name("uploaded")
        nullableSearchFacetAdapter.toJson(writer, value_.uploadedFacet)
        writer.name("user_type")
        nullableSearchFacetAdapter.toJson(writer, value_.userTypeFacet)
        writer.endObject()
    }
}
