/*
 * Authentication failure for a malformed request; both constructors pass their arguments straight
 * to AuthenticationException.
 */
package net.bradenor.iotutilities.aruba.authentication.exceptions;

public class MalformedRequestException extends AuthenticationException {

    public MalformedRequestException(String errorMessage) {
        super(errorMessage);
    }

    public MalformedRequestException(String errorMessage, String detailedCause) {
        super(errorMessage, detailedCause);
    }
}
