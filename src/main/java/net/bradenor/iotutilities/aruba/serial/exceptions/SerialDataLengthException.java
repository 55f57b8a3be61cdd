/*
 * Represents a serial data length mismatch as a checked exception holding the expected and the
 * actual length as ints. Each constructor forwards the standard Exception arguments to
 * SerialDataException and then stores both lengths. getFormattedErrorMessage renders them through
 * a string resource.
 */
package net.bradenor.iotutilities.aruba.serial.exceptions;

import android.content.Context;

import net.bradenor.iotutilities.R;

public class SerialDataLengthException extends SerialDataException
{
    /**
     * Final fields set once per constructor; nothing here checks that the values are non-negative
     * or that they differ.
     */
    private final int expectedLength;
    private final int actualLength;

    public SerialDataLengthException(int expectedLength, int actualLength)
    {
        super();

        this.expectedLength = expectedLength;
        this.actualLength = actualLength;
    }

    public SerialDataLengthException(String message, int expectedLength, int actualLength)
    {
        super(message);

        this.expectedLength = expectedLength;
        this.actualLength = actualLength;
    }

    public SerialDataLengthException(Throwable cause, int expectedLength, int actualLength)
    {
        super(cause);

        this.expectedLength = expectedLength;
        this.actualLength = actualLength;
    }

    public SerialDataLengthException(String message, Throwable cause, int expectedLength, int actualLength)
    {
        super(message, cause);

        this.expectedLength = expectedLength;
        this.actualLength = actualLength;
    }

    public SerialDataLengthException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace, int expectedLength, int actualLength)
    {
        super(message, cause, enableSuppression, writableStackTrace);

        this.expectedLength = expectedLength;
        this.actualLength = actualLength;
    }

    @Override
    public String getFormattedErrorMessage(Context context)
    {
        // Unlike the checksum variant, the exception message is not passed to the format; only the
        // two ints are, in the order expected then actual. For example, expected 10 and actual 7
        // fill the resource's first and second placeholders with 10 and 7.
        return context.getString(R.string.fragments_server_serialdata_view_item_error_length, expectedLength, actualLength);
    }

    public int getExpectedLength()
    {
        return expectedLength;
    }

    public int getActualLength()
    {
        return actualLength;
    }
}
