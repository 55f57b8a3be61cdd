/*
 * Pairs one outbound message with the inbound messages gathered as its responses. The copy
 * constructor shares the same response list, so a response added through the copy also appears in
 * the original. getFirstMessageDate prefers the outbound message's time, then the first
 * response's, and falls back to the current time. Groups are equal when their initial messages and
 * their response lists are equal.
 */
package net.bradenor.iotutilities.aruba.zigbee.core;

import android.icu.util.Calendar;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

public class ArubaIoTZigBeeMessageGroup {

    //region Fields
    private final ArubaIoTOutboundZigBeeMessage initialMessage;
    public ArubaIoTOutboundZigBeeMessage getInitialMessage() { return initialMessage; }

    private final ArrayList<ArubaIoTInboundZigBeeMessage> responseMessages;
    public ArrayList<ArubaIoTInboundZigBeeMessage> getResponseMessages() { return responseMessages; }
    //endregion

    //region Initializers
    public ArubaIoTZigBeeMessageGroup(ArubaIoTOutboundZigBeeMessage initialMessage, ArrayList<ArubaIoTInboundZigBeeMessage> responseMessages) {
        this.initialMessage = initialMessage;
        this.responseMessages = responseMessages;
    }

    public ArubaIoTZigBeeMessageGroup(ArubaIoTOutboundZigBeeMessage initialMessage) { this(initialMessage, new ArrayList<>()); }

    public ArubaIoTZigBeeMessageGroup(ArubaIoTZigBeeMessageGroup copy) {
        this.initialMessage = copy.initialMessage;
        // The list reference is shared, not duplicated.
        this.responseMessages = copy.responseMessages;
    }
    //endregion

    //region Extended functionality
    public boolean hasInitialMessage() { return initialMessage != null; }

    /**
     * Tolerates a null list, unlike addResponseMessage, which requires a non-null list.
     */
    public boolean hasResponseMessages() { return responseMessages != null && responseMessages.size() > 0; }

    public void addResponseMessage(ArubaIoTInboundZigBeeMessage responseMessage) { responseMessages.add(responseMessage); }

    public Date getFirstMessageDate() {
        // With no initial message and responses received at times t1 then t2, this yields t1, the
        // first list entry, not necessarily the earliest; with neither, it yields the current
        // time, so the result changes between calls.
        return hasInitialMessage() ? getInitialMessage().getReceivedAt() : (hasResponseMessages() ? getResponseMessages().get(0).getReceivedAt() : Calendar.getInstance().getTime());
    }
    //endregion

    //region Equality
    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }
        ArubaIoTZigBeeMessageGroup that = (ArubaIoTZigBeeMessageGroup) o;
        return Objects.equals(initialMessage, that.initialMessage) && Objects.equals(responseMessages, that.responseMessages);
    }
    //endregion
}
