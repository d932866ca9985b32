/*
 * Pairs a verifiable future with a plain settable future, forwarding results from the first to the
 * second on the given executor. It also holds the timeout length and two atomic flags, timedOut
 * and completed, that its users can share.
 */
package com.fyber.offerwall

import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.concurrency.VerifiableSettableFuture
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean

class TimedFutureHolder(val timeoutMillis: Long, val executor: ScheduledExecutorService) {

    val verifiableResult: VerifiableSettableFuture<Boolean> = VerifiableSettableFuture.create<Boolean>()
    val result: SettableFuture<Boolean> = SettableFuture.create<Boolean>()

    val timedOut = AtomicBoolean(false)
    val completed = AtomicBoolean(false)

    init {
        FutureUtils.forward(verifiableResult, result, executor)
    }
}
