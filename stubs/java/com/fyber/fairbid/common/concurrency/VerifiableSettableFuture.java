// Stands in for the mediation SDK's verifiable settable future (a SettableFuture whose result is checked by its holder).
package com.fyber.fairbid.common.concurrency;

public class VerifiableSettableFuture<V> extends SettableFuture<V> {

    public static <V> VerifiableSettableFuture<V> create() {
        return new VerifiableSettableFuture<>();
    }
}
