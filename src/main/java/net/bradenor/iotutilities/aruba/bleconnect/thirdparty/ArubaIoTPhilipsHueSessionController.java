/*
 * Drives a BLE lamp through an attached connect session: it pairs with the lamp, reads and
 * subscribes to its light characteristics, decodes their values into LiveData for the UI, and
 * writes on/off, brightness, color, color temperature, name and factory-reset commands. Pairing
 * runs as a chain of callbacks: initiatePairingProcedureBody writes and then reads the pairing
 * request characteristic, onServicesUpdated routes the response to onPairingRequestUpdated, which
 * starts authentication, and onAuthenticationSuccessful or onAuthenticationFailed ends it.
 * Progress is published as a two-character code in internalPairingLiveData, read through
 * InternalPairingStatus. The pairing flag, pairingService and the support flags set in
 * prepareInteraction are shared by these callbacks and decide what later reads and notification
 * changes touch.
 */
package net.bradenor.iotutilities.aruba.bleconnect.thirdparty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import fenvarex.ArubaIotSbAction;

import com.google.protobuf.ByteString;

import java.util.Map;

import net.bradenor.iotutilities.activities.PhilipsHuePairingActivity;
import net.bradenor.iotutilities.aruba.bleconnect.core.ArubaIoTBLEConnectSession;
import net.bradenor.iotutilities.aruba.bleconnect.fragments.session.BLEConnectSessionBaseFragment;
import net.bradenor.iotutilities.aruba.bleconnect.gatt.BLEConnectGattCharacteristic;
import net.bradenor.iotutilities.aruba.bleconnect.gatt.BLEConnectGattService;
import net.bradenor.iotutilities.aruba.thirdparty.PhilipsHueController;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.thirdparty.HueAnimation;
import net.bradenor.iotutilities.thirdparty.HueAnimations;
import net.bradenor.iotutilities.utils.CryptoUtils;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.JavaUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;

public class ArubaIoTPhilipsHueSessionController extends ArubaIoTBLEConnectSessionController implements PhilipsHueController {

    /**
     * Records which pairing response has been handled: "0" means none yet, so
     * onPairingRequestUpdated acts; it becomes "1001", "0003", "default" or the raw unknown
     * response, and cancel and finish reset it to "0".
     */
    public String pairingService = "0";
    /**
     * True from the moment a pairing request is sent until cancelPairingProcedure or
     * finishPairingProcedure; while set, onServicesUpdated only looks at the pairing response and
     * skips the light values.
     */
    private boolean pairing = false;

    public static final String PHILIPS_HUE_SERVICE_MAIN = "FE0F";
    public static final String PHILIPS_HUE_SERVICE_LIGHT = "932C32BD000047A2835AA8D455B859DD";
    public static final String PHILIPS_HUE_SERVICE_STATE_CHARACTERISTIC = "932C32BD000247A2835AA8D455B859DD";
    public static final String PHILIPS_HUE_SERVICE_BRIGHTNESS_CHARACTERISTIC = "932C32BD000347A2835AA8D455B859DD";
    public static final String PHILIPS_HUE_SERVICE_COLOR_CHARACTERISTIC = "932C32BD000547A2835AA8D455B859DD";
    public static final String PHILIPS_HUE_SERVICE_TEMPERATURE_CHARACTERISTIC = "932C32BD000447A2835AA8D455B859DD";
    public static final String PHILIPS_HUE_SERVICE_NAME_CHARACTERISTIC = "97FE656100034F6286E9B71EE2DA3D22";
    public static final String PHILIPS_HUE_SERVICE_ZIGBEE_CHARACTERISTIC = "97FE656100014F6286E9B71EE2DA3D22";
    public static final String PHILIPS_HUE_SERVICE_PAIRING_CHARACTERISTIC_REQUEST = "97FE656120014F6286E9B71EE2DA3D22";
    public static final String PHILIPS_HUE_SERVICE_PAIRING_CHARACTERISTIC_0003 = "97FE656100034F6286E9B71EE2DA3D22";
    public static final String PHILIPS_HUE_SERVICE_PAIRING_CHARACTERISTIC_1001 = "97FE656110014F6286E9B71EE2DA3D22";
    public static final String PHILIPS_HUE_SERVICE_FACTORY_RESET_CHARACTERISTIC = "97FE656100044F6286E9B71EE2DA3D22";

