/*
 * Controls a ZigBee colour lamp through the Aruba IoT interaction base class. The actuation
 * methods build ZCL commands from four fixed endpoint/profile/cluster descriptors and the
 * inherited current sequence number, then hand them to postMessage. Read-attribute replies come
 * back through onReadAttributesResponse, which decodes them per cluster into LiveData fields that
 * observers watch. fetchValues raises a fetching flag, and the next reply lowers it. A single
 * current-animation slot lets one HueAnimation drive the lamp at a time. The static payload
 * builders feed generateDefaultType, which stores actions, triggers, sockets and a lamp type in
 * the ZSD database.
 */
package net.bradenor.iotutilities.aruba.zigbee.thirdparty;

import android.content.Context;
import android.graphics.Color;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.protobuf.ByteString;

import net.bradenor.iotutilities.aruba.thirdparty.PhilipsHueController;
import net.bradenor.iotutilities.aruba.zigbee.core.ArubaIoTZigBeeInteractionController;
import net.bradenor.iotutilities.aruba.zigbee.core.ZigBeeMessageCharacteristics;
import net.bradenor.iotutilities.aruba.zigbee.devices.ArubaIoTZigBeeDevice;
import net.bradenor.iotutilities.aruba.zigbee.fragments.interaction.ArubaIoTZigBeeInteractionPhilipsHueFragment;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDAction;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDSocket;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDTrigger;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDType;
import net.bradenor.iotutilities.aruba.zigbee.zcl.ArubaIoTZCLColorControlCommand;
import net.bradenor.iotutilities.aruba.zigbee.zcl.ArubaIoTZCLIdentifyCommand;
import net.bradenor.iotutilities.aruba.zigbee.zcl.ArubaIoTZCLLevelControlCommand;
import net.bradenor.iotutilities.aruba.zigbee.zcl.ArubaIoTZCLOnOffCommand;
import net.bradenor.iotutilities.aruba.zigbee.zcl.ArubaIoTZCLReadAttributesRequest;
import net.bradenor.iotutilities.aruba.zigbee.zcl.ArubaIoTZCLReadAttributesResponse;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.thirdparty.HueAnimation;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;

public class ArubaIoTZigBeePhilipsHueInteractionController extends ArubaIoTZigBeeInteractionController implements PhilipsHueController {
    /**
     * Cluster IDs are four-hex-digit strings. onReadAttributesResponse matches them with an exact,
     * case-sensitive switch, so a reply reporting "0300" in another letter case would not match,
     * while the profile check there ignores case.
     */
    public static final String ZIGBEE_CLUSTER_STATE = "0006";
    public static final String ZIGBEE_CLUSTER_BRIGHTNESS = "0008";
    public static final String ZIGBEE_CLUSTER_IDENTIFY = "0003";
    public static final String ZIGBEE_CLUSTER_COLOR = "0300";
    /**
     * Outbound messages go from local endpoint 232 to lamp endpoint 11. The inbound sockets in
     * generateDefaultType swap the two.
     */
    public static final int ZIGBEE_SOURCE_ENDPOINT = 232;
    public static final int ZIGBEE_DESTINATION_ENDPOINT = 11;
    /**
     * Each descriptor takes source endpoint, destination endpoint, profile "0104" and one cluster,
     * in that order. The actuation methods and fetchValues read these fields back through getters.
     */
    public static final ZigBeeMessageCharacteristics ENDPOINT_STATE = new ZigBeeMessageCharacteristics(ZIGBEE_SOURCE_ENDPOINT, ZIGBEE_DESTINATION_ENDPOINT, "0104", ZIGBEE_CLUSTER_STATE);
    public static final ZigBeeMessageCharacteristics ENDPOINT_BRIGHTNESS = new ZigBeeMessageCharacteristics(ZIGBEE_SOURCE_ENDPOINT, ZIGBEE_DESTINATION_ENDPOINT, "0104", ZIGBEE_CLUSTER_BRIGHTNESS);
    public static final ZigBeeMessageCharacteristics ENDPOINT_COLOR = new ZigBeeMessageCharacteristics(ZIGBEE_SOURCE_ENDPOINT, ZIGBEE_DESTINATION_ENDPOINT, "0104", ZIGBEE_CLUSTER_COLOR);
    public static final ZigBeeMessageCharacteristics ENDPOINT_IDENTIFY = new ZigBeeMessageCharacteristics(ZIGBEE_SOURCE_ENDPOINT, ZIGBEE_DESTINATION_ENDPOINT, "0104", ZIGBEE_CLUSTER_IDENTIFY);
    /**
     * Payload is a fixed leading byte, the sequence number cast to a byte, then 0x01. The cast
     * keeps only the low 8 bits, so a sequence number of 300 becomes 44.
     */
    public static ByteString PAYLOAD_STATE_ON(int seqNo) {
        return ByteString.copyFrom(new byte[]{  0x11, (byte) seqNo, 0x01 });
    }

