package net.bradenor.iotutilities.aruba.core;

/**
 * Handles incoming messages of one type, which arrive with a receive time in milliseconds.
 */
public abstract class ArubaIoTDataProcessor<MessageType extends ArubaIoTMessage> {
    public abstract void processIncomingPackage(MessageType messageData, long receivedAt);
    public abstract void wipeData();
}
