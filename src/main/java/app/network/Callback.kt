/*
 * Receives one result or one error from ApiClient.enqueue on the main thread.
 */
package app.network

interface Callback<T> {
    fun onSuccess(response: T)

    fun onFailure(e: Throwable)
}
