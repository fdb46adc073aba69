package com.valrebex.networking2

/**
 * The heartbeat of a live video file.
 */
class LiveHeartbeat
