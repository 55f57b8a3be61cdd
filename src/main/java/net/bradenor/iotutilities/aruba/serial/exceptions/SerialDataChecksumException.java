/*
 * Represents a serial data checksum mismatch as a checked exception that keeps both the expected
 * and the received checksum byte. Each constructor passes the standard Exception arguments up to
 * SerialDataException and then stores the two bytes, so every instance carries them whatever the
 * message or cause. getFormattedErrorMessage turns the message and both bytes into a localized
 * string for display.
 */
package net.bradenor.iotutilities.aruba.serial.exceptions;

import android.content.Context;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.utils.NorthboundUtils;

public class SerialDataChecksumException extends SerialDataException
{
    /**
     * Both checksum bytes are final and set only in the constructors, so the getters always return
     * the values given at construction.
     */
    private final byte expectedChecksum;
    private final byte actualChecksum;

    public SerialDataChecksumException(byte expectedChecksum, byte actualChecksum)
    {
        super();

        this.expectedChecksum = expectedChecksum;
        this.actualChecksum = actualChecksum;
    }

    public SerialDataChecksumException(String message, byte expectedChecksum, byte actualChecksum)
    {
        super(message);

        this.expectedChecksum = expectedChecksum;
        this.actualChecksum = actualChecksum;
    }

    public SerialDataChecksumException(Throwable cause, byte expectedChecksum, byte actualChecksum)
    {
        super(cause);

        this.expectedChecksum = expectedChecksum;
        this.actualChecksum = actualChecksum;
    }

    public SerialDataChecksumException(String message, Throwable cause, byte expectedChecksum, byte actualChecksum)
    {
        super(message, cause);

        this.expectedChecksum = expectedChecksum;
        this.actualChecksum = actualChecksum;
    }

    public SerialDataChecksumException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace, byte expectedChecksum, byte actualChecksum)
    {
        super(message, cause, enableSuppression, writableStackTrace);

        this.expectedChecksum = expectedChecksum;
        this.actualChecksum = actualChecksum;
    }

    @Override
    public String getFormattedErrorMessage(Context context)
    {
        // Each byte is wrapped in a one-element array so the byte-array hex helper can be reused,
        // and the result is upper-cased. The format arguments go in this order: message, expected,
        // actual. getMessage() is null for the no-argument constructor, and for the cause-only
        // constructor it is the cause's toString().
        return context.getString(R.string.fragments_server_serialdata_view_item_error_checksum, getMessage(), NorthboundUtils.convertByteToHex(new byte[]{expectedChecksum}).toUpperCase(), NorthboundUtils.convertByteToHex(new byte[]{actualChecksum}).toUpperCase());
    }

    public byte getExpectedChecksum()
    {
        return expectedChecksum;
    }

    public byte getActualChecksum()
    {
        return actualChecksum;
    }
}
