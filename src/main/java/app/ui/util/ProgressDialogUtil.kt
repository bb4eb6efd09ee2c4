/*
 * Keeps at most one shared loading dialog; showing a new one dismisses the previous one, and
 * hiding twice is harmless.
 */
package app.ui.util

import android.app.ProgressDialog
import android.content.Context

object ProgressDialogUtil {
    private var dialog: ProgressDialog? = null

    fun setProgressDialog(context: Context) {
        hideProgressDialog()
        dialog = ProgressDialog.show(context, null, "Loading...", true)
    }

    fun hideProgressDialog() {
        dialog?.dismiss()
        dialog = null
    }
}
