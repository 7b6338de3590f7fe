/*
 * Holds a non-null list of AnalysisVinStyle entries under the field styles.
 */
package com.selranex.carhome.data

data class AnalysisVinBody(
    val styles: List<AnalysisVinStyle>
)