    /**
     * Start values shown before the first read arrives: off, brightness 1, temperature 454 (the
     * top of the range setHueColorTemperature accepts), black, and pairing status "00" (offline).
     */
    private final MutableLiveData<Boolean> stateLiveData = new MutableLiveData<>(false);
    private final MutableLiveData<Integer> brightnessLiveData = new MutableLiveData<>(1);
    private final MutableLiveData<Integer> colorTemperatureLiveData = new MutableLiveData<>(454);
    private final MutableLiveData<Integer> colorLiveData = new MutableLiveData<>(Color.BLACK);
    private final MutableLiveData<String> internalPairingLiveData = new MutableLiveData<>("00");
    private final MutableLiveData<Boolean> animatingLiveData = new MutableLiveData<>(false);

    /**
     * Set only by prepareInteraction from the discovered services and false until then, so reads,
     * notification changes and the UI skip characteristics the lamp lacks.
     */
    private boolean HueSupportsBrightness;
    private boolean HueSupportsColor;
    private boolean HueSupportsTemperature;

    /**
     * The animation last started by playAnimation, kept so a new one can stop it and stopAnimation
     * can release it; null when none is running.
     */
    private HueAnimation currentAnimation;

    public boolean supportsBrightness() {
        return HueSupportsBrightness;
    }

    public boolean supportsColor() {
        return HueSupportsColor;
    }

    public boolean supportsTemperature() {
        return HueSupportsTemperature;
    }

    public ArubaIoTPhilipsHueSessionController(Context context, ArubaIoTBLEConnectSession attachedSession) {
        super(context, attachedSession);
    }

    public ArubaIoTPhilipsHueSessionController(ArubaIoTBLEConnectSession attachedSession) {
        super(attachedSession);
    }

    public LiveData<Boolean> getStateLiveData() { return stateLiveData; }
    /**
     * A null LiveData value reads as off, the same fallback used by the other getters below.
     */
    public boolean isTurnedOn() {
        return JavaUtils.requireNonNullElse(stateLiveData.getValue(), false);
    }

    public LiveData<Integer> getBrightnessLiveData() { return brightnessLiveData; }
    public int getBrightness() {
        return JavaUtils.requireNonNullElse(brightnessLiveData.getValue(), 0);
    }

    public LiveData<Integer> getColorTemperatureLiveData() { return colorTemperatureLiveData; }
    public int getColorTemperature() {
        return JavaUtils.requireNonNullElse(colorTemperatureLiveData.getValue(), 454);
    }

    public LiveData<Integer> getColorLiveData() { return colorLiveData; }
    /**
     * Unlike the other getters this can return null, since no fallback is applied.
     */
    public Integer getColor() {
        return colorLiveData.getValue();
    }

    public LiveData<String> getInternalPairingLiveData() { return internalPairingLiveData; }
    public String getInternalPairingStatus() {
        return internalPairingLiveData.getValue();
    }

    /**
     * Each status is two digits: the first is the step (0 connect, 1 request, 2 pairing, 3
     * authentication), the second is 1 for pending, 2 for failed and 0 for the two resting states.
     * Callers must pass a string of at least two digits, otherwise parsing throws.
     */
    public static class InternalPairingStatus {
        public static final String ProcedureComplete = "10";
        public static final String Connecting = "01";
        public static final String ConnectFailed = "02";
        public static final String Requesting = "11";
        public static final String RequestFailed = "12";
        public static final String Pairing = "21";
        public static final String PairingFailed = "22";
        public static final String Authenticating = "31";
        public static final String AuthenticationFailed = "32";
        public static final String ProcedureOffline = "00";

        public static int getStepIndex(String instance) {
            return Integer.parseInt(String.valueOf(instance.charAt(0)));
        }

        public static int getInnerStatus(String instance) {
            return Integer.parseInt(String.valueOf(instance.charAt(1)));
        }

        /**
         * Example: for "21" the step index is 2, so hasCompletedStep("21", 1) is true and
         * hasCompletedStep("21", 2) is false.
         */
        public static boolean hasCompletedStep(String instance, int innerStepNum) {
            return getStepIndex(instance) > innerStepNum;
        }

        public static boolean isPendingStep(String instance, int innerStepNum) {
            return getStepIndex(instance) == innerStepNum && getInnerStatus(instance) == 1;
        }