    /**
     * Same layout as PAYLOAD_STATE_ON and differs only in the last byte, 0x00.
     */
    public static ByteString PAYLOAD_STATE_OFF(int seqNo) {
        return ByteString.copyFrom(new byte[]{  0x11, (byte) seqNo, 0x00 });
    }

    /**
     * The brightness is cast to one byte, so 255 is stored as 0xFF and 256 would wrap to 0x00. The
     * two trailing bytes are fixed.
     */
    public static ByteString PAYLOAD_BRIGHTNESS(int brightness, int seqNo) {
        return ByteString.copyFrom(new byte[]{  0x11, (byte) seqNo, 0x00, (byte) brightness, 0x04, 0x00  });
    }

    /**
     * Copies exactly the first four bytes of payload, so an array shorter than four throws
     * ArrayIndexOutOfBoundsException and extra bytes are dropped.
     */
    public static ByteString PAYLOAD_COLOR(byte[] payload, int seqNo) {
        return ByteString.copyFrom(new byte[]{  0x11, (byte) seqNo, 0x07, payload[0], payload[1], payload[2], payload[3], 0x04, 0x00  });
    }

    /**
     * The value is written low byte first. 454 (0x01C6) becomes C6 01 and 153 becomes 99 00, and
     * any bits above 16 are lost.
     */
    public static ByteString PAYLOAD_COLOR_TEMPERATURE(int colorTemperatureInternal, int seqNo) {
        return ByteString.copyFrom(new byte[]{  0x11, (byte) seqNo, 0x0A, (byte) colorTemperatureInternal, (byte) (colorTemperatureInternal >>> 8), 0x04, 0x00  });
    }

    // region State-related members
    private final MutableLiveData<Boolean> stateChangedLiveData;
    /**
     * Holds the last brightness decoded from a reply on cluster 0008.
     */
    private final MutableLiveData<Integer> brightnessChangedLiveData;
    /**
     * Holds a packed ARGB colour built from the hue and saturation attributes of cluster 0300.
     */
    private final MutableLiveData<Integer> colorChangedLiveData;
    /**
     * Holds the raw value of attribute 0007 of the colour cluster.
     */
    private final MutableLiveData<Integer> colorTemperatureChangedLiveData;

    /**
     * Set true by fetchValues and false by any read-attribute reply, including replies from other
     * profiles.
     */
    private final MutableLiveData<Boolean> fetchingLiveData;
    /**
     * True from playAnimation until stopAnimation runs.
     */
    private final MutableLiveData<Boolean> animatingLiveData;
    /**
     * Starts true. Read it through isAutoFetchingEnabled or observe it.
     */
    private final MutableLiveData<Boolean> autoFetchEnabled;
    /**
     * Starts at 10000. The unit is left to whoever consumes it.
     */
    private final MutableLiveData<Integer> autoFetchTimeout;

    /**
     * The only animation this controller tracks. It is null when nothing is playing, and
     * stopAnimation nulls it.
     */
    private HueAnimation currentAnimation;
    // endregion

    // region Livedata-related members
    public LiveData<Boolean> getStateChangedLiveData() {
        return stateChangedLiveData;
    }

    public LiveData<Integer> getBrightnessChangedLiveData() {
        return brightnessChangedLiveData;
    }

    public LiveData<Integer> getColorChangedLiveData() {
        return colorChangedLiveData;
    }

    public LiveData<Integer> getColorTemperatureChangedLiveData() {
        return colorTemperatureChangedLiveData;
    }

    public LiveData<Boolean> getFetchingLiveData() {
        return fetchingLiveData;
    }

    public LiveData<Boolean> getAnimatingLiveData() {
        return animatingLiveData;
    }

    public LiveData<Boolean> getAutoFetchEnabledLiveData() {
        return autoFetchEnabled;
    }

