package com.fyber.offerwall

import android.os.Handler
import android.os.Looper
import com.fyber.fairbid.common.concurrency.SettableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

object FutureUtils {

    /**
     * Runs [onComplete] on the main thread once the future completes.
     */
    abstract class Listener<V>(future: SettableFuture<V>) {
        init {
            val main = Handler(Looper.getMainLooper())
            // A Throwable that is not an Exception is wrapped in ExecutionException; a null error
            // stays null.
            future.addListener({ result, error ->
                onComplete(result, error as? Exception ?: error?.let { ExecutionException(it) })
            }, Executor { main.post(it) })
        }

        abstract fun onComplete(result: V?, error: Exception?)
    }

    /**
     * Sets whatever completes the source on the target, on the executor.
     */
    @JvmStatic
    fun <V> forward(source: SettableFuture<V>, target: SettableFuture<V>, executor: Executor) {
        // The error wins: when it is set, the result is ignored and the target fails with it.
        source.addListener({ result, error ->
            if (error != null) target.setException(error) else target.set(result)
        }, executor)
    }
}
