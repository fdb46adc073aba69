/*
 * Checks that each model reads the API's JSON into the expected values and writes it back with the
 * same keys and values, one test per group of models. Most cases call roundTrip with no argument,
 * which takes the body from the bodies map and throws NoSuchElementException if the class has no
 * entry there; models with required keys or no entry pass their JSON inline. The written JSON is
 * compared through tree, so key order does not matter and every number is compared as a double.
 * Properties read from empty objects are set to null on a copy before the equality check and are
 * then only checked for presence.
 */
package com.valrebex.networking2

import com.valrebex.networking2.enums.DownloadType
import com.valrebex.networking2.enums.PictureType
import com.valrebex.networking2.enums.StreamAccessType
import com.valrebex.networking2.enums.TvodItemType
import com.valrebex.networking2.params.PublishToFacebookPost
import com.valrebex.networking2.params.PublishToLinkedInPost
import com.valrebex.networking2.params.PublishToYouTubePost
import com.valrebex.networking2.params.PublishToYouTubePrivacyType
import com.valrebex.networking2.params.RemoveVideoFromAlbum
import com.valrebex.networking2.params.RemoveVideoFromAlbumContainer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Test

/**
 * One test a job: each reads the API's JSON through the README's Moshi, checks the values, writes it back and checks
 * the keys.
 */
class JobsTest {

    @Test
    fun `on demand purchases`() {
        val buy = roundTrip<BuyInteraction>()
        // The expected values are passed by position, so they must follow the constructor's order;
        // the purchase time "2026-01-02T03:04:05.000Z" and date("2026-01-02T03:04:05Z") are the
        // same instant.
        assertEquals(
            BuyInteraction("USD", "4.99 USD", "available", true, "https://example.com/buy", "4.99",
                date("2026-01-02T03:04:05Z"), "purchased", listOf("POST"), "/ondemand/pages/1/buy"),
            buy
        )
        // The raw "available" string read above is expected to surface as the AVAILABLE constant,
        // whose value is the same text.
        assertEquals(DownloadType.AVAILABLE, buy.downloadType)
        assertEquals(StreamAccessType.PURCHASED, buy.streamType)

        val rent = roundTrip<RentInteraction>()
        // The rent body sends display_price as the number 299 and price as 2.99, where the buy
        // body sends strings; under tree both the body's 299 and the written 299L become 299.0, so
        // the round trip still holds.
        assertEquals(
            RentInteraction("EUR", 299L, false, date("2026-02-01T00:00:00Z"), "https://example.com/rent", 2.99,
                date("2026-01-30T12:00:00Z"), "restricted", "/ondemand/pages/1/rent"),
            rent
        )
        assertEquals(StreamAccessType.RESTRICTED, rent.streamAccessType)

        val item = roundTrip<TvodItem>()
        // published is nulled on the copy because the body's empty object still reads as a
        // non-null value, which the expected model cannot spell out; it is checked only for
        // presence just below.
        assertEquals(
            TvodItem("A film about rivers.", Video("/videos/10"), "https://example.com/rivers",
                Metadata(TvodItemConnections(seasons = BasicConnection(uri = "/s")),
                    PurchaseOnDemandInteraction(listOf("GET"), "/ondemand/pages/1/purchase")),
                "Rivers", PictureCollection("custom"), null, "series", Video("/videos/11"), User("/users/7")),
            item.copy(published = null)
        )
        assertNotNull(item.published)
        // The raw "series" string is expected to surface as the SERIES constant, whose value is
        // the same text.
        assertEquals(TvodItemType.SERIES, item.type)

        // The list item is built from name and rawType alone; its other fields stay null and Moshi
        // leaves null properties out by default, so the written item still matches the body's two
        // keys.
        assertEquals(
            TvodItemList(2, 1, 1, Paging(next = "/p2", first = "/p1", last = "/p2"),
                listOf(TvodItem(name = "Rivers", rawType = "film")), 2),
            roundTrip<TvodItemList>()
        )
        // The first argument fills comments, which the model maps to the JSON key "comment" rather
        // than "comments".
        assertEquals(
            TvodItemConnections(BasicConnection(uri = "/c"), BasicConnection(uri = "/g"), BasicConnection(uri = "/l"),
                BasicConnection(uri = "/p"), BasicConnection(uri = "/s"), VideosTvodItemConnection(listOf("GET"), "/v")),
            roundTrip<TvodItemConnections>()
        )
    }

