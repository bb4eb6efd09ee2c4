/*
 * These TypeToken subclasses keep the list element type, which erasure drops, so Gson can build
 * typed lists of channels, playlists and videos.
 */
package com.lt.englishstories.function.youtube

import com.google.gson.reflect.TypeToken
import com.lt.englishstories.function.youtube.model.ChannelEntity
import com.lt.englishstories.function.youtube.model.PlayListEntity
import com.lt.englishstories.function.youtube.model.VideoEntity

class ChannelListTypeToken : TypeToken<List<ChannelEntity>>()

class PlayListEntityListType : TypeToken<List<PlayListEntity>>()

class VideoListTypeToken : TypeToken<List<VideoEntity>>()