    public boolean isAutoFetchingEnabled() {
        // Unboxes the current value. Because the setter uses postValue, a read straight after
        // setAutoFetchingEnabled can still return the old value until the main thread applies the
        // post.
        return getAutoFetchEnabledLiveData().getValue();
    }

    public void setAutoFetchingEnabled(boolean enabled) {
        // postValue may be called from any thread. If several posts happen before the main thread
        // dispatches, observers see only the last one.
        autoFetchEnabled.postValue(enabled);
    }

    public LiveData<Integer> getAutoFetchTimeoutLiveData() {
        return autoFetchTimeout;
    }

    public int getAutoFetchingTimeout() {
        return getAutoFetchTimeoutLiveData().getValue();
    }

    public void setAutoFetchingTimeout(int timeout) {
        autoFetchTimeout.postValue(timeout);
    }
    // endregion

    // region Initializers
    public ArubaIoTZigBeePhilipsHueInteractionController(Context context, ArubaIoTZigBeeDevice currentDevice) {
        // Every LiveData is seeded with a non-null value so the unboxing getters cannot hit null:
        // lamp off, brightness, colour and temperature 0, not fetching, not animating, auto-fetch
        // on at 10000.
        super(context, currentDevice);
        this.stateChangedLiveData = new MutableLiveData<>(false);
        this.brightnessChangedLiveData = new MutableLiveData<>(0);
        this.colorChangedLiveData = new MutableLiveData<>(0);
        this.colorTemperatureChangedLiveData = new MutableLiveData<>(0);
        this.fetchingLiveData = new MutableLiveData<>(false);
        this.animatingLiveData = new MutableLiveData<>(false);
        this.autoFetchEnabled = new MutableLiveData<>(true);
        this.autoFetchTimeout = new MutableLiveData<>(10000);
    }
    // endregion

    // region Lamp actuation members
    @Override
    public void enableHue(Context context) {
        loggerInstance.information("Enabling Hue Lamp...");
        // Uses the inherited currentSequenceNumber as it stands; any advancing of it happens
        // outside this method.
        postMessage(context, ArubaIoTZCLOnOffCommand.On(currentSequenceNumber, ENDPOINT_STATE.getSourceEndpoint(), ENDPOINT_STATE.getDestinationEndpoint(), ENDPOINT_STATE.getProfileID(), ENDPOINT_STATE.getClusterID()));
    }

    @Override
    public void disableHue(Context context) {
        loggerInstance.information("Disabling Hue Lamp...");
        // Same addressing as enableHue, but sends the Off command on the on/off cluster.
        postMessage(context, ArubaIoTZCLOnOffCommand.Off(currentSequenceNumber, ENDPOINT_STATE.getSourceEndpoint(), ENDPOINT_STATE.getDestinationEndpoint(), ENDPOINT_STATE.getProfileID(), ENDPOINT_STATE.getClusterID()));
    }

    @Override
    public void setHueBrightness(Context context, int brightness) {
        // Values outside 1 to 254 are dropped silently, with no log and no message. For example, 0
        // and 255 both return here.
        if (brightness < 1 || brightness > 254) return;
        loggerInstance.information("Updating the brightness of the Hue Lamp to " + brightness);
        // The trailing 4 is passed unchanged to the level-control command.
        postMessage(context, new ArubaIoTZCLLevelControlCommand(currentSequenceNumber, ENDPOINT_BRIGHTNESS.getSourceEndpoint(), ENDPOINT_BRIGHTNESS.getDestinationEndpoint(), ENDPOINT_BRIGHTNESS.getProfileID(), ENDPOINT_BRIGHTNESS.getClusterID(), brightness, 4));
    }

    @Override
    public void setHueColor(Context context, int[] argb) {
        loggerInstance.information("Updating color of the Hue Lamp");
        // argb is converted by PhilipsHueController.RGBToHueInternal before sending. The stored
        // red preset {255,255,1,1} shows the alpha-first order.
        postMessage(context, ArubaIoTZCLColorControlCommand.MoveToColor(currentSequenceNumber, ENDPOINT_COLOR.getSourceEndpoint(), ENDPOINT_COLOR.getDestinationEndpoint(), ENDPOINT_COLOR.getProfileID(), ENDPOINT_COLOR.getClusterID(), PhilipsHueController.RGBToHueInternal(argb), 4));
    }

