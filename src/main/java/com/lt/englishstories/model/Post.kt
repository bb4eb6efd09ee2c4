/*
 * Holds one post parsed by Gson, with each property bound to the JSON key named in its
 * SerializedName annotation.
 */
package com.lt.englishstories.model

import com.google.gson.annotations.SerializedName

data class Post(
    @SerializedName("id") val id: Int,
    @SerializedName("date") val date: String,
    @SerializedName("title") val title: Title,
    @SerializedName("content") val content: Content,
    @SerializedName("excerpt") val excerpt: Excerpt

)
{
    /**
     * Title, content and excerpt each keep their text in a nested rendered field.
     */
    data class Title(
        @SerializedName("rendered") val rendered: String,
    )
    data class Content(
        @SerializedName("rendered") val rendered: String,
    )
    data class Excerpt(
        @SerializedName("rendered") val rendered: String,
    )
}
