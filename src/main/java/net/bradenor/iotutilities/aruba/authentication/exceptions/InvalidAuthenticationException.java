/*
 * Authentication failure type that passes its message and optional detailed cause unchanged to
 * AuthenticationException.
 */
package net.bradenor.iotutilities.aruba.authentication.exceptions;

public class InvalidAuthenticationException extends AuthenticationException {

    public InvalidAuthenticationException(String errorMessage) {
        super(errorMessage);
    }

    public InvalidAuthenticationException(String errorMessage, String detailedCause) {
        super(errorMessage, detailedCause);
    }
}
