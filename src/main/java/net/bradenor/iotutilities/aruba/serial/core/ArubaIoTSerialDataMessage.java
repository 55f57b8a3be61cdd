/*
 * Base class for serial data messages, adding an identifier, metadata and an optional failure to
 * the shared message fields. Subclasses supply the identifier, the payload bytes and the USB
 * device identifier.
 */
package net.bradenor.iotutilities.aruba.serial.core;

import java.util.Date;
import java.util.Objects;

import net.bradenor.iotutilities.aruba.core.ArubaIoTMessage;
import net.bradenor.iotutilities.aruba.core.ArubaIoTMetaData;
import net.bradenor.iotutilities.aruba.serial.exceptions.SerialDataException;

public abstract class ArubaIoTSerialDataMessage extends ArubaIoTMessage {

    protected final String identifier;
    protected final ArubaIoTMetaData metaData;
    protected SerialDataException failedException;

    public ArubaIoTSerialDataMessage(String clientIP, Date receivedAt, ArubaIoTMetaData metaData) {
        super(clientIP, receivedAt);

        // generateIdentifier runs inside this constructor, before any subclass constructor assigns
        // its own fields, so overrides must not read them.
        this.identifier = this.generateIdentifier();
        this.metaData = metaData;
    }

    /**
     * Keeps the original's identifier instead of generating a new one, and shares its metadata and
     * failure references.
     */
    public ArubaIoTSerialDataMessage(ArubaIoTSerialDataMessage original) {
        super(original);

        this.identifier = original.identifier;
        this.metaData = original.metaData;
        this.failedException = original.failedException;
    }

    public String getIdentifier() {
        return this.identifier;
    }

    /**
     * A message counts as failed exactly when setFailed was last given a non-null exception;
     * passing null clears the failure.
     */
    public boolean hasFailed() {
        return this.failedException != null;
    }

    public SerialDataException getFailedException() {
        return this.failedException;
    }

    public void setFailed(SerialDataException exception) {
        this.failedException = exception;
    }

    public ArubaIoTMetaData getMetaData() {
        return metaData;
    }

    /**
     * Both objects must be of the same concrete class. Identifiers are compared, so two messages
     * built separately from the same data are unequal unless their random identifiers happen to
     * match.
     */
    @Override
    public boolean equals(Object compare) {

        if (this == compare) return true;
        if (compare == null || getClass() != compare.getClass()) return false;

        ArubaIoTSerialDataMessage message = (ArubaIoTSerialDataMessage) compare;
        boolean result = true;

        result = Objects.equals(this.getIdentifier(), message.getIdentifier()) && result;
        result = Objects.equals(this.getClientIP(), message.getClientIP()) && result;
        result = Objects.equals(this.getReceivedAt(), message.getReceivedAt()) && result;
        result = Objects.equals(this.failedException, message.failedException) && result;
        result = Objects.equals(this.metaData, message.metaData) && result;

        return result;
    }

    public abstract String generateIdentifier();

    public abstract byte[] getPayload();

    public abstract String getUSBIdentifier();
}