        public static boolean hasFailedStep(String instance, int innerStepNum) {
            return getStepIndex(instance) == innerStepNum && getInnerStatus(instance) == 2;
        }

        /**
         * Keeps the step digit and marks it pending, so applyPending("11") stays "11" and
         * applyPending("12") becomes "11".
         */
        public static String applyPending(String instance) {
            return instance.substring(0, 1) + "1";
        }

        /**
         * Keeps the step digit and marks it failed, so applyFailed("21") gives "22".
         */
        public static String applyFailed(String instance) {
            return instance.charAt(0) + "2";
        }
    }

    public LiveData<Boolean> getAnimatingLiveData() { return animatingLiveData; }
    public boolean isPlayingAnimation() {
        return JavaUtils.requireNonNullElse(animatingLiveData.getValue(), false);
    }

    @Override
    public void prepareDisconnect(Context context) {
        if(pairing) {
            cancelPairingProcedure();
            internalPairingLiveData.postValue(InternalPairingStatus.ConnectFailed);
        }
        if(JavaUtils.requireNonNullElse(attachedSession.getBondedLiveData().getValue(), ArubaIoTBLEConnectSession.BondingStatus.NotBonded).equals(ArubaIoTBLEConnectSession.BondingStatus.Bonded) ||
                JavaUtils.requireNonNullElse(attachedSession.getBondedLiveData().getValue(), ArubaIoTBLEConnectSession.BondingStatus.NotBonded).equals(ArubaIoTBLEConnectSession.BondingStatus.BondingRemoved)) {
            disableNotifications(context);
        }
    }

    @Override
    public void initializeController(Context context) {
        attachedSession.getLogger().information("Initializing Philips Hue controller");
        if(JavaUtils.requireNonNullElse(attachedSession.getBondedLiveData().getValue(), ArubaIoTBLEConnectSession.BondingStatus.NotBonded).equals(ArubaIoTBLEConnectSession.BondingStatus.Bonded)) {
            internalPairingLiveData.postValue(InternalPairingStatus.ProcedureComplete);
            prepareInteraction(context);
        }
    }

    /**
     * The support flags must be computed first because the reads here and enableNotifications both
     * test them. The state characteristic is always read and subscribed; the other three only when
     * the lamp offers them under the light service.
     */
    private void prepareInteraction(Context context) {
        HueSupportsBrightness = attachedSession.hasServiceWithCharacteristic(PHILIPS_HUE_SERVICE_LIGHT, PHILIPS_HUE_SERVICE_BRIGHTNESS_CHARACTERISTIC);
        HueSupportsColor = attachedSession.hasServiceWithCharacteristic(PHILIPS_HUE_SERVICE_LIGHT, PHILIPS_HUE_SERVICE_COLOR_CHARACTERISTIC);
        HueSupportsTemperature = attachedSession.hasServiceWithCharacteristic(PHILIPS_HUE_SERVICE_LIGHT, PHILIPS_HUE_SERVICE_TEMPERATURE_CHARACTERISTIC);
        attachedSession.gattRead(context, buildStateCharacteristic());
        if(supportsBrightness()) {
            attachedSession.gattRead(context, buildBrightnessCharacteristic());
        }
        if(supportsColor()) {
            attachedSession.gattRead(context, buildColorCharacteristic());
        }
        if(supportsTemperature()) {
            attachedSession.gattRead(context, buildTemperatureCharacteristic());
        }
        enableNotifications(context);
    }

