package com.valrebex.networking2

import org.junit.jupiter.api.Assertions.assertEquals
import java.time.Instant
import java.util.Date

/**
 * A JSON body with every key, as the API sends it, for each model that has a checked-in adapter and no required key.
 */
val bodies: Map<Class<*>, String> = mapOf(
    BuyInteraction::class.java to """{"currency": "USD", "display_price": "4.99 USD", "download": "available",
        "drm": true, "link": "https://example.com/buy", "price": "4.99", "purchase_time": "2026-01-02T03:04:05.000Z",
        "stream": "purchased", "options": ["POST"], "uri": "/ondemand/pages/1/buy"}""",
    RentInteraction::class.java to """{"currency": "EUR", "display_price": 299, "drm": false,
        "expires_time": "2026-02-01T00:00:00.000Z", "link": "https://example.com/rent", "price": 2.99,
        "purchase_time": "2026-01-30T12:00:00.000Z", "stream": "restricted", "uri": "/ondemand/pages/1/rent"}""",
    TvodItem::class.java to """{"description": "A film about rivers.", "film": {"uri": "/videos/10"},
        "link": "https://example.com/rivers", "metadata": {"connections": {"seasons": {"uri": "/s"}},
        "interactions": {"options": ["GET"], "uri": "/ondemand/pages/1/purchase"}}, "name": "Rivers",
        "pictures": {"type": "custom"}, "published": {}, "type": "series", "trailer": {"uri": "/videos/11"},
        "user": {"uri": "/users/7"}}""",
    TvodItemList::class.java to """{"total": 2, "page": 1, "per_page": 1, "paging": {"next": "/p2", "first": "/p1",
        "last": "/p2"}, "data": [{"name": "Rivers", "type": "film"}], "filtered_total": 2}""",
    TvodItemConnections::class.java to """{"comment": {"uri": "/c"}, "genres": {"uri": "/g"}, "likes": {"uri": "/l"},
        "pictures": {"uri": "/p"}, "seasons": {"uri": "/s"}, "videos": {"options": ["GET"], "uri": "/v"}}""",
    Product::class.java to """{"billing_period": "yearly", "description": "Pro membership", "metadata":
        {"interactions": {"purchase": {"options": ["POST"], "uri": "/products/pro/purchase"}}}, "name": "Pro",
        "product_id": "pro_yearly", "uri": "/products/pro"}""",
    ProductInteractions::class.java to """{"purchase": {"uri": "/products/pro/purchase"}}""",
    Subscription::class.java to """{"renewal": {"display_date": "March 1", "renewal_date": "2026-03-01T00:00:00.000Z"},
        "trial": {"status": "expired", "has_been_in_free_trial": true}, "billing": {}}""",
    SubscriptionRenewal::class.java to """{"display_date": "March 1", "renewal_date": "2026-03-01T00:00:00.000Z"}""",
    LiveEvent::class.java to """{"auto_cc_keywords": "rivers", "auto_cc_language": "en", "auto_cc_remaining": 12.5,
        "content_rating": ["safe"], "created_time": "2026-01-05T10:00:00.000Z", "dash_link": "https://example.com/d",
        "embed": {}, "head_clip": {"uri": "/videos/1"}, "auto_cc_enabled": true, "chat_enabled": false,
        "from_showcase": true, "from_webinar": false, "low_latency": true, "unlimited_duration": false,
        "link": "https://example.com/live", "live_clips": [{"uri": "/videos/2"}], "metadata": {"connections": {},
        "interactions": {}}, "next_occurrence_time": "2026-01-12T10:00:00.000Z", "parent_folder": {"uri": "/f/1"},
        "pictures": {"type": "default"}, "playlist_sort": "added_first", "rtmp_link": "rtmp://example.com/live",
        "rtmps_link": "rtmps://example.com/live", "automatically_title_stream": true, "unlimited_auto_cc": false,
        "stream_description": "Weekly", "stream_key": "key-1", "stream_password": "secret", "stream_privacy": {},
        "stream_title": "Week 1", "streamable_clip": {"uri": "/videos/3"}, "time_zone": "Europe/Paris",
        "title": "Weekly show", "uri": "/live_events/5", "user": {"uri": "/users/7"}}""",
    DownloadableVideoFile::class.java to """{"public_name": "HD 1080p", "size": 3000000000, "size_short": "2.8 GB",
        "md5": "abc", "link": "https://example.com/file.mp4", "width": 1920, "height": 1080, "quality": "hd",
        "expires": "2026-01-02T03:04:05.000Z", "fps": 29.97, "type": "video/mp4"}""",
    HlsVideoFile::class.java to """{"link": "https://example.com/master.m3u8",
        "link_expiration_time": "2026-01-02T03:04:05.000Z", "log": "https://example.com/log", "live": {}}""",
    Notification::class.java to """{"clip": {"uri": "/videos/1"}, "comment": {"uri": "/comments/2"},
        "created_time": "2026-01-02T03:04:05.000Z", "credit": {"uri": "/credits/3"}, "new": true, "seen": false,
        "type": "comment", "uri": "/notifications/4", "user": {"uri": "/users/7"}}""",
    NotificationList::class.java to """{"total": 3, "page": 2, "per_page": 1, "paging": {"next": "/n3",
        "previous": "/n1", "first": "/n1", "last": "/n3"}, "data": [{"type": "like", "uri": "/notifications/5"}],
        "filtered_total": 3}""",
    TeamList::class.java to """{"total": 1, "data": [{"uri": "/teams/1"}], "filtered_total": 1}""",
    TeamMembersConnection::class.java to """{"invites_remaining": 2, "max_seats": 10, "options": ["GET"],
        "uri": "/teams/1/members", "total": 8}""",
    TeamPermissionList::class.java to """{"total": 1, "page": 1, "per_page": 25, "paging": {"first": "/tp1"},
        "data": [{"uri": "/team_permissions/1"}], "filtered_total": 1}""",
    TeamPermissionInteraction::class.java to """{"edit": {"uri": "/tp/edit"}, "remove": {"uri": "/tp/remove"}}""",
    TeamPermissionCurrentPermissions::class.java to """{"permission_policy_uri": "/policies/viewer"}""",
    TeamToken::class.java to """{"magisto_access_token": "token-1"}""",
    FolderConnections::class.java to """{"ancestor_path": [{"uri": "/f/1"}], "folders": {"uri": "/f/2/folders"},
        "items": {"uri": "/f/2/items"}, "team_members": {"uri": "/f/2/members"}, "parent_folder": {"uri": "/f/1"},
        "videos": {"uri": "/f/2/videos"}, "team_permissions": {"uri": "/f/2/permissions"}}""",
    FolderInteractions::class.java to """{"edit": {"uri": "/f/2/videos"}, "add_subfolder": {"uri": "/f/2/sub"},
        "delete": {"uri": "/f/2"}, "delete_video": {"uri": "/f/2/videos/1"}, "edit_settings": {"uri": "/f/2/set"},
        "invite": {"uri": "/f/2/invite"}}""",
    ProgrammedCinemaItem::class.java to """{"category": {"uri": "/categories/art"}, "channel": {"uri": "/channels/9"},
        "metadata": {"connections": {}}, "name": "Art", "type": "category", "uri": "/cinema/1",
        "content": [{"uri": "/videos/1"}]}""",
    ProgrammedCinemaItemList::class.java to """{"total": 1, "page": 1, "per_page": 10, "paging": {"first": "/c1"},
        "data": [{"name": "Art", "uri": "/cinema/1"}], "filtered_total": 1}""",
    CategoryList::class.java to """{"total": 1, "page": 1, "per_page": 10, "paging": {"last": "/cat1"},
        "data": [{"uri": "/categories/art"}], "filtered_total": 1}""",
    Picture::class.java to """{"height": 720, "link": "https://example.com/p.jpg",
        "link_with_play_button": "https://example.com/p-play.jpg", "resourceKey": "key-2", "width": 1280}""",
    SearchFacetCollection::class.java to """{"category": {"name": "category"}, "duration": {"name": "duration"},
        "license": {"name": "license"}, "type": {"name": "type"}, "uploaded": {"name": "uploaded"},
        "user_type": {"name": "user_type"}}""",
    PublishJobAttempts::class.java to """{"facebook": true, "youtube": false, "linkedin": true, "twitter": false}""",
    PublishJobBlockers::class.java to """{"facebook": ["no_page"], "youtube": [], "linkedin": ["too_long"],
        "twitter": ["size"]}""",
    Email::class.java to """{"email": "ana@example.com"}""",
    PinCodeInfo::class.java to """{"activate_link": "https://example.com/activate",
        "authorize_link": "https://example.com/authorize", "device_code": "dev-1", "expires_in": 600, "interval": 5,
        "user_code": "ABCD"}""",
    Website::class.java to """{"description": "My work", "link": "https://example.com", "name": "Portfolio"}""",
    EditSession::class.java to """{"is_music_licensed": true, "is_max_resolution": false, "vsid": 42,
        "result_video_hash": "h1", "has_watermark": true, "is_rated": false, "min_tier_for_movie": "plus"}""",
    Document::class.java to """{"html": "<p>Terms</p>"}""",
    ReviewPage::class.java to """{"active": true, "link": "https://example.com/review", "notes": "n",
        "vimeo_logo": false}""",
    WatchedInteraction::class.java to """{"added": true, "added_time": "2026-01-02T03:04:05.000Z",
        "options": ["PUT"], "uri": "/me/watched/1"}""",
    VideoSeasonConnection::class.java to """{"options": ["GET"], "uri": "/seasons/1/videos", "name": "Season 1"}"""
)

/** Parses [json] into maps, lists and doubles, so two texts can be compared by what they hold. */
fun tree(json: String): Any? = moshi.adapter(Any::class.java).fromJson(json)

/** Reads [json] as [T] through the Moshi of the README. */
inline fun <reified T> read(json: String): T = moshi.adapter(T::class.java).fromJson(json)!!

/** Writes [value] through the Moshi of the README. */
inline fun <reified T> write(value: T): String = moshi.adapter(T::class.java).toJson(value)

/** Reads [json] as [T] and asserts that the model writes back every key and value of [json]. */
inline fun <reified T> roundTrip(json: String = bodies.getValue(T::class.java)): T =
    read<T>(json).also { assertEquals(tree(json), tree(write(it))) }

/** The time of an ISO-8601 text such as "2026-01-02T03:04:05Z". */
fun date(text: String): Date = Date.from(Instant.parse(text))
