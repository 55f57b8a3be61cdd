/*
 * Base for incoming messages, holding the origin client string and the receipt Date, both fixed at
 * construction. The copy constructor shares the same Date instance with the source rather than
 * copying it.
 */
package net.bradenor.iotutilities.aruba.core;

import java.util.Date;

public abstract class ArubaIoTMessage {
    private final String clientOrigin;
    private final Date receivedAt;

    public ArubaIoTMessage(String clientOrigin, Date receivedAt) {
        this.clientOrigin = clientOrigin;
        this.receivedAt = receivedAt;
    }

    public ArubaIoTMessage(ArubaIoTMessage clonedMessage) {
        this.clientOrigin = clonedMessage.clientOrigin;
        this.receivedAt = clonedMessage.receivedAt;
    }

    public String getClientIP() {
        return this.clientOrigin;
    }

    public Date getReceivedAt() {
        return this.receivedAt;
    }
}
