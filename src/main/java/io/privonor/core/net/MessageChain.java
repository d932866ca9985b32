package io.privonor.core.net;

/**
 * The message chain sent with a report.
 */
public class MessageChain {
    public final String a;

    public MessageChain(String message) {
        a = message;
    }

    @Override
    public String toString() {
        return a;
    }
}