    @Override
    public void setHueColorTemperature(Context context, int colorTemperatureInternal) {
        loggerInstance.information("Updating color temperature of the Hue Lamp");
        postMessage(context, ArubaIoTZCLColorControlCommand.MoveToColorTemperature(currentSequenceNumber, ENDPOINT_COLOR.getSourceEndpoint(), ENDPOINT_COLOR.getDestinationEndpoint(), ENDPOINT_COLOR.getProfileID(), ENDPOINT_COLOR.getClusterID(), colorTemperatureInternal, 4));
        // After the move, attributes 0000 and 0001 are read back on the colour cluster. The reply
        // updates colorChangedLiveData but not the temperature LiveData, because 0007 is not
        // requested here.
        postMessage(context, new ArubaIoTZCLReadAttributesRequest(currentSequenceNumber, ENDPOINT_COLOR.getSourceEndpoint(), ENDPOINT_COLOR.getDestinationEndpoint(), ENDPOINT_COLOR.getProfileID(), ENDPOINT_COLOR.getClusterID(), DataUtils.asArrayList("0000", "0001")));
    }

    public void identifyHueLamp(Context context, int duration) {
        loggerInstance.information("Requesting Hue Lamp to identify (duration: " + duration + ")");
        // The duration goes straight into the identify command with no range check.
        postMessage(context, new ArubaIoTZCLIdentifyCommand(currentSequenceNumber, ENDPOINT_IDENTIFY.getSourceEndpoint(), ENDPOINT_IDENTIFY.getDestinationEndpoint(), ENDPOINT_IDENTIFY.getProfileID(), ENDPOINT_IDENTIFY.getClusterID(), duration));
    }
    // endregion

    // region Animation members
    public void playAnimation(Context context, HueAnimation animation) {
        // The animating flag is posted before any work, so observers may see true briefly even
        // while the old animation is being stopped.
        animatingLiveData.postValue(true);
        // A previous animation is stopped only if it is still playing. Otherwise the reference is
        // simply replaced.
        if (currentAnimation != null && currentAnimation.isPlaying()) currentAnimation.stop();
        getLogger().information("Starting animation: " + animation.getAnimationName());
        currentAnimation = animation;
        // The animation gets this controller as the lamp it drives.
        currentAnimation.play(context, this);
        // Only non-looping animations get a listener, so their natural end runs stopAnimation and
        // resets the flag and slot. Looping ones run until stopAnimation is called directly.
        if (!currentAnimation.isLooping()) {
            currentAnimation.setAnimatorListener(new HueAnimation.SimpleAnimatorListener() {
                @Override
                public void onAnimationStopped() {
                    stopAnimation();
                }
            });
        }
    }

    /**
     * Precondition: an animation must be current. With currentAnimation null, the log line throws
     * NullPointerException.
     */
    public void stopAnimation() {
        animatingLiveData.postValue(false);
        getLogger().information("Stopping animation: " + currentAnimation.getAnimationName());
        // The listener is cleared before stop(), so any onAnimationStopped raised while stopping
        // no longer reaches this method.
        currentAnimation.clearAnimatorListener();
        currentAnimation.stop();
        currentAnimation = null;
    }

    @Override
    public void fetchValues(Context context) {
        // Three requests go out under one flag, but each reply lowers it, so the flag turns false
        // after the first reply rather than the last.
        fetchingLiveData.postValue(true);
        readAttributes(context, ENDPOINT_STATE, DataUtils.asArrayList("0000"));
        readAttributes(context, ENDPOINT_BRIGHTNESS, DataUtils.asArrayList("0000"));
        // Colour attributes 0000 and 0001 feed colorChangedLiveData, and 0007 feeds
        // colorTemperatureChangedLiveData.
        readAttributes(context, ENDPOINT_COLOR, DataUtils.asArrayList("0000", "0001", "0007"));
    }
    // endregion

    @Override
    public void resetLamp(Context context) {
        
    }

    @Override
    public void updateLampName(Context context, String name) {

    }

