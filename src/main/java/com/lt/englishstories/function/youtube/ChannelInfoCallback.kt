/*
 * Handles the result of the playlists request that ChannelBottomSheetFragment starts, and hides
 * the progress dialog on every path. For a successful response, the body text is parsed as JSON
 * and its "items" array is converted by Gson into PlayListEntity objects, which go to
 * addPlayLists. A non-successful status only closes the dialog; a thrown error also shows an error
 * toast.
 */
package com.lt.englishstories.function.youtube

import app.ui.util.AppUtils
import app.ui.util.ProgressDialogUtil
import app.network.Callback
import com.google.gson.Gson
import com.lt.englishstories.function.youtube.model.PlayListEntity
import retrofit2.Response
import okhttp3.ResponseBody
import org.json.JSONObject

internal class ChannelInfoCallback(private val fragment: ChannelBottomSheetFragment) : Callback<Response<ResponseBody>> {
    override fun onSuccess(response: Response<ResponseBody>) {
        ProgressDialogUtil.hideProgressDialog()
        if (response.isSuccessful) {
            val jsonText = response.body()!!.string()
            val `object` = JSONObject(jsonText)
            val lists = Gson().fromJson<List<PlayListEntity>>(`object`.get("items").toString(), PlayListEntityListType().type)
            fragment.addPlayLists(lists)
        }
    }

    override fun onFailure(e: Throwable) {
        ProgressDialogUtil.hideProgressDialog()
        AppUtils.helper.showErrorToast(e, fragment.requireActivity())
    }

}
