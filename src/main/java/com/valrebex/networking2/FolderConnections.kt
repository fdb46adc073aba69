package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The connections of a folder.
 *
 * @property ancestorPath The folders that hold this folder, nearest first.
 * @property folders Connection to the folder's subfolders.
 * @property items Connection to the folder's items.
 * @property teamMembers Connection to the team members who can see the folder.
 * @property parentFolder Connection to the folder that holds this folder.
 * @property videos Connection to the folder's videos.
 * @property teamPermissions Connection to the folder's team permissions.
 */
@JsonClass(generateAdapter = true)
data class FolderConnections(
    @Json(name = "ancestor_path")
    val ancestorPath: List<FolderAncestorConnection>? = null,

    @Json(name = "folders")
    val folders: BasicConnection? = null,

    @Json(name = "items")
    val items: BasicConnection? = null,

    @Json(name = "team_members")
    val teamMembers: BasicConnection? = null,

    @Json(name = "parent_folder")
    val parentFolder: DefaultConnection? = null,

    @Json(name = "videos")
    val videos: BasicConnection? = null,

    @Json(name = "team_permissions")
    val teamPermissions: BasicConnection? = null
)
