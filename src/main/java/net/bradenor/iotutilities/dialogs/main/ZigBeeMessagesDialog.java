package net.bradenor.iotutilities.dialogs.main;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.function.Predicate;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.zigbee.core.ArubaIoTInboundZigBeeMessage;
import net.bradenor.iotutilities.aruba.zigbee.core.ArubaIoTOutboundZigBeeMessage;
import net.bradenor.iotutilities.aruba.zigbee.core.ArubaIoTZigBeeMessage;
import net.bradenor.iotutilities.aruba.zigbee.core.ArubaIoTZigBeeMessageGroup;
import net.bradenor.iotutilities.aruba.zigbee.fragments.main.ArubaIoTZigBeeMessageGroupAdapter;
import net.bradenor.iotutilities.dialogs.generic.GenericDialogFragment;
import net.bradenor.iotutilities.services.IoTEndpointServerService;

/**
 * Lists the stored ZigBee messages that pass all given predicates, newest first. Each outbound
 * message is shown with the inbound messages answering it (the acknowledgement carrying its request
 * ID, and reports carrying its ZCL sequence number); other inbound messages stand alone.
 */
public class ZigBeeMessagesDialog extends GenericDialogFragment {
    public static final String TAG = "dialogs_zigbee_messages";

    private ArrayList<Predicate<ArubaIoTInboundZigBeeMessage>> inboundPredicates = new ArrayList<>();
    private ArrayList<Predicate<ArubaIoTOutboundZigBeeMessage>> outboundPredicates = new ArrayList<>();

    RecyclerView messageRecyclerView;
    ArubaIoTZigBeeMessageGroupAdapter messageRecyclerAdapter;
    LinearLayout nullLayout;

    /**
     * The predicates are held by the instance and cannot be saved, so a recreated dialog closes.
     */
    public static void newInstance(FragmentManager fragmentManager, String title, ArrayList<Predicate<ArubaIoTInboundZigBeeMessage>> inboundPredicates, ArrayList<Predicate<ArubaIoTOutboundZigBeeMessage>> outboundPredicates) {
        ZigBeeMessagesDialog dialog = new ZigBeeMessagesDialog();
        dialog.setDialogTitle(title);
        dialog.setFullScreen(true);
        if (inboundPredicates != null) dialog.inboundPredicates = inboundPredicates;
        if (outboundPredicates != null) dialog.outboundPredicates = outboundPredicates;
        dialog.show(fragmentManager, TAG);
    }

    @Override
    protected boolean instanceRestorable() {
        return false;
    }

    @Override
    protected int getAppbarLayoutResource() {
        return R.id.dialogs_zigbee_messages_appbarlayout;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialogs_zigbee_messages;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        nullLayout = view.findViewById(R.id.dialogs_zigbee_messages_nulllayout);
        messageRecyclerView = view.findViewById(R.id.dialogs_zigbee_messages_messagelist);
        messageRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        messageRecyclerAdapter = new ArubaIoTZigBeeMessageGroupAdapter();
        messageRecyclerView.setAdapter(messageRecyclerAdapter);

        IoTEndpointServerService.getZigBeeDataProcessor().getMessageLiveData().observe(getViewLifecycleOwner(), this::updateMessages);
    }

    private void updateMessages(Map<String, ArubaIoTZigBeeMessage> messages) {
        ArrayList<ArubaIoTZigBeeMessageGroup> groups = buildGroups(messages, inboundPredicates, outboundPredicates);
        messageRecyclerAdapter.submitUpdate(groups);
        nullLayout.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Filters the messages by the predicates and groups responses with the request they answer.
     */
    public static ArrayList<ArubaIoTZigBeeMessageGroup> buildGroups(Map<String, ArubaIoTZigBeeMessage> messages, ArrayList<Predicate<ArubaIoTInboundZigBeeMessage>> inboundPredicates, ArrayList<Predicate<ArubaIoTOutboundZigBeeMessage>> outboundPredicates) {
        ArrayList<ArubaIoTOutboundZigBeeMessage> outbound = new ArrayList<>();
        ArrayList<ArubaIoTInboundZigBeeMessage> inbound = new ArrayList<>();
        if (messages != null) {
            for (ArubaIoTZigBeeMessage message : messages.values()) {
                if (message instanceof ArubaIoTOutboundZigBeeMessage) {
                    if (outboundPredicates.stream().allMatch(p -> p.test((ArubaIoTOutboundZigBeeMessage) message)))
                        outbound.add((ArubaIoTOutboundZigBeeMessage) message);
                } else if (message instanceof ArubaIoTInboundZigBeeMessage) {
                    if (inboundPredicates.stream().allMatch(p -> p.test((ArubaIoTInboundZigBeeMessage) message)))
                        inbound.add((ArubaIoTInboundZigBeeMessage) message);
                }
            }
        }
        outbound.sort(Comparator.comparingLong((ArubaIoTOutboundZigBeeMessage m) -> m.getReceivedAt().getTime()).reversed());
        inbound.sort(Comparator.comparingLong(m -> m.getReceivedAt().getTime()));

        ArrayList<ArubaIoTZigBeeMessageGroup> groups = new ArrayList<>();
        for (ArubaIoTOutboundZigBeeMessage request : outbound) {
            ArubaIoTZigBeeMessageGroup group = new ArubaIoTZigBeeMessageGroup(request);
            for (ArubaIoTInboundZigBeeMessage response : new ArrayList<>(inbound)) {
                if (answers(request, response)) {
                    group.addResponseMessage(response);
                    inbound.remove(response);
                }
            }
            groups.add(group);
        }
        for (ArubaIoTInboundZigBeeMessage response : inbound) {
            groups.add(new ArubaIoTZigBeeMessageGroup(null, new ArrayList<>(Arrays.asList(response))));
        }

        groups.sort(Comparator.comparingLong((ArubaIoTZigBeeMessageGroup group) -> group.getFirstMessageDate().getTime()).reversed());
        return groups;
    }

    /**
     * An inbound message answers a request when it arrived no earlier and either acknowledges the
     * request ID or reports a ZCL frame with the request's sequence number.
     */
    private static boolean answers(ArubaIoTOutboundZigBeeMessage request, ArubaIoTInboundZigBeeMessage response) {
        if (response.getReceivedAt().before(request.getReceivedAt()))
            return false;
        if (response.getInboundMessage().hasAck())
            return response.getInboundMessage().getAck().getReqid().equals(request.getOutboundMessage().getSend().getReqid());
        if (response.getInboundMessage().hasReport()) {
            byte[] requestPayload = request.getOutboundMessage().getSend().getPayload().toByteArray();
            byte[] responsePayload = response.getInboundMessage().getReport().getPayload().toByteArray();
            return requestPayload.length > 1 && responsePayload.length > 1 && requestPayload[1] == responsePayload[1];
        }
        return false;
    }
}