    @Override
    public void onServicesUpdated(Context context) {
        attachedSession.getLogger().information("Services have been updated");
        // During pairing only the request characteristic matters; returning early keeps light
        // values untouched until the procedure ends.
        if (pairing) {
            if (attachedSession.hasServiceCharacteristicWithValue(PHILIPS_HUE_SERVICE_MAIN, PHILIPS_HUE_SERVICE_PAIRING_CHARACTERISTIC_REQUEST)) {
                onPairingRequestUpdated(context);
            }
            return;
        }

        // A pairing attempt made while disconnected leaves the status at "01" and triggers a
        // connect; once connected, this branch resumes that attempt.
        if (JavaUtils.requireNonNullElse(attachedSession.getSessionStatusLiveData().getValue(), ArubaIoTBLEConnectSession.SessionStatus.Disconnected).equals(ArubaIoTBLEConnectSession.SessionStatus.Connected) &&
                internalPairingLiveData.getValue().equals(InternalPairingStatus.Connecting)) {
            internalPairingLiveData.postValue(InternalPairingStatus.applyPending(InternalPairingStatus.Requesting));
            initiatePairingProcedure(context);
        }

        if (attachedSession.isFirstServiceRead()) {
            initializeController(context);
        }

        // State
        if (attachedSession.hasServiceCharacteristicWithValue(PHILIPS_HUE_SERVICE_LIGHT, PHILIPS_HUE_SERVICE_STATE_CHARACTERISTIC)) {
            String hexStringState = attachedSession.getServicesLiveData().getValue().get(PHILIPS_HUE_SERVICE_LIGHT).getCharacteristics().get(PHILIPS_HUE_SERVICE_STATE_CHARACTERISTIC).getCurrentValue();
            stateLiveData.postValue(hexStringState.equals("1"));
        }

        // Brightness
        if (attachedSession.hasServiceCharacteristicWithValue(PHILIPS_HUE_SERVICE_LIGHT, PHILIPS_HUE_SERVICE_BRIGHTNESS_CHARACTERISTIC)) {
            // The stored value is parsed as a decimal byte, turned into hex and parsed back with
            // base 16 to give the brightness number posted to the UI.
            String hexString = NorthboundUtils.convertByteToHex(new byte[]{Byte.parseByte(attachedSession.getServicesLiveData().getValue().get(PHILIPS_HUE_SERVICE_LIGHT).getCharacteristics().get(PHILIPS_HUE_SERVICE_BRIGHTNESS_CHARACTERISTIC).getCurrentValue())});
            brightnessLiveData.postValue(Integer.parseInt(hexString, 16));
        }

        // Color
        if (attachedSession.hasServiceCharacteristicWithValue(PHILIPS_HUE_SERVICE_LIGHT, PHILIPS_HUE_SERVICE_COLOR_CHARACTERISTIC) && attachedSession.hasServiceCharacteristicWithValue(PHILIPS_HUE_SERVICE_LIGHT, PHILIPS_HUE_SERVICE_TEMPERATURE_CHARACTERISTIC)) {
            String hexString = attachedSession.getServicesLiveData().getValue().get(PHILIPS_HUE_SERVICE_LIGHT).getCharacteristics().get(PHILIPS_HUE_SERVICE_COLOR_CHARACTERISTIC).getCurrentValue();
            byte[] xAxisRawValue = NorthboundUtils.convertHexToByteRaw(hexString.substring(2, 4) + hexString.substring(0, 2));
            float xAxisIntegerValue = ((float) DataUtils.resolveInteger(xAxisRawValue[0], xAxisRawValue[1])) / 65536.0F;
            byte[] yAxisRawValue = NorthboundUtils.convertHexToByteRaw(hexString.substring(6, 8) + hexString.substring(4, 6));
            float yAxisIntegerValue = ((float) DataUtils.resolveInteger(yAxisRawValue[0], yAxisRawValue[1])) / 65536.0F;
            int[] rgbIntegerValues = PhilipsHueController.CIE1931XYToRGB(new float[]{xAxisIntegerValue, yAxisIntegerValue}, 1f);
            colorLiveData.postValue(Color.argb(1f, ((float) rgbIntegerValues[0])/255, ((float) rgbIntegerValues[1])/255, ((float) rgbIntegerValues[2])/255));
        }

        // Temperature
        if (attachedSession.hasServiceCharacteristicWithValue(PHILIPS_HUE_SERVICE_LIGHT, PHILIPS_HUE_SERVICE_TEMPERATURE_CHARACTERISTIC)) {
            String hexString = attachedSession.getServicesLiveData().getValue().get(PHILIPS_HUE_SERVICE_LIGHT).getCharacteristics().get(PHILIPS_HUE_SERVICE_TEMPERATURE_CHARACTERISTIC).getCurrentValue();
            // The two bytes are stored low first, so "7201" becomes "0172", which is 370. Values
            // of another length, or "FFFF", are ignored and the previous temperature is kept.
            if(hexString.length() == 4 && !hexString.equalsIgnoreCase("FFFF")) {
                hexString = hexString.substring(2) + hexString.substring(0, 2);
                colorTemperatureLiveData.postValue(Integer.parseInt(hexString, 16));
            }
        }
    }

