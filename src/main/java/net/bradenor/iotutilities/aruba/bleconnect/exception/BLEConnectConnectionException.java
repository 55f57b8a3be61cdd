/*
 * Checked exception for BLE-Connect connection failures.
 */
package net.bradenor.iotutilities.aruba.bleconnect.exception;

public class BLEConnectConnectionException extends Exception {

    public BLEConnectConnectionException() { }

    /**
     * Only this constructor adds a prefix, so the message timeout becomes Failed to connect:
     * timeout. The other constructors pass message and cause through unchanged.
     */
    public BLEConnectConnectionException(String message) {
        super("Failed to connect: " + message);
    }

    public BLEConnectConnectionException(String message, Throwable cause) {
        super(message, cause);
    }

    public BLEConnectConnectionException(Throwable cause) {
        super(cause);
    }

    protected BLEConnectConnectionException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
