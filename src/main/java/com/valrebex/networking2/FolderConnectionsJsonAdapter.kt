/*
 * Converts FolderConnections to and from a JSON object whose seven snake_case keys each hold a
 * nullable connection value. Reading walks the object and hands each recognized key's value to one
 * of three delegate adapters obtained from Moshi at construction, while a bitmask records which
 * keys appeared. Writing emits all seven keys in a fixed order through the same delegates. When
 * every key is present the primary constructor is called directly; otherwise a reflected
 * constructor that takes the mask is looked up once, cached, and used so that absent properties
 * get their declared defaults.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

/**
 * [JsonAdapter] for [FolderConnections].
 *
 */
public class FolderConnectionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FolderConnections>() {
    /**
     * Key order matters: selectName returns the index into this list, and the when branches in
     * fromJson map those indexes to fields and mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ancestor_path",
            "folders", "items", "team_members", "parent_folder", "videos", "team_permissions")

    private val nullableListOfFolderAncestorConnectionAdapter: JsonAdapter<List<FolderAncestorConnection>?>
            = moshi.adapter(
        Types.newParameterizedType(List::class.java, FolderAncestorConnection::class.java), emptySet(),
        "ancestorPath")

    /**
     * One adapter instance serves five keys: folders, items, team_members, videos and
     * team_permissions.
     */
    private val nullableBasicConnectionAdapter: JsonAdapter<BasicConnection?> =
            moshi.adapter(BasicConnection::class.java, emptySet(), "folders")

    private val nullableDefaultConnectionAdapter: JsonAdapter<DefaultConnection?> =
            moshi.adapter(DefaultConnection::class.java, emptySet(), "parentFolder")

    /**
     * Volatile so a constructor cached by one thread is visible to others; if two threads race,
     * the lookup simply runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<FolderConnections>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("FolderConnections").append(')')
    }

    override fun fromJson(reader: JsonReader): FolderConnections {
        var ancestorPath: List<FolderAncestorConnection>? = null
        var folders: BasicConnection? = null
        var items: BasicConnection? = null
        var teamMembers: BasicConnection? = null
        var parentFolder: DefaultConnection? = null
        var videos: BasicConnection? = null
        var teamPermissions: BasicConnection? = null
        // Starts with all bits set, and each key read clears its bit, bits 0 to 6 in options
        // order. Example: reading only "folders" and "videos" clears 0x2 and 0x20, leaving
        // 0xFFFFFFDD.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ancestorPath = nullableListOfFolderAncestorConnectionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    folders = nullableBasicConnectionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    items = nullableBasicConnectionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    teamMembers = nullableBasicConnectionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    parentFolder = nullableDefaultConnectionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    videos = nullableBasicConnectionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    teamPermissions = nullableBasicConnectionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 is -1 with the low seven bits cleared, so it means every key was present,
        // even if its value was JSON null, and no defaults are needed.
        if (mask0 == 0xffffff80.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return FolderConnections(
                ancestorPath = ancestorPath,
                folders = folders,
                items = items,
                teamMembers = teamMembers,
                parentFolder = parentFolder,
                videos = videos,
                teamPermissions = teamPermissions
            )
        } else {
            // Looks up the constructor taking the seven property types plus an int mask and a
            // marker parameter; set bits in the mask mark the properties to fill with their
            // defaults.
            val localConstructor = constructorRef ?:
                    FolderConnections::class.java.getDeclaredConstructor(List::class.java,
                    BasicConnection::class.java, BasicConnection::class.java, BasicConnection::class.java,
                    DefaultConnection::class.java, BasicConnection::class.java, BasicConnection::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also(
                    {
                        this.constructorRef = it
                    }
            )
            // The mask passes through unchanged, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                ancestorPath,
                folders,
                items,
                teamMembers,
                parentFolder,
                videos,
                teamPermissions,
                mask0,
                null
            )
        }
    }

    /**
     * Only a null top-level value is refused; every key is written even when its property is null,
     * so the output always carries all seven names.
     */
    override fun toJson(writer: JsonWriter, value_: FolderConnections?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ancestor_path")
        nullableListOfFolderAncestorConnectionAdapter.toJson(writer, value_.ancestorPath)
        writer.name("folders")
        nullableBasicConnectionAdapter.toJson(writer, value_.folders)
        writer.name("items")
        nullableBasicConnectionAdapter.toJson(writer, value_.items)
        writer.name("team_members")
        nullableBasicConnectionAdapter.toJson(writer, value_.teamMembers)
        writer.name("parent_folder")
        nullableDefaultConnectionAdapter.toJson(writer, value_.parentFolder)
        writer.name("videos")
        nullableBasicConnectionAdapter.toJson(writer, value_.videos)
        writer.name("team_permissions")
        nullableBasicConnectionAdapter.toJson(writer, value_.teamPermissions)
        writer.endObject()
    }
}
