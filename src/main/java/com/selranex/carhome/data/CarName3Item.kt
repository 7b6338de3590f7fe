/*
 * Record of five non-null strings, so msrp and styleYear are held as text, not numbers.
 */
package com.selranex.carhome.data

data class CarName3Item(
    val styleYear: String,
    val styleId: String,
    val msrp: String,
    val styleFullName: String,
    val styleName: String
)
