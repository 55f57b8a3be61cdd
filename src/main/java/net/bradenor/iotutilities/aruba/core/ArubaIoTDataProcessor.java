package net.bradenor.iotutilities.aruba.core;

/**
 * Handles incoming messages of one type, which arrive with their size in bytes.
 */
public abstract class ArubaIoTDataProcessor<MessageType extends ArubaIoTMessage> {
    public abstract void processIncomingPackage(MessageType messageData, long sizeBytes);
    public abstract void wipeData();
}
