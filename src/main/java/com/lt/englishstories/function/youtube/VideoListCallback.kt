/*
 * Handles the playlist reply for ListVideoActivity, hiding the progress dialog first on every
 * path. On success the items array of the body is parsed by Gson into VideoEntity objects through
 * VideoListTypeToken, stored in activity.videos and wrapped in a new VideoAdapter. A response with
 * an unsuccessful status shows the default error message, and a thrown failure goes to
 * AppUtils.showErrorToast.
 */
package com.lt.englishstories.function.youtube

import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lt.englishstories.R
import com.lt.englishstories.function.youtube.adapter.VideoAdapter
import com.lt.englishstories.function.youtube.model.VideoEntity
import app.ui.util.AppUtils
import app.ui.util.ProgressDialogUtil
import app.network.Callback
import retrofit2.Response
import okhttp3.ResponseBody
import org.json.JSONObject

class VideoListCallback(private val activity: ListVideoActivity) : Callback<Response<ResponseBody>> {

    override fun onSuccess(response: Response<ResponseBody>) {
        ProgressDialogUtil.hideProgressDialog()
        if (response.isSuccessful) {
            val bodyItems = response.body()!!.string()
            val jsonItem = JSONObject(bodyItems)
            val itemsType = VideoListTypeToken().type
            val item: List<VideoEntity> = Gson().fromJson(jsonItem["items"].toString(), itemsType)
            // This is assigned before the adapter is built, so onItemClick indexes the same list
            // that the adapter displays.
            activity.videos = item
            val adapter = VideoAdapter(activity.videos,activity)
            activity.findViewById<RecyclerView>(R.id.listView).adapter =adapter
        } else {
            Toast.makeText(activity, activity.getStringById(R.string.msg_error_default), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFailure(e: Throwable) {
        ProgressDialogUtil.hideProgressDialog()
        AppUtils.showErrorToast(e, activity)
    }
}
