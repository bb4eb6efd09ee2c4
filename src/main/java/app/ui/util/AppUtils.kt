/*
 * Collects stateless helpers for ads, connectivity, the Play Store, sharing, toasts and confirm
 * dialogs; each call works only on the context it is given.
 */
package app.ui.util

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

object AppUtils {
    const val STORE_URL = "https://play.google.com/store/apps/details?id="

    val helper: AppUtils
        get() = this

    /**
     * Shows the banner only to users who are online and have not bought the premium version.
     */
    fun loadBanner(context: Context, adView: AdView) {
        // The premium flag is read on every call, so a purchase takes effect at the next load.
        if (isNetworkAvailable(context) && !AppPreferences(context).isPremium()) {
            adView.visibility = View.VISIBLE
            adView.loadAd(AdRequest.Builder().build())
        } else {
            // GONE also frees the banner's space in the layout.
            adView.visibility = View.GONE
        }
    }

    /**
     * Uses the system resources, so the value is the device display height in pixels and is
     * unrelated to any window.
     */
    fun getScreenHeight() = Resources.getSystem().displayMetrics.heightPixels

    fun showErrorToast(e: Throwable, context: Context) {
        Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
    }

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // When there is no active network the call gives null, which counts as offline.
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun rateApp(context: Context) = openUrl(context, STORE_URL + context.packageName)

    /**
     * The query is the package name up to its last dot, so a.b.c searches for a.b.
     */
    fun openMoreApps(context: Context) = openUrl(context, "https://play.google.com/store/search?q=" + context.packageName.substringBeforeLast('.') + "&c=apps")

    fun shareApp(context: Context) = shareText(context, STORE_URL + context.packageName)

    fun shareText(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, null))
    }

    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * A null context throws at once rather than returning false.
     */
    fun isPackageInstalled(context: Context?, packageName: String) = try {
        context!!.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    fun showConfirmDialog(context: Context?, message: String, listener: DialogInterface.OnClickListener) {
        // Cancel has no listener, so it only closes the dialog.
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, listener)
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
