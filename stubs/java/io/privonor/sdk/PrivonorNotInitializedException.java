// Stands in for the Privonor offer-wall SDK's PrivonorNotInitializedException.
package io.privonor.sdk;

public class PrivonorNotInitializedException extends PrivonorException {
    public PrivonorNotInitializedException() {
        super("Privonor is not initialized");
    }
}
