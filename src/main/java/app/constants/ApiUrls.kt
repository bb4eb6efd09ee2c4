/*
 * Builds the YouTube Data API request URLs; baseUrl is read from the system property on every
 * access, so each template follows a property that is set or cleared at run time.
 */
package app.constants

/**
 * The YouTube Data API v3 requests, as MessageFormat templates. The system property
 * youtube.api.url points them at another server.
 */
object ApiUrls {
    /**
     * The default ends in a slash, which the appended paths rely on.
     */
    val baseUrl: String
        get() = System.getProperty("youtube.api.url", "https://www.googleapis.com/youtube/v3/")

    // {0} the comma separated channel ids, {1} the key
    val channelsUrl: String
        get() = baseUrl + "channels?part=snippet,statistics,brandingSettings&id={0}&key={1}"

    // {0} the channel id, {1} the key
    val playlistsUrl: String
        get() = baseUrl + "playlists?part=snippet,contentDetails&maxResults=50&channelId={0}&key={1}"

    // {0} the key, {1} the playlist id
    val playlistItemsUrl: String
        get() = baseUrl + "playlistItems?part=snippet&maxResults=50&key={0}&playlistId={1}"
}
