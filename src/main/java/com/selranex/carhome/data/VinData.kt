/*
 * Holds a code, body and info as three non-null strings.
 */
package com.selranex.carhome.data

data class VinData(
    val code: String,
    val body: String,
    val info: String
)
