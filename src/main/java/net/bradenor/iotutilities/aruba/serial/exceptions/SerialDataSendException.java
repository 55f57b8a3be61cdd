/*
 * Represents a failure to send serial data as a checked exception, optionally tied to the MAC of
 * the intended receiver. Its display text is the plain exception message, with no resource lookup.
 */
package net.bradenor.iotutilities.aruba.serial.exceptions;

import android.content.Context;

public class SerialDataSendException extends SerialDataException
{
    private final String receiverMac;

    public SerialDataSendException(String message)
    {
        super(message);
        // This is the only constructor without a receiver argument, and it leaves receiverMac
        // null, so callers of getReceiverMac must handle null.
        this.receiverMac = null;
    }

    public SerialDataSendException(String message, String receiverMac)
    {
        super(message);
        this.receiverMac = receiverMac;
    }

    public SerialDataSendException(Throwable cause, String receiverMac)
    {
        super(cause);
        this.receiverMac = receiverMac;
    }

    public SerialDataSendException(String message, Throwable cause, String receiverMac)
    {
        super(message, cause);
        this.receiverMac = receiverMac;
    }

    public SerialDataSendException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace, String receiverMac)
    {
        super(message, cause, enableSuppression, writableStackTrace);
        this.receiverMac = receiverMac;
    }

    @Override
    public String getFormattedErrorMessage(Context context)
    {
        // The context is unused and the raw message is returned. For the cause-only constructor,
        // this is the cause's toString().
        return this.getMessage();
    }

    public String getReceiverMac()
    {
        return receiverMac;
    }
}
