/*
 * Wraps exactly one non-null VinData value under the property Data.
 */
package com.selranex.carhome.data

data class DataVinData(val Data: VinData)
