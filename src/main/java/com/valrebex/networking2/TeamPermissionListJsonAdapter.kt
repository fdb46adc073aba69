/*
 * Converts the paged team-permission list to and from JSON with Moshi. fromJson reads the six
 * known keys through shared nullable sub-adapters and records in a bitmask which keys appeared. It
 * then picks between the plain constructor and a reflective default-arguments constructor, which
 * is looked up on first need and cached in a volatile field shared across calls. toJson writes all
 * six keys in a fixed order.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TeamPermissionListJsonAdapter(moshi: Moshi) : JsonAdapter<TeamPermissionList>() {
  /**
   * The index of each name here is the selectName result matched in fromJson and the bit cleared
   * there, so this order must stay in step with both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total", "page", "per_page", "paging",
      "data", "filtered_total")

  /**
   * One boxed-Int adapter serves total, page, per_page and filtered_total; using the object type
   * lets a JSON null come back as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "total")

  private val nullablePagingAdapter: JsonAdapter<Paging?> = moshi.adapter(Paging::class.java, emptySet(),
      "paging")

  private val nullableListOfTeamPermissionAdapter: JsonAdapter<List<TeamPermission>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TeamPermission::class.java), emptySet(),
      "data")

  /**
   * Concurrent first calls may each look up the constructor and store it; each stores an
   * equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<TeamPermissionList>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TeamPermissionList").append(')')
    }

  override fun fromJson(reader: JsonReader): TeamPermissionList {
    // Starts with every bit set; each key read clears its bit (total 0x1 up to filtered_total
    // 0x20), even when its value is JSON null.
    var mask0 = -1
    var total: Int? = null
    var page: Int? = null
    var perPage: Int? = null
    var paging: Paging? = null
    var `data`: List<TeamPermission>? = null
    var filteredTotal: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not in options are dropped along with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          total = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          page = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          perPage = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          paging = nullablePagingAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          `data` = nullableListOfTeamPermissionAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          filteredTotal = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // All properties were present, so the primary constructor can be used directly
    return if (mask0 == 0xffffffc0.toInt()) {
      TeamPermissionList(
          total = total,
          page = page,
          perPage = perPage,
          paging = paging,
          data = `data`,
          filteredTotal = filteredTotal
      )
    } else {
      // Some key was absent. For example, reading only total and data leaves mask0 at 0xffffffee
      // rather than 0xffffffc0, so this path runs, and the constructor taking a trailing int mask
      // and marker fills each field whose bit is still set from its declared default.
      val localConstructor: Constructor<TeamPermissionList> = this.constructorRef ?:
          TeamPermissionList::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Paging::class.java, List::class.java,
          Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          total,
          page,
          perPage,
          paging,
          `data`,
          filteredTotal,
          mask0,
          null
      )
    }
  }

  /**
   * Emits every key, nulls included, in a fixed order; whether null entries appear in the output
   * depends on the writer's serializeNulls setting. A null value_ throws instead of writing JSON
   * null.
   */
  override fun toJson(writer: JsonWriter, value_: TeamPermissionList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
    nullableListOfTeamPermissionAdapter.toJson(writer, value_.data)
    writer.name("filtered_total")
    nullableIntAdapter.toJson(writer, value_.filteredTotal)
    writer.endObject()
  }
}
