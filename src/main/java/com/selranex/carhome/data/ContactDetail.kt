/*
 * Immutable value holder for one contact's full record; every field except ID may be null.
 */
package com.selranex.carhome.data

data class ContactDetail(val ID: Int, val Dept: String?, val Area: String?, val Name: String?, val Post: String?,
                         val Tel: String?, val Sex: Int?, val WorkContent: String?, val Order: Int?,
                         val AgentName: String?, val TouXiang: String?,
                         val WXNum: String?, val Email: String?)
