package com.valrebex.networking2.common

import java.util.Date

/**
 * A video file whose playback is logged.
 */
interface LoggingVideoFile {

    /**
     * The link to the file.
     */
    val link: String?

    /**
     * The time at which [link] expires.
     */
    val linkExpirationTime: Date?

    /**
     * The link to which playback is logged.
     */
    val log: String?
}