    private void enableNotifications(Context context) {
        attachedSession.gattEnableNotifications(context, buildStateCharacteristic());
        if(supportsBrightness()) {
            attachedSession.gattEnableNotifications(context, buildBrightnessCharacteristic());
        }
        if(supportsColor()) {
            attachedSession.gattEnableNotifications(context, buildColorCharacteristic());
        }
        if(supportsTemperature()) {
            attachedSession.gattEnableNotifications(context, buildTemperatureCharacteristic());
        }
    }

    /**
     * Mirrors enableNotifications and depends on the same support flags; if prepareInteraction
     * never ran, only the state characteristic is changed.
     */
    private void disableNotifications(Context context) {
        attachedSession.gattDisableNotifications(context, buildStateCharacteristic());
        if(supportsBrightness()) {
            attachedSession.gattDisableNotifications(context, buildBrightnessCharacteristic());
        }
        if(supportsColor()) {
            attachedSession.gattDisableNotifications(context, buildColorCharacteristic());
        }
        if(supportsTemperature()) {
            attachedSession.gattDisableNotifications(context, buildTemperatureCharacteristic());
        }
    }

    @Override
    public void fetchValues(Context context) {
    }

    @Override
    public void onAuthenticationSuccessful(Context context) {
        if(JavaUtils.requireNonNullElse(internalPairingLiveData.getValue(), InternalPairingStatus.ProcedureOffline).equals(InternalPairingStatus.Authenticating)) {
            finishPairingProcedure();
            playAnimation(context, HueAnimations.connectedAnimation());
        }
        prepareInteraction(context);
        attachedSession.updateInstance();
    }

    @Override
    public void onAuthenticationFailed(Context context) {
        if(JavaUtils.requireNonNullElse(internalPairingLiveData.getValue(), InternalPairingStatus.ProcedureOffline).equals(InternalPairingStatus.Authenticating)) {
            internalPairingLiveData.postValue(InternalPairingStatus.AuthenticationFailed);
            cancelPairingProcedure();
        }
    }

    @Override
    public void onDeviceDisconnected(Context context) {
        internalPairingLiveData.postValue(JavaUtils.requireNonNullElse(internalPairingLiveData.getValue(), InternalPairingStatus.ProcedureOffline).equals(InternalPairingStatus.ProcedureOffline) || JavaUtils.requireNonNullElse(internalPairingLiveData.getValue(), InternalPairingStatus.ProcedureOffline).equals(InternalPairingStatus.ProcedureComplete) ? InternalPairingStatus.ProcedureOffline : InternalPairingStatus.applyFailed(internalPairingLiveData.getValue()));
    }

    @Override
    public void initiateAutomatedProcedure(Context context) {
        initiatePairingProcedureWithActivity(context);
    }

    @Override
    public boolean supportsAutomatedProcedure() {
        return !attachedSession.getBondedLiveData().getValue().equals(ArubaIoTBLEConnectSession.BondingStatus.Bonded) && !attachedSession.getBondedLiveData().getValue().equals(ArubaIoTBLEConnectSession.BondingStatus.BondingRemoved) && IoTUtilitiesApplication.getInstance().getBLEConnectBondingDatabase().getInterface().querySpecificInstance(attachedSession.getDeviceAddress(), attachedSession.getReceiverAddress()) == null;
    }

    @Override
    public boolean interactionAvailable() {
        return attachedSession.getBondedLiveData().getValue().equals(ArubaIoTBLEConnectSession.BondingStatus.Bonded) || attachedSession.getBondedLiveData().getValue().equals(ArubaIoTBLEConnectSession.BondingStatus.BondingRemoved);
    }

    @Override
    public BLEConnectSessionBaseFragment getInteractionFragment() {
        return new BLEConnectInteractionPhilipsHueFragment();
    }

    @Override
    public void enableHue(Context context) {
        attachedSession.getLogger().information("Sending command to turn Philips Hue Lamp on");
        // The state characteristic takes one byte: DataUtils.byteOne() for on and byteZero() for
        // off.
        attachedSession.gattWriteWithResponse(context, buildStateCharacteristic(), DataUtils.byteOne());
    }

    @Override
    public void disableHue(Context context) {
        attachedSession.getLogger().information("Sending command to turn Philips Hue Lamp off");
        attachedSession.gattWriteWithResponse(context, buildStateCharacteristic(), DataUtils.byteZero());
    }

