/*
 * Reads and writes a TeamMembersConnection as a JSON object with five keys: invites_remaining,
 * max_seats, options, uri and total. fromJson sends each recognised key to its delegate adapter,
 * skips unknown keys, and clears one mask bit per key seen. The mask then picks either the direct
 * internal constructor, when every key appeared, or the reflective default-argument constructor,
 * which fills absent properties with their declared null defaults. toJson writes all five keys in
 * order. The reflective constructor is looked up once and shared across calls.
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
 * [JsonAdapter] for [TeamMembersConnection].
 */
public class TeamMembersConnectionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TeamMembersConnection>() {
    /**
     * Indices 0 to 4 here drive the when branches in fromJson. Inside fromJson a local named
     * options shadows this property, which is why the code reads this.options there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "invites_remaining",
        "max_seats",
        "options",
        "uri",
        "total",
    )

    /**
     * This single delegate serves invites_remaining, max_seats and total, since all three are
     * nullable Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "invitesRemaining",
    )
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(
        Types.newParameterizedType(
            List::class.java,
            String::class.java,
        ),
        emptySet(),
        "options",
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "uri",
    )

    /**
     * Holds the reflective constructor once it is first needed. It is volatile so other threads
     * see the stored reference, and concurrent first calls only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TeamMembersConnection>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("TeamMembersConnection").append(')')
    }

    override fun fromJson(reader: JsonReader): TeamMembersConnection {
        var invitesRemaining: Int? = null
        var maxSeats: Int? = null
        var options: List<String>? = null
        var uri: String? = null
        var total: Int? = null
        // All bits start set, and keys clear bits 0x1, 0x2, 0x4, 0x8 and 0x10 in options order. An
        // explicit JSON null still clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    //  Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    invitesRemaining = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    maxSeats = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    options = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    uri = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    total = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                else -> Unit
            }
        }
        reader.endObject()
        // Example: {"max_seats":10,"uri":"x"} clears only 0x2 and 0x8, leaving mask0 at -11 rather
        // than ~0x1f (-32). The reflective path then runs, and invitesRemaining, options and total
        // keep their null defaults.
        return if (mask0 == 0x1f.inv()) {
            TeamMembersConnection(
                invitesRemaining = invitesRemaining,
                maxSeats = maxSeats,
                options = options,
                uri = uri,
                total = total
            )
        } else {
            // The parameter list is the five properties, the Int mask and Moshi's marker type. It
            // must stay in step with the constructor's parameter order, or the lookup fails.
            val localConstructor: Constructor<TeamMembersConnection> = this.constructorRef ?: TeamMembersConnection::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                List::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                invitesRemaining,
                maxSeats,
                options,
                uri,
                total,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TeamMembersConnection?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in constructor order. Each delegate receives null property values as
        // they are, and whether a null key appears in the output follows the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("invites_remaining")
        nullableIntAdapter.toJson(writer, value_.invitesRemaining)
        writer.name("max_seats")
        nullableIntAdapter.toJson(writer, value_.maxSeats)
        writer.name("options")
        nullableListOfStringAdapter.toJson(writer, value_.options)
        writer.name("uri")
        nullableStringAdapter.toJson(writer, value_.uri)
        writer.name("total")
        nullableIntAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}
