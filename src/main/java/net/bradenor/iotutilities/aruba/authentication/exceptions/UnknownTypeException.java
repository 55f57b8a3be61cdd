/*
 * Authentication failure for an unknown type, passing message and optional detailed cause to
 * AuthenticationException.
 */
package net.bradenor.iotutilities.aruba.authentication.exceptions;

public class UnknownTypeException extends AuthenticationException {

    public UnknownTypeException(String errorMessage) {
        super(errorMessage);
    }

    public UnknownTypeException(String errorMessage, String detailedCause) {
        super(errorMessage, detailedCause);
    }
}