    @Override
    public void setHueBrightness(Context context, int brightness) {
        // Values outside 1..254 are logged and dropped without writing, so 0 or 255 never reach
        // the lamp.
        if(brightness < 1 || brightness > 254) {
            attachedSession.getLogger().error("Cannot adjust brightness: Invalid brightness value " + brightness);
            return;
        }
        attachedSession.getLogger().information("Sending command to adjust brightness of the Philips Hue Lamp");
        attachedSession.gattWriteWithResponse(context, buildBrightnessCharacteristic(), DataUtils.byteInteger(brightness));
    }

    @Override
    public void setHueColor(Context context, int[] argb) {
        attachedSession.getLogger().information("Updating color...");
        // The color is converted from the given ARGB array into the lamp's format by
        // PhilipsHueController.RGBToHueInternal, with no range check here.
        attachedSession.gattWriteWithResponse(context, buildColorCharacteristic(), ByteString.copyFrom(PhilipsHueController.RGBToHueInternal(argb)));
    }

    @Override
    public void setHueColorTemperature(Context context, int value) {
        // Accepted range is 153..454 inclusive; the value is written as two bytes via
        // DataUtils.byteIntegerTwo.
        if(value < 153 || value > 454) {
            attachedSession.getLogger().error("Cannot update color temperature: Invalid value: " + value);
            return;
        }
        attachedSession.getLogger().information("Sending command to update the color temperature of the Philips Hue Lamp");
        attachedSession.gattWriteWithResponse(context, buildTemperatureCharacteristic(), DataUtils.byteIntegerTwo(value));
    }

    @Override
    public void resetLamp(Context context) {
        attachedSession.getLogger().warning("Resetting lamp...");
        // The reset write is queued before disconnecting, and the stored bond record for this
        // device and receiver is then deleted so the lamp can be paired again through
        // supportsAutomatedProcedure.
        attachedSession.gattWriteWithResponse(context, buildFactoryResetCharacteristic(), DataUtils.byteZero());
        attachedSession.disconnect(context);
        IoTUtilitiesApplication.getInstance().getBLEConnectBondingDatabase().getInterface().deleteSpecificInstance(attachedSession.getDeviceAddress(), attachedSession.getReceiverAddress());
    }

    @Override
    public void updateLampName(Context context, String newName) {
        attachedSession.getLogger().information("Updating lamps local name to " + newName);
        // The new name is sent as its UTF-8 bytes with no length check.
        attachedSession.gattWriteWithResponse(context, buildLocalNameCharacteristic(), ByteString.copyFromUtf8(newName));
    }
    
    /**
     * Any running animation is stopped before the new one starts. A non-looping animation gets a
     * listener that calls stopAnimation when it ends; a looping one keeps animatingLiveData true
     * until stopAnimation is called.
     */
    public void playAnimation(Context context, HueAnimation animation) {
        animatingLiveData.postValue(true);
        if(currentAnimation != null && currentAnimation.isPlaying()) {
            currentAnimation.stop();
        }
        attachedSession.getLogger().information("Starting animation: " + animation.getAnimationName());
        currentAnimation = animation;
        currentAnimation.play(context, this);
        if(!currentAnimation.isLooping()) {
            currentAnimation.setAnimatorListener(new HueAnimation.SimpleAnimatorListener() {
                @Override
                public void onAnimationStopped() {
                    stopAnimation();
                }
            });
        }
    }
    
    /**
     * Requires an animation to be set: it dereferences currentAnimation, which it then clears, so
     * a second call without a new playAnimation would throw.
     */
    public void stopAnimation() {
        animatingLiveData.postValue(false);
        attachedSession.getLogger().information("Stopping animation: " + currentAnimation.getAnimationName());
        currentAnimation.clearAnimatorListener();
        currentAnimation.stop();
        currentAnimation = null;
    }

    @Override
    public void authenticate(Context context) {
        attachedSession.authenticate(context, getDefaultAuthentication());
    }

    /**
     * The pairing screen receives the session token so it can find this session, then the same
     * pairing body as initiatePairingProcedure runs.
     */
    public void initiatePairingProcedureWithActivity(Context context) {
        Intent pairingActivity = new Intent(context, PhilipsHuePairingActivity.class);
        pairingActivity.putExtra("IOTUTIL2021_PHILIPSHUEPAIRINGACTIVITY_STARTARGS_SESSIONTOKEN", attachedSession.getSessionToken());
        context.startActivity(pairingActivity);
        initiatePairingProcedureBody(context);
    }

