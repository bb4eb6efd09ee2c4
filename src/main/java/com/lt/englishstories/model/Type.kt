/*
 * Mutable id and name pair; Serializable, so instances can pass through Java serialization.
 */
package com.lt.englishstories.model

data class Type (
    var id: Int,
    var name : String
)
    : java.io.Serializable{

}