    @Test
    fun `products and subscriptions`() {
        val pro = Product("yearly", "Pro membership",
            MetadataInteractions(ProductInteractions(PurchaseInteraction(listOf("POST"), "/products/pro/purchase"))),
            "Pro", "pro_yearly", "/products/pro")
        assertEquals(pro, roundTrip<Product>())
        // The list body embeds the Product body text, so its single item must equal pro; page,
        // per_page and filtered_total are absent and stay null.
        assertEquals(
            ProductList(total = 1, paging = Paging(next = "/pl2"), data = listOf(pro)),
            roundTrip<ProductList>("""{"total": 1, "paging": {"next": "/pl2"}, "data": [${bodies[Product::class.java]}]}""")
        )

        val subscription = roundTrip<Subscription>()
        // billing is read from an empty object, so it is nulled here and only checked for presence
        // below.
        assertEquals(
            Subscription(SubscriptionRenewal("March 1", date("2026-03-01T00:00:00Z")),
                SubscriptionTrial("expired", true)),
            subscription.copy(billing = null)
        )
        assertNotNull(subscription.billing)
    }

    @Test
    fun `live events`() {
        val event = roundTrip<LiveEvent>()
        // embed, metadata and streamPrivacy come from empty objects in the body, so all three are
        // nulled on the copy and checked separately below.
        assertEquals(
            LiveEvent("rivers", "en", 12.5, listOf("safe"), date("2026-01-05T10:00:00Z"), "https://example.com/d",
                null, Video("/videos/1"), true, false, true, false, true, false, "https://example.com/live",
                listOf(Video("/videos/2")), null, date("2026-01-12T10:00:00Z"), Folder("/f/1"),
                PictureCollection("default"), "added_first", "rtmp://example.com/live", "rtmps://example.com/live",
                true, false, "Weekly", "key-1", "secret", null, "Week 1", Video("/videos/3"), "Europe/Paris",
                "Weekly show", "/live_events/5", User("/users/7")),
            event.copy(embed = null, metadata = null, streamPrivacy = null)
        )
        assertNotNull(event.embed)
        assertNotNull(event.metadata?.connections)
        assertNotNull(event.streamPrivacy)

        // With only two keys the other fields fall back to their defaults and are left out on
        // write, so the written JSON holds just time_zone and user.
        assertEquals(
            LiveEvent(timeZone = "Europe/Paris", user = User("/users/7")),
            roundTrip<LiveEvent>("""{"time_zone": "Europe/Paris", "user": {"uri": "/users/7"}}""")
        )
    }

    @Test
    fun `video files`() {
        // The size 3_000_000_000 is above Int's maximum of 2,147,483,647, so this case needs a
        // Long field.
        assertEquals(
            DownloadableVideoFile("HD 1080p", 3_000_000_000L, "2.8 GB", "abc", "https://example.com/file.mp4", 1920,
                1080, "hd", date("2026-01-02T03:04:05Z"), 29.97, "video/mp4"),
            roundTrip<DownloadableVideoFile>()
        )
        val hls = roundTrip<HlsVideoFile>()
        assertEquals(
            HlsVideoFile("https://example.com/master.m3u8", date("2026-01-02T03:04:05Z"), "https://example.com/log"),
            hls.copy(live = null)
        )
        assertNotNull(hls.live)
    }

    @Test
    fun notifications() {
        assertEquals(
            Notification(Video("/videos/1"), Comment("/comments/2"), date("2026-01-02T03:04:05Z"),
                Credit("/credits/3"), true, false, "comment", "/notifications/4", User("/users/7")),
            roundTrip<Notification>()
        )
        // Paging is filled by position here, so the four values must line up with the body's next
        // "/n3", previous "/n1", first "/n1" and last "/n3".
        assertEquals(
            NotificationList(3, 2, 1, Paging("/n3", "/n1", "/n1", "/n3"),
                listOf(Notification(rawType = "like", uri = "/notifications/5")), 3),
            roundTrip<NotificationList>()
        )
    }

