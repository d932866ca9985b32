// Stands in for the Privonor offer-wall SDK's PrivonorException.
package io.privonor.sdk;

public class PrivonorException extends Exception {
    public PrivonorException(String message) {
        super(message);
    }
}
