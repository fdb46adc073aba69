/*
 * Converts TeamPermissionInteraction to and from a JSON object with "edit" and "remove" keys, both
 * read and written by one shared BasicInteraction adapter. fromJson clears one mask bit for each
 * key it finds. It builds the object directly when both keys were present, and otherwise through
 * the reflected Kotlin defaults constructor cached in constructorRef. toJson always emits both
 * keys, "edit" first.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("CONFLICTING_OVERLOADS")
internal class TeamPermissionInteractionJsonAdapter(moshi: Moshi) :
    JsonAdapter<TeamPermissionInteraction>() {

    /**
     * The order of names matters: "edit" is branch 0 and bit 0x1, and "remove" is branch 1 and bit
     * 0x2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("edit", "remove")

    private val nullableBasicInteractionAdapter: JsonAdapter<BasicInteraction?> =
        moshi.adapter(BasicInteraction::class.java, emptySet(), "edit")

    /**
     * Volatile so the cached constructor is seen across threads; concurrent first calls only
     * repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TeamPermissionInteraction>? = null

    public override fun toString(): String {
        // 47 is the exact length: 21 for the prefix, 25 for the class name and 1 for the
        // parenthesis.
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("TeamPermissionInteraction").append(')')
        }
    }

    public override fun fromJson(reader: JsonReader): TeamPermissionInteraction {
        var edit: BasicInteraction? = null
        var remove: BasicInteraction? = null

        var mask0: Int = -1

        reader.beginObject()

        // Unknown keys give -1 and are skipped with their values; a repeated key overwrites the
        // earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    edit = nullableBasicInteractionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    remove = nullableBasicInteractionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }

        reader.endObject()

        // Both keys seen: -1 and ~0x1 and ~0x2 gives 0xfffffffc.
        if (mask0 == 0xfffffffc.toInt()) {
            return TeamPermissionInteraction(
                edit = edit,
                remove = remove
            )
        }

        val localConstructor: Constructor<TeamPermissionInteraction> =
            this.constructorRef ?: TeamPermissionInteraction::class.java.getDeclaredConstructor(
                BasicInteraction::class.java,
                BasicInteraction::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {

                this.constructorRef = it
            }

        // With only "edit" present the mask is 0xfffffffe; its set bit 1 makes the defaults
        // constructor give remove its default null.
        return localConstructor.newInstance(
            edit,
            remove,
            mask0,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TeamPermissionInteraction?) {
        // A null value is refused here; nullable writes need this adapter wrapped with nullSafe().
        if (value_ == null) {
            throw
                    NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("edit")
        nullableBasicInteractionAdapter.toJson(writer, value_.edit)
        writer.name("remove")
        nullableBasicInteractionAdapter.toJson(writer, value_.remove)
        writer.endObject()
    }
}