    public void initiatePairingProcedure(Context context) {
        initiatePairingProcedureBody(context);
    }

    private void initiatePairingProcedureBody(Context context) {
        // Without a connection the request cannot be written: a disconnected or failed session is
        // reconnected, a session already connecting is left alone, and the status "01" lets
        // onServicesUpdated resume pairing once connected.
        if(!attachedSession.getSessionStatusLiveData().getValue().equals(ArubaIoTBLEConnectSession.SessionStatus.Connected)) {
            if(attachedSession.getSessionStatusLiveData().getValue().equals(ArubaIoTBLEConnectSession.SessionStatus.Disconnected) || attachedSession.getSessionStatusLiveData().getValue().equals(ArubaIoTBLEConnectSession.SessionStatus.Failed)) {
                attachedSession.connect(context);
            }
            internalPairingLiveData.postValue(InternalPairingStatus.applyPending(InternalPairingStatus.Connecting));
            return;
        }
        // The flag is set before the write so that the response, delivered through
        // onServicesUpdated, is routed to onPairingRequestUpdated.
        pairing = true;
        attachedSession.updateInstance();
        internalPairingLiveData.postValue(InternalPairingStatus.applyPending(InternalPairingStatus.Requesting));
        pairingService = "0";
        attachedSession.getLogger().information("Starting pairing procedure...");
        // Writing 1 starts the request, and the following read fetches the lamp's answer into the
        // session's service values.
        attachedSession.gattWriteWithResponse(context, buildPairingRequestCharacteristic(), DataUtils.byteOne());
        attachedSession.gattRead(context, buildPairingRequestCharacteristic());
    }

    public void onPairingRequestUpdated(Context context) {
        // Acts only on the first response after a request; once pairingService changes, later
        // updates to the request characteristic are ignored until it is reset to "0".
        if (pairingService.equalsIgnoreCase("0")) {
            if (!attachedSession.getServicesLiveData().getValue().get(PHILIPS_HUE_SERVICE_MAIN).getCharacteristics().get(PHILIPS_HUE_SERVICE_PAIRING_CHARACTERISTIC_REQUEST).hasValue()) {
                internalPairingLiveData.postValue(InternalPairingStatus.applyFailed(InternalPairingStatus.Requesting));
                attachedSession.getLogger().error("Authentication characteristic was not found.");
                cancelPairingProcedure();
                return;
            }
            internalPairingLiveData.postValue(InternalPairingStatus.applyPending(InternalPairingStatus.Pairing));
            String response = attachedSession.getServicesLiveData().getValue().get(PHILIPS_HUE_SERVICE_MAIN).getCharacteristics().get(PHILIPS_HUE_SERVICE_PAIRING_CHARACTERISTIC_REQUEST).getCurrentValue();


            // Responses "1" and "3" each read their matching pairing characteristic before
            // authenticating, "5" authenticates without one, and any other value fails the pairing
            // step with "22" and cancels.
            if (response.equalsIgnoreCase("1")) {
                pairingService = "1001";
                attachedSession.getLogger().information("Authentication response received: " + response);
                attachedSession.gattRead(context, buildPairingCharacteristic1001());
                attachedSession.getLogger().information("Attempting bonding...");
                internalPairingLiveData.postValue(InternalPairingStatus.applyPending(InternalPairingStatus.Authenticating));
                attachedSession.authenticate(context, getDefaultAuthentication());
            } else if (response.equalsIgnoreCase("3")) {
                pairingService = "0003";
                attachedSession.getLogger().information("Authentication response received: " + response);
                attachedSession.gattRead(context, buildPairingCharacteristic0003());
                attachedSession.getLogger().information("Attempting bonding...");
                internalPairingLiveData.postValue(InternalPairingStatus.applyPending(InternalPairingStatus.Authenticating));
                attachedSession.authenticate(context, getDefaultAuthentication());
            } else if (response.equalsIgnoreCase("5")) {
                pairingService = "default";
                attachedSession.getLogger().information("Authentication response received: " + response);
                internalPairingLiveData.postValue(InternalPairingStatus.applyPending(InternalPairingStatus.Authenticating));
                attachedSession.getLogger().information("Lamp is in factory default state. Attempting bonding...");
                attachedSession.authenticate(context, getDefaultAuthentication());
            } else {
                internalPairingLiveData.postValue(InternalPairingStatus.applyFailed(InternalPairingStatus.Pairing));
                pairingService = response;
                attachedSession.getLogger().error("Pairing failed, make sure your lamp is in pairing mode and try again (" + response + ")");
                cancelPairingProcedure();
            }
        }
    }



