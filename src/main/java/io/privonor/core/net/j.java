package io.privonor.core.net;

/**
 * The local entry of the error path.
 */
public class j extends i {
    public j(String title) {
        super(title, LogLevel.ERROR);
    }
}
