package io.privonor.core.net;

/**
 * The message chain sent with a report.
 */
public class MessageChain {
    public final String message;

    public MessageChain(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // This returns the message itself, including when it is null.
        return message;
    }
}
