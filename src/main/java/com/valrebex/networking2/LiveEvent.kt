package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * A live event: a recurring stream with its settings and the videos it made.
 *
 * @property autoCCKeywords The keywords that help automatic closed captions.
 * @property autoCCLanguage The language of automatic closed captions.
 * @property autoCCRemaining The time left for automatic closed captions.
 * @property contentRating The content ratings of the event.
 * @property createdTime The time at which the event was created.
 * @property dashLink The DASH link of the stream.
 * @property embed The embed settings of the event.
 * @property firstVideoInPlaylist The first video of the event's playlist.
 * @property isAutoCCEnabled Whether automatic closed captions are on.
 * @property isChatEnabled Whether chat is on.
 * @property isFromShowcase Whether the event was made from a showcase.
 * @property isFromWebinar Whether the event was made from a webinar.
 * @property isLowLatencyEnabled Whether low latency is on.
 * @property isUnlimitedStreamingEnabled Whether the stream may last without a time limit.
 * @property link The link to the event.
 * @property liveClips The videos the event has streamed.
 * @property metadata The event's connections and interactions.
 * @property nextOccurrenceTime The time of the event's next occurrence.
 * @property parentFolder The folder that holds the event.
 * @property pictures The pictures of the event.
 * @property playlistSort The order of the event's playlist.
 * @property rtmpLink The RTMP link to stream to.
 * @property rtmpsLink The RTMPS link to stream to.
 * @property shouldAutomaticallyTitleStream Whether each stream is titled automatically.
 * @property shouldIgnoreAutoCCTimeLimit Whether automatic closed captions ignore their time limit.
 * @property streamDescription The description of the stream.
 * @property streamKey The key to stream with.
 * @property streamPassword The password of the stream.
 * @property streamPrivacy The privacy of the stream.
 * @property streamTitle The title of the stream.
 * @property streamableVideo The video that plays the stream.
 * @property timeZone The time zone of the event.
 * @property title The title of the event.
 * @property uri The event's canonical relative URI.
 * @property user The owner of the event.
 */
@JsonClass(generateAdapter = true)
data class LiveEvent(
    @Json(name = "auto_cc_keywords")
    val autoCCKeywords: String? = null,

    @Json(name = "auto_cc_language")
    val autoCCLanguage: String? = null,

    @Json(name = "auto_cc_remaining")
    val autoCCRemaining: Double? = null,

    @Json(name = "content_rating")
    val contentRating: List<String>? = null,

    @Json(name = "created_time")
    val createdTime: Date? = null,

    @Json(name = "dash_link")
    val dashLink: String? = null,

    @Json(name = "embed")
    val embed: LiveEventEmbed? = null,

    @Json(name = "head_clip")
    val firstVideoInPlaylist: Video? = null,

    @Json(name = "auto_cc_enabled")
    val isAutoCCEnabled: Boolean? = null,

    @Json(name = "chat_enabled")
    val isChatEnabled: Boolean? = null,

    @Json(name = "from_showcase")
    val isFromShowcase: Boolean? = null,

    @Json(name = "from_webinar")
    val isFromWebinar: Boolean? = null,

    @Json(name = "low_latency")
    val isLowLatencyEnabled: Boolean? = null,

    @Json(name = "unlimited_duration")
    val isUnlimitedStreamingEnabled: Boolean? = null,

    @Json(name = "link")
    val link: String? = null,

    @Json(name = "live_clips")
    val liveClips: List<Video>? = null,

    @Json(name = "metadata")
    val metadata: Metadata<LiveEventConnections, LiveEventInteractions>? = null,

    @Json(name = "next_occurrence_time")
    val nextOccurrenceTime: Date? = null,

    @Json(name = "parent_folder")
    val parentFolder: Folder? = null,

    @Json(name = "pictures")
    val pictures: PictureCollection? = null,

    @Json(name = "playlist_sort")
    val playlistSort: String? = null,

    @Json(name = "rtmp_link")
    val rtmpLink: String? = null,

    @Json(name = "rtmps_link")
    val rtmpsLink: String? = null,

    @Json(name = "automatically_title_stream")
    val shouldAutomaticallyTitleStream: Boolean? = null,

    @Json(name = "unlimited_auto_cc")
    val shouldIgnoreAutoCCTimeLimit: Boolean? = null,

    @Json(name = "stream_description")
    val streamDescription: String? = null,

    @Json(name = "stream_key")
    val streamKey: String? = null,

    @Json(name = "stream_password")
    val streamPassword: String? = null,

    @Json(name = "stream_privacy")
    val streamPrivacy: StreamPrivacy? = null,

    @Json(name = "stream_title")
    val streamTitle: String? = null,

    @Json(name = "streamable_clip")
    val streamableVideo: Video? = null,

    @Json(name = "time_zone")
    val timeZone: String? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "uri")
    val uri: String? = null,

    @Json(name = "user")
    val user: User? = null
)
