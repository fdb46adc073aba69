/*
 * Converts TeamPermissionCurrentPermissions to and from a JSON object with one key,
 * "permission_policy_uri". fromJson clears a mask bit when that key appears, then builds the
 * object with the plain constructor or with the reflected Kotlin defaults constructor cached in
 * constructorRef. toJson writes the key back through the same string adapter.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("CONFLICTING_OVERLOADS")
internal class TeamPermissionCurrentPermissionsJsonAdapter(moshi: Moshi) :
    JsonAdapter<TeamPermissionCurrentPermissions>() {

    private val options: JsonReader.Options = JsonReader.Options.of("permission_policy_uri")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "permissionPolicyUri")

    /**
     * Volatile so a constructor found on one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TeamPermissionCurrentPermissions>? = null

    public override fun toString(): String {
        // 54 is the exact length: 21 for the prefix, 32 for the class name and 1 for the
        // parenthesis.
        return buildString(54) {
            append("GeneratedJsonAdapter(").append("TeamPermissionCurrentPermissions").append(')')
        }
    }

    public override fun fromJson(reader: JsonReader): TeamPermissionCurrentPermissions {
        var permissionPolicyUri: String? = null

        // Every bit starts set, meaning every parameter still takes its default; reading a key
        // clears its bit.
        var mask0: Int = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    permissionPolicyUri = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
            }
        }

        reader.endObject()

        // Reached only when the key was present: -1 and ~0x1 gives 0xfffffffe, so no default is
        // needed.
        if (mask0 == 0xfffffffe.toInt()) {
            return TeamPermissionCurrentPermissions(
                permissionPolicyUri = permissionPolicyUri
            )
        }

        val localConstructor: Constructor<TeamPermissionCurrentPermissions> =
            this.constructorRef ?: TeamPermissionCurrentPermissions::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {

                this.constructorRef = it
            }

        // For {} the mask stays -1, so the set bit 0 makes the defaults constructor use null for
        // permissionPolicyUri; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            permissionPolicyUri,
            mask0,
            null
        )
    }

    public override fun toJson(writer: JsonWriter,
        value_: TeamPermissionCurrentPermissions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("permission_policy_uri")
        nullableStringAdapter.toJson(writer, value_.permissionPolicyUri)
        writer.endObject()
    }
}
