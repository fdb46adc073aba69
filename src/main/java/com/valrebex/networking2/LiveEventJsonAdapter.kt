/*
 * Converts LiveEvent objects to and from JSON objects through Moshi, mapping 35 snake_case keys to
 * LiveEvent's constructor parameters and properties. The adapters for each property type are
 * looked up from the Moshi instance once, when this adapter is built, and both fromJson and toJson
 * use them. fromJson reads keys in any order into local variables and records which keys appeared
 * in two bit masks. It then builds the object with the primary constructor, or with a reflectively
 * found default-argument constructor that it caches. toJson writes the same keys in a fixed order,
 * each through the adapter used to read it.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * The Moshi instance is only used during construction to resolve delegate adapters, so a missing
 * adapter for any property type fails here rather than on the first read or write.
 */
public class LiveEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LiveEvent>() {
    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * and the bit each branch clears depend on this exact order; inserting or reordering a name
     * shifts every later index and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("auto_cc_keywords",
            "auto_cc_language", "auto_cc_remaining", "content_rating", "created_time", "dash_link",
            "embed", "head_clip", "auto_cc_enabled", "chat_enabled", "from_showcase",
            "from_webinar", "low_latency", "unlimited_duration", "link", "live_clips", "metadata",
            "next_occurrence_time", "parent_folder", "pictures", "playlist_sort", "rtmp_link",
            "rtmps_link", "automatically_title_stream", "unlimited_auto_cc", "stream_description",
            "stream_key", "stream_password", "stream_privacy", "stream_title", "streamable_clip",
            "time_zone", "title", "uri", "user")

    /**
     * One String adapter serves all 14 String properties, both when reading and when writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "autoCCKeywords")

    /**
     * javaObjectType asks for the boxed Double, so a JSON null can come back as a Kotlin null
     * rather than needing a primitive.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "autoCCRemaining")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "contentRating")

    /**
     * Both created_time and next_occurrence_time are read and written through this Date adapter,
     * so their JSON format is whatever the Moshi instance has registered for Date.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "createdTime")

    private val nullableLiveEventEmbedAdapter: JsonAdapter<LiveEventEmbed?> =
            moshi.adapter(LiveEventEmbed::class.java, emptySet(), "embed")

    /**
     * Shared by head_clip and streamable_clip, which both hold a Video.
     */
    private val nullableVideoAdapter: JsonAdapter<Video?> = moshi.adapter(Video::class.java,
            emptySet(), "firstVideoInPlaylist")

    /**
     * Boxed Boolean for the same reason as the Double adapter, and shared by all 8 Boolean
     * properties.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAutoCCEnabled")

    private val nullableListOfVideoAdapter: JsonAdapter<List<Video>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Video::class.java),
            emptySet(), "liveClips")

    /**
     * The parameterized type carries both type arguments, so the resolved adapter knows the
     * concrete connection and interaction types inside Metadata.
     */
    private val nullableMetadataOfLiveEventConnectionsLiveEventInteractionsAdapter:
            JsonAdapter<Metadata<LiveEventConnections, LiveEventInteractions>?> =
            moshi.adapter(Types.newParameterizedType(Metadata::class.java,
            LiveEventConnections::class.java, LiveEventInteractions::class.java), emptySet(),
            "metadata")

    private val nullableFolderAdapter: JsonAdapter<Folder?> = moshi.adapter(Folder::class.java,
            emptySet(), "parentFolder")

    private val nullablePictureCollectionAdapter: JsonAdapter<PictureCollection?> =
            moshi.adapter(PictureCollection::class.java, emptySet(), "pictures")

    private val nullableStreamPrivacyAdapter: JsonAdapter<StreamPrivacy?> =
            moshi.adapter(StreamPrivacy::class.java, emptySet(), "streamPrivacy")

    private val nullableUserAdapter: JsonAdapter<User?> = moshi.adapter(User::class.java,
            emptySet(), "user")

    /**
     * Filled lazily by the first fromJson call that needs the default-argument constructor;
     * Volatile makes the stored reference visible to other threads, and if two threads race, each
     * looks up the constructor and stores its result.
     */
    @Volatile
    private var constructorRef: Constructor<LiveEvent>? = null