    @Override
    public void onReadAttributesResponse(Context context, ArubaIoTZCLReadAttributesResponse readAttributesResponse) {
        // The base class handles the reply first. The fetching flag is then cleared even for
        // replies this method goes on to ignore.
        super.onReadAttributesResponse(context, readAttributesResponse);
        fetchingLiveData.postValue(false);
        // Replies outside profile 0104 stop here, after the flag has already been cleared.
        if (!readAttributesResponse.getProfileID().equalsIgnoreCase("0104")) { return; }
        // Only the state, brightness and colour clusters are decoded. Identify-cluster or unknown
        // cluster replies fall through with no update.
        switch (readAttributesResponse.getClusterID()) {
            case ZIGBEE_CLUSTER_STATE:
                // An attribute counts only if its key is present and it carries data. A missing or
                // empty attribute leaves the previous LiveData value in place.
                if (readAttributesResponse.getReadAttributes().containsKey("0000") && readAttributesResponse.getReadAttributes().get("0000").getData() != null)
                    stateChangedLiveData.postValue(readAttributesResponse.getReadAttributes().get("0000").booleanValue());
                break;

            case ZIGBEE_CLUSTER_BRIGHTNESS:
                // Brightness is taken from attribute 0000 via int8Value.
                if (readAttributesResponse.getReadAttributes().containsKey("0000") && readAttributesResponse.getReadAttributes().get("0000").getData() != null)
                    brightnessChangedLiveData.postValue(readAttributesResponse.getReadAttributes().get("0000").int8Value());
                break;

            case ZIGBEE_CLUSTER_COLOR:
                // The temperature update is independent of the hue check below, so a reply
                // carrying only 0007 still updates it.
                if (readAttributesResponse.getReadAttributes().containsKey("0007") && readAttributesResponse.getReadAttributes().get("0007").getData() != null)
                    colorTemperatureChangedLiveData.postValue(readAttributesResponse.getReadAttributes().get("0007").int16Value());
                // Hue (0000) and saturation (0001) must both be present with data, or no colour is
                // posted.
                if (readAttributesResponse.getReadAttributes().containsKey("0000") && readAttributesResponse.getReadAttributes().get("0000").getData() != null && readAttributesResponse.getReadAttributes().containsKey("0001") && readAttributesResponse.getReadAttributes().get("0001").getData() != null) {
                    // Hue is scaled from 0–255 to degrees, saturation to 0–1, and value is fixed
                    // at 1. For example, hue 85 and saturation 127 give HSV(120°, 0.498, 1), which
                    // is about RGB (128, 255, 128) with full alpha.
                    int color = Color.HSVToColor(new float[]{ (readAttributesResponse.getReadAttributes().get("0000").int8Value() / 255.0f) * 360, readAttributesResponse.getReadAttributes().get("0001").int8Value() / 255.0f, 1 });
                    colorChangedLiveData.postValue(color);
                }
                break;
        }
    }

