/*
 * Holds a nullable name and a mutable checked state that defaults to false; because checked is a
 * constructor property, changing it changes equals and hashCode.
 */
package com.selranex.carhome.data

data class CarTypeItem(val name: String?,var checked:Boolean=false) {


}
