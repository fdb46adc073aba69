/*
 * Reads and writes a TeamList as a JSON object with the keys total, data and filtered_total.
 * fromJson tracks which keys appeared in a bit mask. When all three appeared it calls the
 * constructor directly; otherwise it uses Kotlin's default-argument constructor through
 * reflection, so absent fields take TeamList's declared defaults. toJson writes all three keys in
 * a fixed order through the same delegate adapters.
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
 * [JsonAdapter] for [TeamList].
 */
public class TeamListJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TeamList>() {
    /**
     * The position of each name sets the selectName result of 0, 1 or 2 that fromJson switches on,
     * so reordering these names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "total",
        "data",
        "filtered_total",
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "total",
    )
    private val nullableListOfTeamAdapter: JsonAdapter<List<Team>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Team::class.java,
        ),
        emptySet(),
        "data",
    )

    /**
     * Holds the reflective constructor after its first lookup. It is volatile so a reference
     * stored by one thread is seen by others, and a race between threads at worst repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TeamList>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("TeamList").append(')')
    }

    override fun fromJson(reader: JsonReader): TeamList {
        var total: Int? = null
        var data: List<Team>? = null
        var filteredTotal: Int? = null
        // Starts with every bit set, and each key read clears its own bit: total 0x1, data 0x2,
        // filtered_total 0x4. A key given as JSON null still clears its bit, so null is passed
        // rather than the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    //  Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    total = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    data = nullableListOfTeamAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    filteredTotal = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                else -> Unit
            }
        }
        reader.endObject()
        // Example: {"total":5} leaves mask0 at -2, which is not ~0x7 (-8). The reflective path
        // then runs with bits 0x2 and 0x4 still set, so data and filteredTotal take their
        // defaults.
        return if (mask0 == 0x7.inv()) {
            TeamList(
                total = total,
                data = data,
                filteredTotal = filteredTotal,
            )
        } else {
            // These parameter types match Kotlin's synthetic default-argument constructor: the
            // three properties, the Int mask, then a marker that is always passed as null.
            val localConstructor: Constructor<TeamList> = this.constructorRef ?: TeamList::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                List::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                total,
                data,
                filteredTotal,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TeamList?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        nullableIntAdapter.toJson(writer, value_.total)
        writer.name("data")
        nullableListOfTeamAdapter.toJson(writer, value_.data)
        writer.name("filtered_total")
        nullableIntAdapter.toJson(writer, value_.filteredTotal)
        writer.endObject()
    }
}
