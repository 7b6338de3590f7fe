/*
 * One visit: target name, integer purpose, and a date kept as text.
 */
package com.selranex.carhome.data

data class DealerVisitListItem(val VisitTargetName: String, val VisitPurpose: Int, val VisitDate: String)