    /**
     * Leaves the pairing status for the caller to set, since each caller posts its own failure
     * code.
     */
    public void cancelPairingProcedure() {
        pairing = false;
        pairingService = "0";
        attachedSession.updateInstance();
    }


    /**
     * Unlike cancelPairingProcedure, also publishes the completed status.
     */
    public void finishPairingProcedure() {
        pairing = false;
        pairingService = "0";
        attachedSession.updateInstance();
        internalPairingLiveData.postValue(InternalPairingStatus.ProcedureComplete);
    }

    @Override
    public ArubaIotSbAction.Authentication getDefaultAuthentication() {
        return ArubaIotSbAction.Authentication.newBuilder()
                .setMethod(ArubaIotSbAction.AuthenticationMethod.lescNone)
                .setKeyOwn(NorthboundUtils.convertHexToByte(CryptoUtils.generateBLEAuthenticationKey()))
                .setBonding(true)
                .build();
    }

    /**
     * Each builder returns a new descriptor with the characteristic first and its service second;
     * the light characteristics sit under the light service, the name, address, pairing and reset
     * ones under the main service.
     */
    public static BLEConnectGattCharacteristic buildStateCharacteristic() {
        return new BLEConnectGattCharacteristic(PHILIPS_HUE_SERVICE_STATE_CHARACTERISTIC, PHILIPS_HUE_SERVICE_LIGHT);
    }

    public static BLEConnectGattCharacteristic buildBrightnessCharacteristic() {
        return new BLEConnectGattCharacteristic(PHILIPS_HUE_SERVICE_BRIGHTNESS_CHARACTERISTIC, PHILIPS_HUE_SERVICE_LIGHT);
    }

    public static BLEConnectGattCharacteristic buildColorCharacteristic() {
        return new BLEConnectGattCharacteristic(PHILIPS_HUE_SERVICE_COLOR_CHARACTERISTIC, PHILIPS_HUE_SERVICE_LIGHT);
    }

    public static BLEConnectGattCharacteristic buildTemperatureCharacteristic() {
        return new BLEConnectGattCharacteristic(PHILIPS_HUE_SERVICE_TEMPERATURE_CHARACTERISTIC, PHILIPS_HUE_SERVICE_LIGHT);
    }

    public static BLEConnectGattCharacteristic buildLocalNameCharacteristic() {
        return new BLEConnectGattCharacteristic(PHILIPS_HUE_SERVICE_NAME_CHARACTERISTIC, PHILIPS_HUE_SERVICE_MAIN);
    }

    public static BLEConnectGattCharacteristic buildZigBeeAddressCharacteristic() {
        return new BLEConnectGattCharacteristic(PHILIPS_HUE_SERVICE_ZIGBEE_CHARACTERISTIC, PHILIPS_HUE_SERVICE_MAIN);
    }

    public static BLEConnectGattCharacteristic buildPairingRequestCharacteristic() {
        return new BLEConnectGattCharacteristic(PHILIPS_HUE_SERVICE_PAIRING_CHARACTERISTIC_REQUEST, PHILIPS_HUE_SERVICE_MAIN);
    }

    public static BLEConnectGattCharacteristic buildPairingCharacteristic0003() {
        return new BLEConnectGattCharacteristic(PHILIPS_HUE_SERVICE_PAIRING_CHARACTERISTIC_0003, PHILIPS_HUE_SERVICE_MAIN);
    }

    public static BLEConnectGattCharacteristic buildPairingCharacteristic1001() {
        return new BLEConnectGattCharacteristic(PHILIPS_HUE_SERVICE_PAIRING_CHARACTERISTIC_1001, PHILIPS_HUE_SERVICE_MAIN);
    }

    public static BLEConnectGattCharacteristic buildFactoryResetCharacteristic() {
        return new BLEConnectGattCharacteristic(PHILIPS_HUE_SERVICE_FACTORY_RESET_CHARACTERISTIC, PHILIPS_HUE_SERVICE_MAIN);
    }

    @Override
    public String getThirdPartyTitle() {
        return "Philips Hue";
    }
}
