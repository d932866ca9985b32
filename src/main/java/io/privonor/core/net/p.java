package io.privonor.core.net;

/**
 * An INFO entry.
 */
public class p extends i {
    public p(String title) {
        super(title, LogLevel.INFO);
    }
}