    @Test
    fun teams() {
        // This body has no page, per_page or paging, so those stay null and must not appear in the
        // written JSON.
        assertEquals(TeamList(1, listOf(Team("/teams/1")), 1), roundTrip<TeamList>())
        assertEquals(
            TeamMembersConnection(2, 10, listOf("GET"), "/teams/1/members", 8),
            roundTrip<TeamMembersConnection>()
        )
        assertEquals(
            TeamPermissionList(1, 1, 25, Paging(first = "/tp1"), listOf(TeamPermission("/team_permissions/1")), 1),
            roundTrip<TeamPermissionList>()
        )
        assertEquals(
            TeamPermissionInteraction(BasicInteraction(uri = "/tp/edit"), BasicInteraction(uri = "/tp/remove")),
            roundTrip<TeamPermissionInteraction>()
        )
        assertEquals(
            TeamPermissionCurrentPermissions("/policies/viewer"),
            roundTrip<TeamPermissionCurrentPermissions>()
        )
        assertEquals(TeamToken("token-1"), roundTrip<TeamToken>())
    }

    @Test
    fun folders() {
        assertEquals(
            FolderConnections(listOf(FolderAncestorConnection(uri = "/f/1")), BasicConnection(uri = "/f/2/folders"),
                BasicConnection(uri = "/f/2/items"), BasicConnection(uri = "/f/2/members"),
                DefaultConnection(uri = "/f/1"), BasicConnection(uri = "/f/2/videos"),
                BasicConnection(uri = "/f/2/permissions")),
            roundTrip<FolderConnections>()
        )
        assertEquals(
            FolderInteractions(BasicInteraction(uri = "/f/2/videos"), AddSubfolderInteraction(uri = "/f/2/sub"),
                BasicInteraction(uri = "/f/2"), BasicInteraction(uri = "/f/2/videos/1"),
                BasicInteraction(uri = "/f/2/set"), BasicInteraction(uri = "/f/2/invite")),
            roundTrip<FolderInteractions>()
        )
    }

    @Test
    fun `cinema and categories`() {
        val item = roundTrip<ProgrammedCinemaItem>()
        assertEquals(
            ProgrammedCinemaItem(Category("/categories/art"), Channel("/channels/9"), null, "Art", "category",
                "/cinema/1", listOf(Video("/videos/1"))),
            item.copy(metadata = null)
        )
        assertNotNull(item.metadata?.connections)
        assertEquals(
            ProgrammedCinemaItemList(1, 1, 10, Paging(first = "/c1"),
                listOf(ProgrammedCinemaItem(name = "Art", uri = "/cinema/1")), 1),
            roundTrip<ProgrammedCinemaItemList>()
        )
        assertEquals(
            CategoryList(1, 1, 10, Paging(last = "/cat1"), listOf(Category("/categories/art")), 1),
            roundTrip<CategoryList>()
        )
        // ChannelConnections has no entry in bodies, so its JSON is given inline.
        assertEquals(
            ChannelConnections(BasicConnection(uri = "/ch/pu"), BasicConnection(uri = "/ch/u"),
                BasicConnection(listOf("GET"), "/ch/v")),
            roundTrip<ChannelConnections>("""{"privacy_users": {"uri": "/ch/pu"}, "users": {"uri": "/ch/u"},
                "videos": {"options": ["GET"], "uri": "/ch/v"}}""")
        )
    }

    @Test
    fun pictures() {
        assertEquals(
            Picture(720, "https://example.com/p.jpg", "https://example.com/p-play.jpg", "key-2", 1280),
            roundTrip<Picture>()
        )
        // The raw "caution" type is expected to surface as PictureType.CAUTION.
        assertEquals(PictureType.CAUTION, roundTrip<PictureCollection>("""{"type": "caution"}""").type)
    }

    @Test
    fun search() {
        assertEquals(
            SearchFacetCollection(SearchFacet("category"), SearchFacet("duration"), SearchFacet("license"),
                SearchFacet("type"), SearchFacet("uploaded"), SearchFacet("user_type")),
            roundTrip<SearchFacetCollection>()
        )
        // Only the count of options is checked, because each option is read from an empty object.
        val facet = roundTrip<SearchFacet>("""{"name": "license", "options": [{}, {}]}""")
        assertEquals(2, facet.options?.size)
    }

