/*
 * Abstract checked base for serial data errors. It mirrors Exception's five constructors, and each
 * subclass must supply a display text, so callers can show any serial data failure through one
 * Context-based call.
 */
package net.bradenor.iotutilities.aruba.serial.exceptions;

import android.content.Context;

public abstract class SerialDataException extends Exception
{
    public SerialDataException()
    {
        super();
    }

    public SerialDataException(String message)
    {
        super(message);
    }

    public SerialDataException(Throwable cause)
    {
        super(cause);
    }

    public SerialDataException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public SerialDataException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace)
    {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    /**
     * Context is passed so subclasses can resolve localized string resources; the send variant
     * ignores it.
     */
    public abstract String getFormattedErrorMessage(Context context);
}
