/*
 * Carries error flags, a message and a nullable list of StyleItem entries.
 */
package com.selranex.carhome.data

data class VinDataStyles(
    val activityId: String,
    val error: String,
    val hasError: Boolean,
    val message: String,
    val styles: List<StyleItem>?
)
