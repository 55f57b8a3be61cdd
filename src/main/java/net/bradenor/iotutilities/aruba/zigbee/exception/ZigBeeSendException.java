/*
 * Checked exception whose constructors pass their arguments unchanged to Exception, adding no
 * fields or behavior.
 */
package net.bradenor.iotutilities.aruba.zigbee.exception;

public class ZigBeeSendException extends Exception {
    public ZigBeeSendException() {
        super();
    }

    public ZigBeeSendException(String message) {
        super(message);
    }

    public ZigBeeSendException(Throwable throwable) {
        super(throwable);
    }

    public ZigBeeSendException(String message, Throwable throwable) {
        super(message, throwable);
    }

    /**
     * Standard Throwable flags: with suppression off, added suppressed exceptions are dropped, and
     * a non-writable stack trace is never filled in.
     */
    public ZigBeeSendException(String message, Throwable throwable, boolean enableSuppression, boolean writableStackTrace) {
        super(message, throwable, enableSuppression, writableStackTrace);
    }
}
