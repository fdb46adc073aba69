package com.valrebex.networking2

/**
 * When and where an on demand item was published.
 */
class Publish
