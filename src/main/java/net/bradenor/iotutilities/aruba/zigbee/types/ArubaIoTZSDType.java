package net.bradenor.iotutilities.aruba.zigbee.types;

import android.content.Context;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.zigbee.core.ArubaIoTZigBeeInteractionController;
import net.bradenor.iotutilities.aruba.zigbee.fragments.interaction.ArubaIoTZigBeeInteractionDefaultFragment;
import net.bradenor.iotutilities.aruba.zigbee.fragments.interaction.ArubaIoTZigBeeInteractionFragment;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.utils.DataUtils;

/**
 * A single, reusable ZigBee Device Profile. Attached to one or more ZigBee devices like an lightbulb or switch.
 * It contains generic information, like its model, as well as several sockets.
 * Used for network template generation.
 */
public class ArubaIoTZSDType {

    /**
     * Maximum amount of inbound sockets per generated profile.
     */
    public static final int SOCKET_LIMIT_IN = 8;

    /**
     * Maximum amount of outbound sockets per generated profile.
     */
    public static final int SOCKET_LIMIT_OUT = 4;

    /**
     * The ID of this type.
     */
    public long id;

    /**
     * The name of the type, like "Philips Hue Lamp".
     */
    public String name;

    /**
     * The name of the drawable icon resource that should be displayed for this type.
     */
    public String iconResource;

    /**
     * Indicates whether this type may be modified.
     */
    public boolean editable;

    /**
     * All sockets attached to this type as an arraylist.
     */
    public ArrayList<ArubaIoTZSDSocket> sockets;

    /**
     * A fragment class, which implements {@link ArubaIoTZigBeeInteractionFragment}.
     * Defaults to {@link ArubaIoTZigBeeInteractionDefaultFragment}.
     */
    public Class<? extends ArubaIoTZigBeeInteractionFragment> interactionFragmentClass;

    /**
     * The interaction controller class for this type.
     * Defaults to {@link ArubaIoTZigBeeInteractionController}.
     */
    public Class<? extends ArubaIoTZigBeeInteractionController> interactionControllerClass;

    /**
     * Creates a new, editable ZigBee Device Type with a random ID and no sockets.
     * @param name  The name of the new type.
     */
    public ArubaIoTZSDType(String name) {
        // The ID is random rather than derived from the name, so two types created with the same
        // name get different IDs.
        this.id = new Random().nextLong();
        this.name = name;
        this.sockets = new ArrayList<>();
        this.editable = true;
        // This is a drawable resource name resolved elsewhere, not a resource ID.
        this.iconResource = "ic_baseline_devices_24";
        this.interactionFragmentClass = ArubaIoTZigBeeInteractionDefaultFragment.class;
        this.interactionControllerClass = ArubaIoTZigBeeInteractionController.class;
    }

    /**
     * Copy constructor.
     * @param that The object to copy.
     */
    public ArubaIoTZSDType(ArubaIoTZSDType that) {
        this.id = that.id;
        this.name = that.name;
        this.iconResource = that.iconResource;
        this.editable = that.editable;
        // Sockets are deep-cloned so editing the copy's sockets leaves the source untouched. The
        // interaction classes below are shared references, which is fine since classes are
        // immutable.
        this.sockets = DataUtils.deepClone(that.sockets);
        this.interactionFragmentClass = that.interactionFragmentClass;
        this.interactionControllerClass = that.interactionControllerClass;
    }

    /**
     * @return The generic ZigBee Device Profile.
     */
    public static ArubaIoTZSDType DEFAULT() {
        // The result depends on the database holding a type with exactly this name.
        return IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getTypeByName("Default");
    }

    /**
     * @return The Philips Hue Lamp profile.
     */
    public static ArubaIoTZSDType PHILIPSHUELAMP() {
        // Like DEFAULT, this is looked up by exact name on every call.
        return IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getTypeByName("Philips Hue Lamp");
    }

