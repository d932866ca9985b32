package io.privonor.core.net;

/**
 * The message chain sent with a report.
 */
public class i0 {
    public final String a;

    public i0(String message) {
        a = message;
    }

    @Override
    public String toString() {
        return a;
    }
}
