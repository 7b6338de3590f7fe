/*
 * Generic wrapper that pairs state and message Strings with a content payload of any type T.
 */
package com.selranex.carhome.data

data class TResponse<T>(
    val state: String,
    val message: String,
    val content: T
)