    @Test
    fun `publishing to other networks`() {
        // title is absent and reads as null; the destination 1234567890123 is above Int's range
        // but below 2^53, so it stays exact as a double under tree.
        assertEquals(
            PublishToFacebookPost(null, "d", 1234567890123L, "cat", true, false, true, false),
            roundTrip<PublishToFacebookPost>("""{"description": "d", "destination": 1234567890123,
                "category_id": "cat", "allow_embedding": true, "should_appear_on_news_feed": false,
                "is_secret_video": true, "allow_social_actions": false}""")
        )
        // The body's "unlisted" reaches UNLISTED through that constant's @Json name, and the same
        // name is written back.
        assertEquals(
            PublishToYouTubePost("Launch", null, listOf("a"), PublishToYouTubePrivacyType.UNLISTED, "22"),
            roundTrip<PublishToYouTubePost>("""{"title": "Launch", "tags": ["a"], "privacy": "unlisted",
                "category_id": "22"}""")
        )
        assertEquals(
            PublishToLinkedInPost(7, "Launch", "d"),
            roundTrip<PublishToLinkedInPost>("""{"page_id": 7, "title": "Launch", "description": "d"}""")
        )
        assertEquals(PublishJobAttempts(true, false, true, false), roundTrip<PublishJobAttempts>())
        assertEquals(
            PublishJobBlockers(listOf("no_page"), emptyList(), listOf("too_long"), listOf("size")),
            roundTrip<PublishJobBlockers>()
        )
    }

    @Test
    fun albums() {
        // The container is built from a single uri string and must write it as a nested "video"
        // object holding that uri.
        val json = write(RemoveVideoFromAlbumContainer("/videos/1"))
        assertEquals(tree("""{"video": {"uri": "/videos/1"}}"""), tree(json))
        assertEquals(RemoveVideoFromAlbumContainer(RemoveVideoFromAlbum("/videos/1")), read<RemoveVideoFromAlbumContainer>(json))
    }

    @Test
    fun `account and pages`() {
        assertEquals(Email("ana@example.com"), roundTrip<Email>())
        assertEquals(
            PinCodeInfo("https://example.com/activate", "https://example.com/authorize", "dev-1", 600, 5, "ABCD"),
            roundTrip<PinCodeInfo>()
        )
        assertEquals(Website("My work", "https://example.com", "Portfolio"), roundTrip<Website>())
        assertEquals(EditSession(true, false, 42, "h1", true, false, "plus"), roundTrip<EditSession>())
        assertEquals(Document("<p>Terms</p>"), roundTrip<Document>())
        assertEquals(ReviewPage(true, "https://example.com/review", "n", false), roundTrip<ReviewPage>())
        // read is used instead of roundTrip because explicit null values are not written back, so
        // the written JSON cannot match this text.
        val nullFlags =
            read<ReviewPage>("""{"active": null, "link": "https://example.com/review", "vimeo_logo": null}""")
        assertEquals(ReviewPage(link = "https://example.com/review"), nullFlags)
        // Only link survives the write, since the null flags are left out and notes was never set.
        assertEquals(tree("""{"link": "https://example.com/review"}"""), tree(write(nullFlags)))
        assertEquals(
            WatchedInteraction(true, date("2026-01-02T03:04:05Z"), listOf("PUT"), "/me/watched/1"),
            roundTrip<WatchedInteraction>()
        )
        assertEquals(
            VideoSeasonConnection(listOf("GET"), "/seasons/1/videos", "Season 1"),
            roundTrip<VideoSeasonConnection>()
        )
        // The JSON key is "watchlater" while the property is watchLater, so the round trip checks
        // that the model keeps that spelling on both read and write.
        assertEquals(
            EmbedButtons(embed = true, hd = false, watchLater = true),
            roundTrip<EmbedButtons>("""{"embed": true, "hd": false, "watchlater": true}""")
        )
        // The size 5_000_000_000 is above Int's maximum, so it must be held as a Long.
        assertEquals(
            PlatformConstraint(900, 5_000_000_000L),
            roundTrip<PlatformConstraint>("""{"duration": 900, "size": 5000000000}""")
        )
    }
}
