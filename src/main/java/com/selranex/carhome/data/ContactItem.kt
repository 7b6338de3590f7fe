/*
 * Shorter contact record: non-null ID plus nullable dept, Name and Tel.
 */
package com.selranex.carhome.data

data class ContactItem(val ID: Int, val dept: String?, val Name: String?, val Tel: String?)