    /**
     * Builds the non-editable "Philips Hue Lamp" type and links it to the fragment and controller
     * classes. Each action or trigger is inserted before its id is added to a socket, and the type
     * itself is inserted last.
     */
    public static void generateDefaultType() {
        ArubaIoTZSDType defaultType = new ArubaIoTZSDType("Philips Hue Lamp");
        defaultType.editable = false;
        defaultType.iconResource = "ic_baseline_lightbulb_24";
        defaultType.interactionFragmentClass = ArubaIoTZigBeeInteractionPhilipsHueFragment.class;
        defaultType.interactionControllerClass = ArubaIoTZigBeePhilipsHueInteractionController.class;

        // Generate state flows
        ArubaIoTZSDAction powerOnAction = new ArubaIoTZSDAction("Home Automation - Power On", NorthboundUtils.convertZigBeePayloadToHex(PAYLOAD_STATE_ON(0))).disabledEditing();
        // Preset payloads are built with sequence number 0 and stored as hex. The Powered On and
        // Powered Off triggers reuse the same bytes as the matching actions.
        IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().insertAction(powerOnAction);
        ArubaIoTZSDAction powerOffAction = new ArubaIoTZSDAction("Home Automation - Power Off", NorthboundUtils.convertZigBeePayloadToHex(PAYLOAD_STATE_OFF(0))).disabledEditing();
        IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().insertAction(powerOffAction);
        ArubaIoTZSDTrigger poweredOnTrigger = new ArubaIoTZSDTrigger("Home Automation - Powered On", NorthboundUtils.convertZigBeePayloadToHex(PAYLOAD_STATE_ON(0))).disabledEditing();
        IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().insertTrigger(poweredOnTrigger);
        ArubaIoTZSDTrigger poweredOffTrigger = new ArubaIoTZSDTrigger("Home Automation - Powered Off", NorthboundUtils.convertZigBeePayloadToHex(PAYLOAD_STATE_OFF(0))).disabledEditing();
        IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().insertTrigger(poweredOffTrigger);
        // Inbound sockets run from lamp endpoint 11 to local 232, the reverse of outbound ones.
        ArubaIoTZSDSocket stateInboundSocket = new ArubaIoTZSDSocket(ArubaIoTZSDSocket.SocketDirection.Inbound, ZIGBEE_DESTINATION_ENDPOINT, ZIGBEE_SOURCE_ENDPOINT, "0104", ZIGBEE_CLUSTER_STATE, false);
        stateInboundSocket.addFlow(poweredOnTrigger.id);
        stateInboundSocket.addFlow(poweredOffTrigger.id);
        ArubaIoTZSDSocket stateOutboundSocket = new ArubaIoTZSDSocket(ArubaIoTZSDSocket.SocketDirection.Outbound, ZIGBEE_SOURCE_ENDPOINT, ZIGBEE_DESTINATION_ENDPOINT, "0104", ZIGBEE_CLUSTER_STATE, false);
        stateOutboundSocket.addFlow(powerOnAction.id);
        stateOutboundSocket.addFlow(powerOffAction.id);

        // Generate brightness flows
        ArubaIoTZSDTrigger brightnessChangedTrigger = new ArubaIoTZSDTrigger("Home Automation - Level Changed").disabledEditing();
        // Unlike the state triggers, this trigger is built from a name only, with no payload.
        IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().insertTrigger(brightnessChangedTrigger);
        ArubaIoTZSDSocket brightnessInboundSocket = new ArubaIoTZSDSocket(ArubaIoTZSDSocket.SocketDirection.Inbound, ZIGBEE_DESTINATION_ENDPOINT, ZIGBEE_SOURCE_ENDPOINT, "0104", ZIGBEE_CLUSTER_BRIGHTNESS, false);
        brightnessInboundSocket.addFlow(brightnessChangedTrigger.id);
        // The three levels are 10, 120 and 255. These raw payloads bypass the 1–254 check in
        // setHueBrightness, so 255 is stored as byte 0xFF.
        ArubaIoTZSDAction lowLevelAction = new ArubaIoTZSDAction("Home Automation - Low Level", NorthboundUtils.convertZigBeePayloadToHex(PAYLOAD_BRIGHTNESS(10, 0))).disabledEditing();
        IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().insertAction(lowLevelAction);
        ArubaIoTZSDAction mediumLevelAction = new ArubaIoTZSDAction("Home Automation - Medium Level", NorthboundUtils.convertZigBeePayloadToHex(PAYLOAD_BRIGHTNESS(120, 0))).disabledEditing();
        IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().insertAction(mediumLevelAction);
        ArubaIoTZSDAction highLevelAction = new ArubaIoTZSDAction("Home Automation - High Level", NorthboundUtils.convertZigBeePayloadToHex(PAYLOAD_BRIGHTNESS(255, 0))).disabledEditing();
        IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().insertAction(highLevelAction);
        ArubaIoTZSDSocket brightnessOutboundSocket = new ArubaIoTZSDSocket(ArubaIoTZSDSocket.SocketDirection.Outbound, ZIGBEE_SOURCE_ENDPOINT, ZIGBEE_DESTINATION_ENDPOINT, "0104", ZIGBEE_CLUSTER_BRIGHTNESS, false);
        brightnessOutboundSocket.addFlow(lowLevelAction.id);
        brightnessOutboundSocket.addFlow(mediumLevelAction.id);
        brightnessOutboundSocket.addFlow(highLevelAction.id);

        // Generate color flows
        ArubaIoTZSDTrigger colorChangedTrigger = new ArubaIoTZSDTrigger("Home Automation - Color Changed").disabledEditing();
        IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().insertTrigger(colorChangedTrigger);
        ArubaIoTZSDSocket colorInboundSocket = new ArubaIoTZSDSocket(ArubaIoTZSDSocket.SocketDirection.Inbound, ZIGBEE_DESTINATION_ENDPOINT, ZIGBEE_SOURCE_ENDPOINT, "0104", ZIGBEE_CLUSTER_COLOR, false);
        colorInboundSocket.addFlow(colorChangedTrigger.id);
        // Each colour preset takes the first four bytes of RGBToHueInternal for an alpha-first
        // ARGB array.
        ArubaIoTZSDAction redColorAction = new ArubaIoTZSDAction("Home Automation - Move to Color: Red", NorthboundUtils.convertZigBeePayloadToHex(PAYLOAD_COLOR(PhilipsHueController.RGBToHueInternal(new int[] { 255, 255, 1, 1 }), 0))).disabledEditing();
        IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().insertAction(redColorAction);
        ArubaIoTZSDAction greenColorAction = new ArubaIoTZSDAction("Home Automation - Move to Color: Green", NorthboundUtils.convertZigBeePayloadToHex(PAYLOAD_COLOR(PhilipsHueController.RGBToHueInternal(new int[] { 255, 1, 255, 1 }), 0))).disabledEditing();
        IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().insertAction(greenColorAction);
        ArubaIoTZSDAction blueColorAction = new ArubaIoTZSDAction("Home Automation - Move to Color: Blue", NorthboundUtils.convertZigBeePayloadToHex(PAYLOAD_COLOR(PhilipsHueController.RGBToHueInternal(new int[] { 255, 1, 1, 255 }), 0))).disabledEditing();
        IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().insertAction(blueColorAction);
        // The 2000K and 6500K presets use internal values 153 and 454, stored low byte first as 99
        // 00 and C6 01.
        ArubaIoTZSDAction dimCTAction = new ArubaIoTZSDAction("Home Automation - Move to Color Temperature: 2000K", NorthboundUtils.convertZigBeePayloadToHex(PAYLOAD_COLOR_TEMPERATURE(153, 0))).disabledEditing();
        IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().insertAction(dimCTAction);
        ArubaIoTZSDAction brightCTAction = new ArubaIoTZSDAction("Home Automation - Move to Color Temperature: 6500K", NorthboundUtils.convertZigBeePayloadToHex(PAYLOAD_COLOR_TEMPERATURE(454, 0))).disabledEditing();
        IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().insertAction(brightCTAction);
        ArubaIoTZSDSocket colorOutboundSocket = new ArubaIoTZSDSocket(ArubaIoTZSDSocket.SocketDirection.Outbound, ZIGBEE_SOURCE_ENDPOINT, ZIGBEE_DESTINATION_ENDPOINT, "0104", ZIGBEE_CLUSTER_COLOR, false);
        colorOutboundSocket.addFlow(redColorAction.id);
        colorOutboundSocket.addFlow(greenColorAction.id);
        colorOutboundSocket.addFlow(blueColorAction.id);
        colorOutboundSocket.addFlow(dimCTAction.id);
        colorOutboundSocket.addFlow(brightCTAction.id);

        // Generate identify flows
        ArubaIoTZSDSocket identifyInboundSocket = new ArubaIoTZSDSocket(ArubaIoTZSDSocket.SocketDirection.Inbound, ZIGBEE_DESTINATION_ENDPOINT, ZIGBEE_SOURCE_ENDPOINT, "0104", ZIGBEE_CLUSTER_IDENTIFY, false);
        // Only the payload of this command object is used. Its zero sequence number, zero
        // endpoints and empty profile and cluster strings are discarded, and only the duration of
        // 3 shapes the bytes.
        ArubaIoTZSDAction identifyAction = new ArubaIoTZSDAction("Home Automation - Identify 3 Seconds", NorthboundUtils.convertZigBeePayloadToHex(new ArubaIoTZCLIdentifyCommand(0, 0,0,"","",3).getProtobufPayload())).disabledEditing();
        IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().insertAction(identifyAction);
        // The identify inbound socket above gets no flows. Only this outbound socket carries the
        // identify action.
        ArubaIoTZSDSocket identifyOutboundSocket = new ArubaIoTZSDSocket(ArubaIoTZSDSocket.SocketDirection.Outbound, ZIGBEE_SOURCE_ENDPOINT, ZIGBEE_DESTINATION_ENDPOINT, "0104", ZIGBEE_CLUSTER_IDENTIFY, false);
        identifyOutboundSocket.addFlow(identifyAction.id);

        // Add sockets to type
        defaultType.sockets.add(stateInboundSocket);
        // Eight sockets are attached, an inbound and an outbound pair for each of the four
        // clusters, before the type is stored.
        defaultType.sockets.add(stateOutboundSocket);
        defaultType.sockets.add(brightnessInboundSocket);
        defaultType.sockets.add(brightnessOutboundSocket);
        defaultType.sockets.add(colorInboundSocket);
        defaultType.sockets.add(colorOutboundSocket);
        defaultType.sockets.add(identifyInboundSocket);
        defaultType.sockets.add(identifyOutboundSocket);
        // The type is inserted only after all its sockets are attached.
        IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().insertType(defaultType);
    }
}
