package io.privonor.core.net;

/**
 * A DEBUG entry.
 */
public class h extends i {
    public h(String title) {
        super(title, LogLevel.DEBUG);
    }
}
