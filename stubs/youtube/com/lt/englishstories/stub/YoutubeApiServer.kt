// Local replacement of the YouTube Data API v3 for the tests and the start,
// answering from a JSON data file.
package com.lt.englishstories.stub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.net.InetAddress

class YoutubeApiServer {

    private val server = MockWebServer()
    private lateinit var data: JsonObject

    fun start(): String {
        val path = System.getProperty("youtube.data", "stubs/youtube/youtube-data.json")
        data = File(path).reader(Charsets.UTF_8).use { JsonParser.parseReader(it).asJsonObject }
        server.setDispatcher(ApiDispatcher())
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return server.url("/youtube/v3/").toString()
    }

    fun shutdown() {
        server.shutdown()
    }

    private inner class ApiDispatcher : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse {
            val url = request.requestUrl ?: return error(400, "Bad request")
            val path = url.encodedPath().removePrefix("/youtube/v3/").trimEnd('/')
            // Unlike the YouTube Data API, this ignores the part parameter and returns every match
            // in one response, with no paging or pageInfo.
            val (kind, items) = when (path) {
                "channels" -> "youtube#channelListResponse" to channels(url.queryParameter("id"))
                "playlists" -> "youtube#playlistListResponse" to playlists(url.queryParameter("channelId"))
                "playlistItems" -> "youtube#playlistItemListResponse" to playlistItems(url.queryParameter("playlistId"))
                else -> return error(404, "Not found: ${url.encodedPath()}")
            }
            // Any non-empty key is accepted, where the real API rejects an invalid key; an unknown
            // path answers 404 before the key is checked.
            if (url.queryParameter("key").isNullOrEmpty()) {
                return error(400, "Required parameter: key")
            }
            val body = JsonObject()
            body.addProperty("kind", kind)
            body.add("items", items)
            return json(200, body)
        }
    }

    private fun array(name: String): List<JsonObject> =
        data.getAsJsonArray(name)?.map { it.asJsonObject } ?: emptyList()

    private fun snippet(item: JsonObject, field: String): String? =
        item.getAsJsonObject("snippet")?.get(field)?.asString

    private fun channels(ids: String?): JsonArray {
        val result = JsonArray()
        val all = array("channels")
        ids.orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }.forEach { id ->
            all.firstOrNull { it.get("id")?.asString == id }?.let { result.add(it) }
        }
        return result
    }

    private fun playlists(channelId: String?): JsonArray {
        val result = JsonArray()
        val items = array("playlistItems")
        array("playlists").filter { snippet(it, "channelId") == channelId }.forEach { playlist ->
            val copy = playlist.deepCopy()
            val id = playlist.get("id")?.asString
            val details = JsonObject()
            // contentDetails is always added here, whereas the API returns it only when part asks
            // for it.
            details.addProperty("itemCount", items.count { snippet(it, "playlistId") == id })
            copy.add("contentDetails", details)
            result.add(copy)
        }
        return result
    }

    private fun playlistItems(playlistId: String?): JsonArray {
        val result = JsonArray()
        array("playlistItems").filter { snippet(it, "playlistId") == playlistId }.forEach { result.add(it) }
        return result
    }

    private fun error(code: Int, message: String): MockResponse {
        val error = JsonObject()
        error.addProperty("code", code)
        error.addProperty("message", message)
        val body = JsonObject()
        body.add("error", error)
        return json(code, body)
    }

    private fun json(code: Int, body: JsonObject): MockResponse =
        MockResponse()
            .setResponseCode(code)
            .setHeader("Content-Type", "application/json; charset=UTF-8")
            .setBody(body.toString())
}
