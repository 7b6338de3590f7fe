/*
 * Immutable record of one employee's details; as a data class it gets value-based equality,
 * hashing and copy.
 */
package com.selranex.carhome.data

data class Employeecookie (
    val Tel: String,
    val Type: String,
    val Name: String,
    val Id: Int,
    val AgentName: String,
    val railStr: String,
    val isCheckUser: String,
    val isCXH: String,
    val OnWatch: Int
)