    /**
     * The capacity 31 matches the length of the returned text, "GeneratedJsonAdapter(LiveEvent)",
     * so the builder never grows.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("LiveEvent").append(')')
    }

    /**
     * Reads one JSON object, failing on any other token at the start, and returns a new LiveEvent;
     * keys may come in any order, unknown keys are ignored, and for a repeated key the last value
     * wins.
     */
    override fun fromJson(reader: JsonReader): LiveEvent {
        var autoCCKeywords: String? = null
        var autoCCLanguage: String? = null
        var autoCCRemaining: Double? = null
        var contentRating: List<String>? = null
        var createdTime: Date? = null
        var dashLink: String? = null
        var embed: LiveEventEmbed? = null
        var firstVideoInPlaylist: Video? = null
        var isAutoCCEnabled: Boolean? = null
        var isChatEnabled: Boolean? = null
        var isFromShowcase: Boolean? = null
        var isFromWebinar: Boolean? = null
        var isLowLatencyEnabled: Boolean? = null
        var isUnlimitedStreamingEnabled: Boolean? = null
        var link: String? = null
        var liveClips: List<Video>? = null
        var metadata: Metadata<LiveEventConnections, LiveEventInteractions>? = null
        var nextOccurrenceTime: Date? = null
        var parentFolder: Folder? = null
        var pictures: PictureCollection? = null
        var playlistSort: String? = null
        var rtmpLink: String? = null
        var rtmpsLink: String? = null
        var shouldAutomaticallyTitleStream: Boolean? = null
        var shouldIgnoreAutoCCTimeLimit: Boolean? = null
        var streamDescription: String? = null
        var streamKey: String? = null
        var streamPassword: String? = null
        var streamPrivacy: StreamPrivacy? = null
        var streamTitle: String? = null
        var streamableVideo: Video? = null
        var timeZone: String? = null
        var title: String? = null
        var uri: String? = null
        var user: User? = null
        // A set bit means the matching parameter has not been seen yet; bits 0 to 31 of mask0
        // cover parameters 0 to 31 and bits 0 to 2 of mask1 cover parameters 32 to 34.
        var mask0 = -1
        var mask1 = -1
        // Consumes the opening brace; the loop below must end with endObject so the reader is left
        // just after this object for the caller.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 when
            // the key is not among them.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName drops the unmatched key and skipValue drops
                    // its whole value, including nested objects or arrays, so the next loop pass
                    // starts at a key.
                    reader.skipValue()
                }
                0 -> {
                    autoCCKeywords = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared whatever the delegate returns, so a key given with a JSON
                    // null counts as present and, if the delegate yields null, that null is passed
                    // instead of the constructor's default.
                    mask0 = mask0 and (0x1).inv()
                }
                1 -> {
                    autoCCLanguage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2).inv()
                }
                2 -> {
                    autoCCRemaining = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4).inv()
                }
                3 -> {
                    contentRating = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x8).inv()
                }
                4 -> {
                    createdTime = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10).inv()
                }
                5 -> {
                    dashLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x20).inv()
                }
                6 -> {
                    embed = nullableLiveEventEmbedAdapter.fromJson(reader)
                    mask0 = mask0 and (0x40).inv()
                }
                7 -> {
                    // The JSON key head_clip feeds the property firstVideoInPlaylist; the names
                    // differ, so the mapping lives only in this index.
                    firstVideoInPlaylist = nullableVideoAdapter.fromJson(reader)
                    mask0 = mask0 and (0x80).inv()
                }
                8 -> {
                    isAutoCCEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x100).inv()
                }
                9 -> {
                    isChatEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x200).inv()
                }
                10 -> {
                    isFromShowcase = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x400).inv()
                }
                11 -> {
                    isFromWebinar = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x800).inv()
                }
                12 -> {
                    isLowLatencyEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1000).inv()
                }
                13 -> {
                    // The key unlimited_duration feeds isUnlimitedStreamingEnabled.
                    isUnlimitedStreamingEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2000).inv()
                }
                14 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4000).inv()
                }
                15 -> {
                    liveClips = nullableListOfVideoAdapter.fromJson(reader)
                    mask0 = mask0 and (0x8000).inv()
                }
                16 -> {
                    metadata =
                            nullableMetadataOfLiveEventConnectionsLiveEventInteractionsAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10000).inv()
                }
                17 -> {
                    nextOccurrenceTime = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and (0x20000).inv()
                }
                18 -> {
                    parentFolder = nullableFolderAdapter.fromJson(reader)
                    mask0 = mask0 and (0x40000).inv()
                }
                19 -> {
                    pictures = nullablePictureCollectionAdapter.fromJson(reader)
                    mask0 = mask0 and (0x80000).inv()
                }
                20 -> {
                    playlistSort = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x100000).inv()
                }
                21 -> {
                    rtmpLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x200000).inv()
                }
                22 -> {
                    rtmpsLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x400000).inv()
                }
                23 -> {
                    shouldAutomaticallyTitleStream = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x800000).inv()
                }
                24 -> {
                    // The key unlimited_auto_cc feeds shouldIgnoreAutoCCTimeLimit.
                    shouldIgnoreAutoCCTimeLimit = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1000000).inv()
                }
                25 -> {
                    streamDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2000000).inv()
                }
                26 -> {
                    streamKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4000000).inv()
                }
                27 -> {
                    streamPassword = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x8000000).inv()
                }
                28 -> {
                    streamPrivacy = nullableStreamPrivacyAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10000000).inv()
                }
                29 -> {
                    streamTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x20000000).inv()
                }
                30 -> {
                    // The key streamable_clip feeds streamableVideo.
                    streamableVideo = nullableVideoAdapter.fromJson(reader)
                    mask0 = mask0 and (0x40000000).inv()
                }
                31 -> {
                    timeZone = nullableStringAdapter.fromJson(reader)
                    // 0x80000000 does not fit in an Int, so Kotlin types the literal as Long;
                    // toInt turns it into Int.MIN_VALUE, and inv gives 0x7fffffff, clearing only
                    // the top bit.
                    mask0 = mask0 and (0x80000000).toInt().inv()
                }
                32 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    // Parameters past index 31 start over at bit 0 of the second mask: title is
                    // bit 0, uri bit 1, user bit 2.
                    mask1 = mask1 and (0x1).inv()
                }
                33 -> {
                    uri = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (0x2).inv()
                }
                34 -> {
                    user = nullableUserAdapter.fromJson(reader)
                    mask1 = mask1 and (0x4).inv()
                }
                else -> Unit
            }
        }
        // Fails if the object is not closed here, so a truncated object raises an error instead of
        // returning a partial LiveEvent.
        reader.endObject()
        // Example: if all 35 keys appear, mask0 becomes 0 and mask1 becomes -1 with bits 0 to 2
        // cleared, 0xfffffff8, so the direct call is taken; if only "title" appears, mask0 stays
        // -1 and mask1 is 0xfffffffe, so the reflective path runs.
        if (mask0 == 0 && mask1 == 0xfffffff8.toInt()) {
            // Every parameter was present in the JSON, so the primary constructor can be called directly.
            return LiveEvent(
                autoCCKeywords = autoCCKeywords,
                autoCCLanguage = autoCCLanguage,
                autoCCRemaining = autoCCRemaining,
                contentRating = contentRating,
                createdTime = createdTime,
                dashLink = dashLink,
                embed = embed,
                firstVideoInPlaylist = firstVideoInPlaylist,
                isAutoCCEnabled = isAutoCCEnabled,
                isChatEnabled = isChatEnabled,
                isFromShowcase = isFromShowcase,
                isFromWebinar = isFromWebinar,
                isLowLatencyEnabled = isLowLatencyEnabled,
                isUnlimitedStreamingEnabled = isUnlimitedStreamingEnabled,
                link = link,
                liveClips = liveClips,
                metadata = metadata,
                nextOccurrenceTime = nextOccurrenceTime,
                parentFolder = parentFolder,
                pictures = pictures,
                playlistSort = playlistSort,
                rtmpLink = rtmpLink,
                rtmpsLink = rtmpsLink,
                shouldAutomaticallyTitleStream = shouldAutomaticallyTitleStream,
                shouldIgnoreAutoCCTimeLimit = shouldIgnoreAutoCCTimeLimit,
                streamDescription = streamDescription,
                streamKey = streamKey,
                streamPassword = streamPassword,
                streamPrivacy = streamPrivacy,
                streamTitle = streamTitle,
                streamableVideo = streamableVideo,
                timeZone = timeZone,
                title = title,
                uri = uri,
                user = user
            )
        } else {
            // Some parameters were absent: reflectively invoke the synthetic defaults constructor,
            // passing the masks and a null marker argument.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<LiveEvent> = this.constructorRef ?:
                    LiveEvent::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Double::class.javaObjectType, List::class.java, Date::class.java, String::class.java,
                    LiveEventEmbed::class.java, Video::class.java, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, List::class.java,
                    Metadata::class.java, Date::class.java, Folder::class.java,
                    PictureCollection::class.java, String::class.java, String::class.java,
                    String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, StreamPrivacy::class.java, String::class.java,
                    Video::class.java, String::class.java, String::class.java, String::class.java,
                    User::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Caches the constructor so getDeclaredConstructor runs once per adapter; it
                // throws NoSuchMethodException if LiveEvent's parameter list no longer matches the
                // types listed above.
                this.constructorRef = it
            }
            // The argument order must match the parameter types looked up above; the masks tell
            // Kotlin's default-argument constructor which values to replace with defaults, and the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(autoCCKeywords, autoCCLanguage, autoCCRemaining,
                    contentRating, createdTime, dashLink, embed, firstVideoInPlaylist,
                    isAutoCCEnabled, isChatEnabled, isFromShowcase, isFromWebinar,
                    isLowLatencyEnabled, isUnlimitedStreamingEnabled, link, liveClips, metadata,
                    nextOccurrenceTime, parentFolder, pictures, playlistSort, rtmpLink, rtmpsLink,
                    shouldAutomaticallyTitleStream, shouldIgnoreAutoCCTimeLimit, streamDescription,
                    streamKey, streamPassword, streamPrivacy, streamTitle, streamableVideo, timeZone,
                    title, uri, user, mask0, mask1, null)
        }
    }

    /**
     * Writes every property under its JSON key, in the same order as options, using the delegate
     * adapter that reads that key.
     */
    override fun toJson(writer: JsonWriter, value_: LiveEvent?) {
        // Throws instead of writing a JSON null, so callers that may hold a null LiveEvent must
        // use the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name is written even when its value is null; whether the null pair appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("auto_cc_keywords")
        nullableStringAdapter.toJson(writer, value_.autoCCKeywords)
        writer.name("auto_cc_language")
        nullableStringAdapter.toJson(writer, value_.autoCCLanguage)
        writer.name("auto_cc_remaining")
        nullableDoubleAdapter.toJson(writer, value_.autoCCRemaining)
        writer.name("content_rating")
        nullableListOfStringAdapter.toJson(writer, value_.contentRating)
        writer.name("created_time")
        nullableDateAdapter.toJson(writer, value_.createdTime)
        writer.name("dash_link")
        nullableStringAdapter.toJson(writer, value_.dashLink)
        writer.name("embed")
        nullableLiveEventEmbedAdapter.toJson(writer, value_.embed)
        writer.name("head_clip")
        // Written under head_clip to match the key fromJson reads into firstVideoInPlaylist, so a
        // round trip keeps the value.
        nullableVideoAdapter.toJson(writer, value_.firstVideoInPlaylist)
        writer.name("auto_cc_enabled")
        nullableBooleanAdapter.toJson(writer, value_.isAutoCCEnabled)
        writer.name("chat_enabled")
        nullableBooleanAdapter.toJson(writer, value_.isChatEnabled)
        writer.name("from_showcase")
        nullableBooleanAdapter.toJson(writer, value_.isFromShowcase)
        writer.name("from_webinar")
        nullableBooleanAdapter.toJson(writer, value_.isFromWebinar)
        writer.name("low_latency")
        nullableBooleanAdapter.toJson(writer, value_.isLowLatencyEnabled)
        writer.name("unlimited_duration")
        nullableBooleanAdapter.toJson(writer, value_.isUnlimitedStreamingEnabled)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("live_clips")
        nullableListOfVideoAdapter.toJson(writer, value_.liveClips)
        writer.name("metadata")
        nullableMetadataOfLiveEventConnectionsLiveEventInteractionsAdapter.toJson(writer,
                value_.metadata)
        writer.name("next_occurrence_time")
        nullableDateAdapter.toJson(writer, value_.nextOccurrenceTime)
        writer.name("parent_folder")
        nullableFolderAdapter.toJson(writer, value_.parentFolder)
        writer.name("pictures")
        nullablePictureCollectionAdapter.toJson(writer, value_.pictures)
        writer.name("playlist_sort")
        nullableStringAdapter.toJson(writer, value_.playlistSort)
        writer.name("rtmp_link")
        nullableStringAdapter.toJson(writer, value_.rtmpLink)
        writer.name("rtmps_link")
        nullableStringAdapter.toJson(writer, value_.rtmpsLink)
        writer.name("automatically_title_stream")
        nullableBooleanAdapter.toJson(writer, value_.shouldAutomaticallyTitleStream)
        writer.name("unlimited_auto_cc")
        nullableBooleanAdapter.toJson(writer, value_.shouldIgnoreAutoCCTimeLimit)
        writer.name("stream_description")
        nullableStringAdapter.toJson(writer, value_.streamDescription)
        writer.name("stream_key")
        nullableStringAdapter.toJson(writer, value_.streamKey)
        writer.name("stream_password")
        nullableStringAdapter.toJson(writer, value_.streamPassword)
        writer.name("stream_privacy")
        nullableStreamPrivacyAdapter.toJson(writer, value_.streamPrivacy)
        writer.name("stream_title")
        nullableStringAdapter.toJson(writer, value_.streamTitle)
        writer.name("streamable_clip")
        nullableVideoAdapter.toJson(writer, value_.streamableVideo)
        writer.name("time_zone")
        nullableStringAdapter.toJson(writer, value_.timeZone)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("uri")
        nullableStringAdapter.toJson(writer, value_.uri)
        writer.name("user")
        nullableUserAdapter.toJson(writer, value_.user)
        // Closes the object opened by beginObject; the writer's nesting state stays balanced only
        // if every name above was followed by exactly one value.
        writer.endObject()
    }
}
