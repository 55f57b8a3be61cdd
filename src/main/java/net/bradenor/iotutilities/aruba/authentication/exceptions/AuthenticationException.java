/*
 * Checked exception base for authentication failures, carrying a message and an optional detailed
 * cause string that stays null when only the message is given.
 */
package net.bradenor.iotutilities.aruba.authentication.exceptions;

public abstract class AuthenticationException extends Exception {

    private final String detailedCause;

    public AuthenticationException(String errorMessage) {
        super(errorMessage);
        this.detailedCause = null;
    }

    public AuthenticationException(String errorMessage, String detailedCause) {
        super(errorMessage);
        this.detailedCause = detailedCause;
    }

    public String getDetailedCause() {
        return detailedCause;
    }
}
