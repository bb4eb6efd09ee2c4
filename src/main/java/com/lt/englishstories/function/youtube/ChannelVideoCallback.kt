/*
 * Handles the reply to the channel request from ChannelVideoActivity, hiding the progress dialog
 * on every path. A successful body is parsed and shown, a thrown failure becomes an error toast,
 * and a response with an unsuccessful status only hides the dialog. The activity passes in the
 * element type so that Gson can build a typed list.
 */
package com.lt.englishstories.function.youtube

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lt.englishstories.R
import com.lt.englishstories.function.youtube.adapter.ChannelListAdapter
import com.lt.englishstories.function.youtube.model.ChannelEntity
import app.ui.util.AppUtils
import app.ui.util.ProgressDialogUtil
import app.network.Callback
import retrofit2.Response
import java.lang.reflect.Type
import okhttp3.ResponseBody
import org.json.JSONObject

class ChannelVideoCallback(private val activity:ChannelVideoActivity, private val type: Type) : Callback<Response<ResponseBody>> {

    override fun onSuccess(response: Response<ResponseBody>) {
        ProgressDialogUtil.hideProgressDialog()
        if (response.isSuccessful) {
            val bodyItems = response.body()!!.string()
            val jsonItem = JSONObject(bodyItems)
            // The body is read as a JSON object, and only its items array is serialized again and
            // given to Gson with the supplied type.
            val item: List<ChannelEntity> = Gson().fromJson(jsonItem["items"].toString(), type)
            activity.channelEntities =item
            activity.findViewById<RecyclerView>(R.id.rcv_list_channel).adapter = ChannelListAdapter(activity.channelEntities, activity)
        }
    }

    override fun onFailure(e: Throwable) {
        ProgressDialogUtil.hideProgressDialog()
        AppUtils.showErrorToast(e, activity)
    }
}
