package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The interactions of a folder.
 *
 * @property addRemoveVideos The interaction to add videos to the folder or remove them.
 * @property addSubfolder The interaction to add a subfolder.
 * @property delete The interaction to delete the folder.
 * @property deleteVideo The interaction to delete a video of the folder.
 * @property editSettings The interaction to edit the folder's settings.
 * @property invite The interaction to invite someone to the folder.
 */
@JsonClass(generateAdapter = true)
data class FolderInteractions(
    @Json(name = "edit")
    val addRemoveVideos: BasicInteraction? = null,

    @Json(name = "add_subfolder")
    val addSubfolder: AddSubfolderInteraction? = null,

    @Json(name = "delete")
    val delete: BasicInteraction? = null,

    @Json(name = "delete_video")
    val deleteVideo: BasicInteraction? = null,

    @Json(name = "edit_settings")
    val editSettings: BasicInteraction? = null,

    @Json(name = "invite")
    val invite: BasicInteraction? = null
)
