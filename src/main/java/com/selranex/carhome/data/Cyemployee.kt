/*
 * Holds one employee record as an immutable value; the data class derives equals, hashCode,
 * toString and copy from all 23 constructor properties, and each non-null property must be
 * supplied on construction.
 */
package com.selranex.carhome.data

data class Cyemployee(
    val Id: Int,
    val Name: String,
    val Tel: String,
    val DeptID: Int,
    val Power: String,
    val PowerName: String,
    val userpwd: String,
    val Email: String,
    val AgentName: String,
    val AgentCItyID: String,
    val AgentCItyName: String,
    val DutyID: Int,
    val User_LevID: Int,
    val User_IsBean: Int,
    val User_BeanSal: Int,
    val User_IDCard: String,
    val User_AreaID: Int,
    val User_Area: String,
    val User_Address: String,
    val CHStatus: Int,
    val IsVehicle: Int,
    val OnWatch: Int,
    val AreaMoneyStatus: Int
)
