/*
 * Converts FolderInteractions to and from a JSON object whose six keys map onto the class's six
 * nullable properties, handing each value to a Moshi adapter for BasicInteraction or
 * AddSubfolderInteraction. Reading collects values into locals and records in a bitmask which keys
 * appeared. It then builds the object through the regular constructor, or, when some keys were
 * absent, through a defaults constructor found by reflection and cached in a shared field. Writing
 * emits all six keys in a fixed order.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FolderInteractionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FolderInteractions>() {
    /**
     * selectName returns the index of a key in this list, and the branches in fromJson depend on
     * that order, so reordering these names alone would swap properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("edit",
            "add_subfolder", "delete", "delete_video", "edit_settings", "invite")

    /**
     * This one adapter serves five of the six keys, so every BasicInteraction property is
     * converted the same way.
     */
    private val nullableBasicInteractionAdapter: JsonAdapter<BasicInteraction?> =
            moshi.adapter<BasicInteraction?>(BasicInteraction::class.java, emptySet(), "addRemoveVideos")

    private val nullableAddSubfolderInteractionAdapter:
            JsonAdapter<AddSubfolderInteraction?> =
            moshi.adapter<AddSubfolderInteraction?>(AddSubfolderInteraction::class.java, emptySet(), "addSubfolder")

    /**
     * Volatile lets a constructor cached by one thread be seen by others. If two threads race,
     * both may do the lookup, which only repeats the reflection.
     */
    @Volatile
    private var constructorRef: Constructor<FolderInteractions>? = null

    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("FolderInteractions").append(')')
    }

    public override fun fromJson(reader: JsonReader): FolderInteractions {
        var addRemoveVideos: BasicInteraction? = null
        var addSubfolder: AddSubfolderInteraction? = null
        var delete: BasicInteraction? = null
        var deleteVideo: BasicInteraction? = null
        var editSettings: BasicInteraction? = null
        var invite: BasicInteraction? = null
        // All bits start set, and each key read clears its own bit, so a bit still set marks a
        // parameter left to its default. For example, reading only "edit" and "invite" clears bits
        // 0 and 5, leaving 0xffffffde.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is stored as null and still clears the bit, so it
                    // replaces the property's default value.
                    addRemoveVideos = nullableBasicInteractionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    addSubfolder = nullableAddSubfolderInteractionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    delete = nullableBasicInteractionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    deleteVideo = nullableBasicInteractionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    editSettings = nullableBasicInteractionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    invite = nullableBasicInteractionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 means the low six bits are all cleared, so every key was present. A duplicate
        // key only overwrites the earlier value.
        if (mask0 == 0xffffffc0.toInt()) {
            // All parameters were read, invoke the constructor directly.
            return FolderInteractions(
                    addRemoveVideos = addRemoveVideos,
                    addSubfolder = addSubfolder,
                    delete = delete,
                    deleteVideo = deleteVideo,
                    editSettings = editSettings,
                    invite = invite
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor that applies the default values.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FolderInteractions> = this.constructorRef ?:
                    FolderInteractions::class.java.getDeclaredConstructor(BasicInteraction::class.java,
                    AddSubfolderInteraction::class.java, BasicInteraction::class.java,
                    BasicInteraction::class.java, BasicInteraction::class.java, BasicInteraction::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The mask tells the defaults constructor which arguments to replace with defaults,
            // and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                    addRemoveVideos,
                    addSubfolder,
                    delete,
                    deleteVideo,
                    editSettings,
                    invite,
                    mask0,
                    null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: FolderInteractions?): Unit {
        if (value_ == null) {
            // Null input is rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each key is written even when its property is null, and the nested adapter decides how
        // that null is emitted.
        writer.name("edit")
        nullableBasicInteractionAdapter.toJson(writer, value_.addRemoveVideos)
        writer.name("add_subfolder")
        nullableAddSubfolderInteractionAdapter.toJson(writer, value_.addSubfolder)
        writer.name("delete")
        nullableBasicInteractionAdapter.toJson(writer, value_.delete)
        writer.name("delete_video")
        nullableBasicInteractionAdapter.toJson(writer, value_.deleteVideo)
        writer.name("edit_settings")
        nullableBasicInteractionAdapter.toJson(writer, value_.editSettings)
        writer.name("invite")
        nullableBasicInteractionAdapter.toJson(writer, value_.invite)
        writer.endObject()
    }
}
