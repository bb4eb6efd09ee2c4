/*
 * Mutable story record; Serializable, so instances can pass through Java serialization.
 */
package com.lt.englishstories.model

data class Story (
    var id: Int,
    var typeId: Int,
    var subId:Int,
    var name : String,
    var content: String,
    var status: Int
)
    : java.io.Serializable{

}
