/*
 * Tests the Moshi adapters behind the model classes. Each JSON body is parsed, written back out
 * and compared through tree. The tests check optional keys, skipping of unknown keys, failures on
 * missing required keys, and enum fallbacks. Every adapter used here must be a generated one.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonDataException
import com.valrebex.networking2.enums.DownloadType
import com.valrebex.networking2.enums.PictureType
import com.valrebex.networking2.enums.StreamAccessType
import com.valrebex.networking2.enums.TvodItemType
import com.valrebex.networking2.params.PublishToFacebookPost
import com.valrebex.networking2.params.PublishToYouTubePost
import com.valrebex.networking2.params.RemoveVideoFromAlbum
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/**
 * The rules that the jobs rest on, over every checked-in adapter.
 */
class RulesTest {

    /**
     * Parses the JSON, serializes the result again and returns it through tree. A key is kept only
     * if it survives both steps.
     */
    private fun readAndWrite(type: Class<*>, json: String): Any? {
        val adapter = moshi.adapter<Any>(type)
        // Fails when Moshi hands back anything other than the generated adapter for the type, so a
        // fallback adapter cannot pass quietly.
        assertTrue(adapter.toString().startsWith("GeneratedJsonAdapter(${type.simpleName})"), "$adapter")
        return tree(adapter.toJson(adapter.fromJson(json)))
    }

    private fun toJson(value: Map<String, Any?>): String = moshi.adapter(Map::class.java).serializeNulls().toJson(value)

    @Test
    fun `each key keeps its value whether the primary or the defaults constructor is taken`() {
        for ((type, json) in bodies) {
            @Suppress("UNCHECKED_CAST")
            val full = tree(json) as Map<String, Any?>
            assertEquals(full, readAndWrite(type, json), type.simpleName)
            // Removing a key and setting it to null must give the same output. For example, with
            // {a:1, b:2}, both {b:2} and {a:null, b:2} must read back as {b:2}.
            for (key in full.keys) {
                val without = full - key
                assertEquals(without, readAndWrite(type, toJson(without)), "${type.simpleName} without $key")
                assertEquals(without, readAndWrite(type, toJson(full + (key to null))), "${type.simpleName} $key null")
            }
            // With every value null, the output must be an empty object, so null fields are not
            // written back out.
            assertEquals(emptyMap<String, Any?>(), readAndWrite(type, toJson(full.mapValues { null })), type.simpleName)
        }
    }

    @Test
    fun `unknown keys are skipped with their object and array values`() {
        for ((type, json) in bodies) {
            // Adds an object-valued key after the opening brace. The regex then swaps the final
            // brace for an array-valued key. trim makes sure "}$" matches the last brace.
            val extended = """{"zz_extra": {"a": [1, {"b": null}]}, ${json.trim().removePrefix("{")}"""
                .replace("}$".toRegex(), """, "aa_extra": [[], {"c": "d"}]}""")
            assertEquals(tree(json), readAndWrite(type, extended), type.simpleName)
        }
    }

    @Test
    fun `a missing or null required key fails naming the key`() {
        // In these bodies, every listed key counts as required.
        val cases = listOf(
            RemoveVideoFromAlbum::class.java to """{"uri": "/videos/1"}""",
            PublishToYouTubePost::class.java to """{"title": "Launch", "privacy": "public"}""",
            PublishToFacebookPost::class.java to """{"destination": 1, "allow_embedding": true,
                "should_appear_on_news_feed": true, "is_secret_video": false, "allow_social_actions": true}"""
        )
        for ((type, json) in cases) {
            val adapter = moshi.adapter<Any>(type)
            @Suppress("UNCHECKED_CAST")
            val body = tree(json) as Map<String, Any?>
            for (key in body.keys) {
                // Each key is tested twice, once absent and once set to null. Both must throw
                // JsonDataException with a message that names the key.
                for (broken in listOf(body - key, body + (key to null))) {
                    val error = assertThrows(JsonDataException::class.java) { adapter.fromJson(toJson(broken)) }
                    assertTrue(error.message!!.contains(key), "${type.simpleName}: ${error.message}")
                }
            }
        }
    }

    @Test
    fun `derived enums map known values and fall back to UNKNOWN`() {
        assertEquals(DownloadType.PURCHASED, BuyInteraction(download = "purchased").downloadType)
        assertEquals(StreamAccessType.UNAVAILABLE, BuyInteraction(stream = "unavailable").streamType)
        assertEquals(StreamAccessType.AVAILABLE, RentInteraction(streamAccess = "available").streamAccessType)
        assertEquals(PictureType.DEFAULT, PictureCollection("default").type)
        assertEquals(TvodItemType.FILM, TvodItem(rawType = "film").type)
        // Both an unrecognized string and null must map to UNKNOWN.
        for (raw in listOf("something new", null)) {
            assertEquals(DownloadType.UNKNOWN, BuyInteraction(download = raw).downloadType)
            assertEquals(StreamAccessType.UNKNOWN, BuyInteraction(stream = raw).streamType)
            assertEquals(StreamAccessType.UNKNOWN, RentInteraction(streamAccess = raw).streamAccessType)
            assertEquals(PictureType.UNKNOWN, PictureCollection(raw).type)
            assertEquals(TvodItemType.UNKNOWN, TvodItem(rawType = raw).type)
        }
    }
}
