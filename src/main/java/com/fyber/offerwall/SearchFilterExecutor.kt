package com.fyber.offerwall

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

fun interface FilterCallback {
    fun onFiltered(results: List<String>)
}

/**
 * Hands the search results to the main thread.
 */
class SearchResultCallback(private val onResults: (List<String>) -> Unit) : FilterCallback {
    private val main = Handler(Looper.getMainLooper())

    override fun onFiltered(results: List<String>) {
        // Posting keeps results on the main thread even when filtering ran on a worker.
        main.post { onResults(results) }
    }
}

/**
 * Filters the items containing the search text, ignoring case, on its executor.
 */
class SearchFilterExecutor(private val items: List<String>, private val executor: Executor) {
    fun execute(text: String, callback: FilterCallback) {
        // The text is trimmed once per item; a blank text matches every item.
        executor.execute { callback.onFiltered(items.filter { it.contains(text.trim(), ignoreCase = true) }) }
    }
}
