/*
 * Sends GET requests for full URLs through one lazily built Retrofit service, and delivers the
 * results through Callback on the main thread, tied to a CompositeDisposable that the caller owns.
 */
package app.network

import app.constants.ApiUrls
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.http.GET
import retrofit2.http.Url

object ApiClient {
    interface ServicesApi {
        @GET
        fun getBodyFromUrl(@Url url: String): Observable<Response<ResponseBody>>
    }

    val servicesApi: ServicesApi by lazy {
        Retrofit.Builder()
            .baseUrl(ApiUrls.baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ServicesApi::class.java)
    }

    /**
     * Runs the request on the io thread and hands the result to the callback on the main thread.
     * Disposing the composite drops the callback.
     */
    fun <T> enqueue(observable: Observable<T>, compositeDisposable: CompositeDisposable, callback: Callback<T>) {
        compositeDisposable.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ callback.onSuccess(it) }, { callback.onFailure(it) })
        )
    }
}