    /**
     * Creates a formatted string with this device type as an Aruba OS ZigBee profile, ready to be copy-pasted into the clipboard.
     * @param context An Android context.
     * @return An clipboard-ready output for Aruba OS. Might create multiple profiles if the limit is exceeded.
     */
    public String generateTemplateOutputAOS(Context context) {
        // Both limits must hold for a single profile. Exceeding either one sends every socket
        // through the split, even for the direction that fits.
        if (getInboundSocketCount() <= SOCKET_LIMIT_IN && getOutboundSocketCount() <= SOCKET_LIMIT_OUT) {
            // The unsplit profile uses iteration 0, so no "-X" suffix is added to any name.
            return generateArubaOSProfile(context, 0, sockets);
        }

        // Each subset becomes its own profile. The first one is generated with iteration 0 and so
        // carries no suffix. Later ones get "-1", "-2" and so on.
        ArrayList<ArrayList<ArubaIoTZSDSocket>> subsets = subsetSockets(SOCKET_LIMIT_IN, SOCKET_LIMIT_OUT);

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < subsets.size(); i++) {
            // Every split profile, including the last, is followed by a blank line.
            builder.append(generateArubaOSProfile(context, i, subsets.get(i))).append("\n\n");
        }
        return builder.toString();
    }

    /**
     * Creates the actual text output for Aruba OS.
     * @param context   An Android context.
     * @param iteration The current iteration, used for profile splitting.
     *                  If this is 0, "-X" will not be appended to the profile's and socket's IDs.
     *                  If it is above 0, "-X" will be appended, with X being the iteration number.
     * @param sockets   The sockets to include in this generation. Used to split a bigger profile which has too many sockets into smaller ones.
     */
    public String generateArubaOSProfile(Context context, int iteration, ArrayList<ArubaIoTZSDSocket> sockets) {
        StringBuilder socketBuilder = new StringBuilder();
        StringBuilder profileBuilder = new StringBuilder(
                context.getString(R.string.zigbee_zsd_type_aruba_os_template_profile, generateProfileName(iteration))
        );

        // The index is advanced inside the body so each socket gets a 1-based number. Numbering
        // runs across both directions in list order. For a subset of 8 inbound then 2 outbound,
        // the outbound sockets are numbered 9 and 10.
        for (int i = 0; i < sockets.size();) {
            ArubaIoTZSDSocket socket = sockets.get(i);
            String socketName = generateSocketName(socket, iteration, i++ + 1);

            // Socket definitions are collected separately from the profile body because the output
            // lists all sockets before the profile that references them.
            socketBuilder.append(
                    context.getString(R.string.zigbee_zsd_type_aruba_os_template_socket_instance,
                            socket.getDirection().name().toLowerCase(),
                            socketName,
                            socket.getClusterID(),
                            socket.getProfileID(),
                            socket.getDestinationEndpoint(),
                            socket.getSourceEndpoint()
                    )
            );

            // The profile references each socket by the same generated name used in its
            // definition, so both calls must receive identical arguments.
            profileBuilder.append(context.getString(R.string.zigbee_zsd_type_aruba_os_template_socket, socket.getDirection().name().toLowerCase(), socketName));
        }
        // All socket definitions come first, then a blank line, then the profile, closed by "!".
        socketBuilder.append("\n").append(profileBuilder).append("!");
        return socketBuilder.toString();
    }

    /**
     * Creates a formatted string with this device type as an Aruba Instant profile, ready to be copy-pasted into the clipboard.
     * @param context An Android context.
     * @return An clipboard-ready output for Aruba Instant. Might create multiple profiles if the limit is exceeded.
     */
    public String generateTemplateOutputInstant(Context context) {
        if (getInboundSocketCount() <= SOCKET_LIMIT_IN && getOutboundSocketCount() <= SOCKET_LIMIT_OUT) {
            return generateInstantProfile(context, 0, sockets);
        }

        ArrayList<ArrayList<ArubaIoTZSDSocket>> subsets = subsetSockets(SOCKET_LIMIT_IN, SOCKET_LIMIT_OUT);

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < subsets.size(); i++) {
            builder.append(generateInstantProfile(context, i, subsets.get(i))).append("\n\n");
        }
        return builder.toString();
    }

    /**
     * Creates the actual text output for Aruba Instant.
     * @param context   An Android context.
     * @param iteration The current iteration, used for profile splitting. If 0, "-X" will not be appended to the profile's and socket's IDs. If above 0, "-X" will be appended, with X being the iteration number.
     * @param sockets   The sockets to include in this generation. Used to split a bigger profile which has too many sockets into smaller ones.
     */
    public String generateInstantProfile(Context context, int iteration, ArrayList<ArubaIoTZSDSocket> sockets) {
        StringBuilder builder = new StringBuilder();
        // The header carries the profile name. The footer appended below closes the block.
        builder.append(context.getString(R.string.zigbee_zsd_type_aruba_instant_template_header, generateProfileName(iteration)));
        sockets.forEach(socket -> builder.append(context.getString(
                R.string.zigbee_zsd_type_aruba_instant_template_socket,
                socket.getDirection().name().toLowerCase(),
                socket.getSourceEndpoint(),
                socket.getDestinationEndpoint(),
                socket.getProfileID(),
                socket.getClusterID(),
                socket.getDirection().equals(ArubaIoTZSDSocket.SocketDirection.Outbound) && socket.shouldAcknowledgeAps()
                        ? context.getString(R.string.zigbee_zsd_type_aruba_instant_template_apsAcknowledge)
                        : ""
        )));
        builder.append(context.getString(R.string.zigbee_zsd_type_aruba_instant_template_footer));
        return builder.toString();
    }

    /**
     * Divides all sockets into multiple subsets, if the limits ({@link #SOCKET_LIMIT_IN} / {@link #SOCKET_LIMIT_OUT}) were exceeded.
     * @param inboundLimit  Inbound limit, usually {@link #SOCKET_LIMIT_IN}.
     * @param outboundLimit Outbound limit, usually {@link #SOCKET_LIMIT_OUT}.
     * @return An ArrayList containing the subsets, each holding up to the given amount of inbound and outbound sockets.
     */
    public ArrayList<ArrayList<ArubaIoTZSDSocket>> subsetSockets(int inboundLimit, int outboundLimit) {
        ArrayList<ArrayList<ArubaIoTZSDSocket>> subsets = new ArrayList<>();

        // Splitting keeps the original relative order within each direction.
        ArrayList<ArubaIoTZSDSocket> inboundSockets = sockets.stream()
                .filter(s -> s.getDirection().equals(ArubaIoTZSDSocket.SocketDirection.Inbound))
                .collect(Collectors.toCollection(ArrayList::new));

        ArrayList<ArubaIoTZSDSocket> outboundSockets = sockets.stream()
                .filter(s -> s.getDirection().equals(ArubaIoTZSDSocket.SocketDirection.Outbound))
                .collect(Collectors.toCollection(ArrayList::new));

        // The number of chunks per direction is rounded up. For example, 10 inbound sockets with
        // limit 8 give 2 chunks, and 5 outbound with limit 4 give 2 chunks. A direction with no
        // sockets yields 0 chunks and its loop below does nothing.
        int sizeIn = (int) Math.ceil((double) getInboundSocketCount() / inboundLimit);
        int sizeOut = (int) Math.ceil((double) getOutboundSocketCount() / outboundLimit);
        // Enough subsets are created for the direction that needs more chunks. The other direction
        // simply leaves the later subsets without sockets of its type. For example, 17 inbound and
        // 2 outbound give 3 subsets, and only the first holds outbound sockets.
        for (int i = 0; i < Math.max(sizeIn, sizeOut); i++) {
            subsets.add(new ArrayList<>());
        }
        // Every subset receives its inbound chunk before its outbound chunk, so inbound sockets
        // always precede outbound ones inside a subset.
        for (int i = 0; i < sizeIn; i++) {
            // The last chunk takes the remainder. With 10 inbound and limit 8, that is index 8 up
            // to 10, so 2 sockets.
            if (i == sizeIn - 1) {
                // subList returns a view, but addAll copies its elements into the subset, so the
                // subsets do not depend on the filtered lists.
                subsets.get(i).addAll(inboundSockets.subList(i * inboundLimit, inboundSockets.size()));
            } else {
                // A full chunk covers [i * limit, (i + 1) * limit).
                subsets.get(i).addAll(inboundSockets.subList(i * inboundLimit, (i + 1) * inboundLimit));
            }
        }

        for (int i = 0; i < sizeOut; i++) {
            if (i == sizeOut - 1) {
                subsets.get(i).addAll(outboundSockets.subList(i * outboundLimit, outboundSockets.size()));
            } else {
                subsets.get(i).addAll(outboundSockets.subList(i * outboundLimit, (i + 1) * outboundLimit));
            }
        }

        return subsets;
    }

    /**
     * @param socket    The socket.
     * @param iteration The current iteration, used for profile splitting. If 0, "-X" will not be appended to the socket's ID. If above 0, "-X" will be appended, with X being the iteration number.
     * @param socketNum The current socket iteration. If this number is 3 for example, "-3" will be appended to the end of the socket's ID.
     * @return The formatted socket name.
     */
    public String generateSocketName(ArubaIoTZSDSocket socket, int iteration, int socketNum) {
        // Spaces become dashes and parentheses are dropped. Other characters pass through
        // unchanged. "Philips Hue Lamp" at iteration 2, inbound, number 3 gives
        // "philips-hue-lamp-2-inbound-3".
        return this.name.toLowerCase()
                .replace(" ", "-")
                .replace("(", "")
                .replace(")", "")
                + (iteration > 0 ? "-" + iteration : "")
                + "-" + socket.getDirection().name().toLowerCase()
                + "-" + socketNum;
    }

    /**
     * @param iteration The current iteration, used for profile splitting. If 0, "-X" will not be appended to the socket's ID. If above 0, "-X" will be appended, with X being the iteration number.
     * @return The formatted profile name.
     */
    public String generateProfileName(int iteration) {
        // This must transform the name the same way as generateSocketName so profile and socket
        // names share one prefix. "Philips Hue Lamp" at iteration 1 gives "philips-hue-lamp-1".
        return this.name.toLowerCase()
                .replace(" ", "-")
                .replace("(", "")
                .replace(")", "")
                + (iteration > 0 ? "-" + iteration : "");
    }

    /**
     * Collects the actions referenced by the FlowIDs of every outbound socket in this type.
     * @return All actions.
     */
    public ArrayList<ArubaIoTZSDAction> collectAllActions() {
        ArrayList<ArubaIoTZSDAction> actions = new ArrayList<>();
        // Only outbound sockets hold action FlowIDs; inbound ones hold triggers, see hasTrigger.
        // Each ID is looked up in the database one at a time. An ID used by several sockets adds
        // the action once per occurrence, so the result may contain repeats.
        sockets.forEach(socket -> {
            if (socket.getDirection().equals(ArubaIoTZSDSocket.SocketDirection.Outbound)) {
                socket.getFlowIDs().forEach(id -> {
                    actions.add(IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getActionByID(id));
                });
            }
        });
        return actions;
    }

    /**
     * Checks whether an action is available in any socket.
     * @param id An action ID.
     * @return If any socket has this action.
     */
    public boolean hasAction(long id) {
        return hasAction(this.sockets, id);
    }

    /**
     * Checks whether an action is available in any socket in a given list of sockets.
     * @param sockets The sockets to check.
     * @param id      An action ID.
     * @return If any socket has this action.
     */
    public static boolean hasAction(ArrayList<ArubaIoTZSDSocket> sockets, long id) {
        // Action IDs are only searched in outbound sockets. A matching ID on an inbound socket
        // does not count.
        for (ArubaIoTZSDSocket s : sockets) {
            if (s.getDirection().equals(ArubaIoTZSDSocket.SocketDirection.Outbound)) {
                if (s.getFlowIDs().contains(id)) return true;
            }
        }
        return false;
    }

    /**
     * Checks whether a trigger is available in any socket.
     * @param id A trigger ID.
     * @return If any socket has this trigger.
     */
    public boolean hasTrigger(long id) {
        return hasTrigger(this.sockets, id);
    }

    /**
     * Checks whether a trigger is available in any socket.
     * @param sockets The sockets to check.
     * @param id      A trigger ID.
     * @return If any socket has this trigger.
     */
    public static boolean hasTrigger(ArrayList<ArubaIoTZSDSocket> sockets, long id) {
        // Trigger IDs are only searched in inbound sockets, mirroring hasAction.
        for (ArubaIoTZSDSocket s : sockets) {
            if (s.getDirection().equals(ArubaIoTZSDSocket.SocketDirection.Inbound)) {
                if (s.getFlowIDs().contains(id)) return true;
            }
        }
        return false;
    }

    /**
     * @return The inbound socket count.
     */
    public long getInboundSocketCount() {
        // The count is returned as a long and is compared with the int limits without any cast.
        return sockets.stream()
                .filter(socket -> socket.getDirection().equals(ArubaIoTZSDSocket.SocketDirection.Inbound))
                .count();
    }

    /**
     * @return The outbound socket count.
     */
    public long getOutboundSocketCount() {
        return sockets.stream()
                .filter(socket -> socket.getDirection().equals(ArubaIoTZSDSocket.SocketDirection.Outbound))
                .count();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ArubaIoTZSDType that = (ArubaIoTZSDType) o;
        // The interaction fragment and controller classes are not compared, so types that differ
        // only in those are equal. The socket lists are compared element by element, in order.
        return Objects.equals(id, that.id) &&
                Objects.equals(name, that.name) &&
                Objects.equals(sockets, that.sockets) &&
                Objects.equals(iconResource, that.iconResource) &&
                Objects.equals(editable, that.editable);
    }
}
