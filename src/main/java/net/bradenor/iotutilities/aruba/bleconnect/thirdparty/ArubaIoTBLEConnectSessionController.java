/*
 * Abstract base for controllers that add device-specific behaviour to a BLE connect session: a
 * subclass supplies the interaction fragment, the optional automated procedure, the authentication
 * flow and its success and failure callbacks, and reactions to service updates and disconnects.
 * Each controller keeps the session it was built for in a final field, readable by subclasses
 * through getSession. The two-argument constructor calls initializeController while the base class
 * is still being built, so a subclass's override runs before that subclass's own field
 * initializers and constructor body.
 */
package net.bradenor.iotutilities.aruba.bleconnect.thirdparty;

import android.content.Context;

import androidx.annotation.Nullable;

import fenvarex.ArubaIotSbAction;

import net.bradenor.iotutilities.aruba.bleconnect.core.ArubaIoTBLEConnectSession;
import net.bradenor.iotutilities.aruba.bleconnect.fragments.session.BLEConnectSessionBaseFragment;
import net.bradenor.iotutilities.aruba.bleconnect.gatt.BLEConnectGattCharacteristic;

public abstract class ArubaIoTBLEConnectSessionController {

    /**
     * Set once by whichever constructor runs and never reassigned, so a controller stays bound to
     * a single session.
     */
    protected final ArubaIoTBLEConnectSession attachedSession;

    protected ArubaIoTBLEConnectSession getSession() {
        return attachedSession;
    }

    public static final String GATT_SERVICE_GENERIC_ACCESS = "1800";
    public static final String GATT_CHARACTERISTIC_GENERIC_ACCESS_LOCAL_NAME = "2A00";

    /**
     * Builds a new characteristic descriptor on each call, passing the characteristic identifier
     * first and its service second: 2A00 under the Bluetooth Generic Access service 1800.
     */
    public static BLEConnectGattCharacteristic buildLocalNameCharacteristic() {
        return new BLEConnectGattCharacteristic(GATT_CHARACTERISTIC_GENERIC_ACCESS_LOCAL_NAME, GATT_SERVICE_GENERIC_ACCESS);
    }

    abstract public boolean interactionAvailable();
    abstract public void initiateAutomatedProcedure(Context applicationContext);
    abstract public boolean supportsAutomatedProcedure();
    abstract public String getThirdPartyTitle();
    abstract public BLEConnectSessionBaseFragment getInteractionFragment();
    abstract public void onServicesUpdated(Context applicationContext);
    abstract public void onDeviceDisconnected(Context applicationContext);
    abstract public void prepareDisconnect(Context applicationContext);
    abstract public ArubaIotSbAction.Authentication getDefaultAuthentication();
    abstract public void authenticate(@Nullable Context applicationContext);
    abstract public void onAuthenticationSuccessful(@Nullable Context applicationContext);
    abstract public void onAuthenticationFailed(@Nullable Context applicationContext);
    abstract public void initializeController(@Nullable Context applicationContext);

    public ArubaIoTBLEConnectSessionController(ArubaIoTBLEConnectSession session) {
        this.attachedSession = session;
    }

    /**
     * Unlike the one-argument constructor, this runs initializeController immediately, with a
     * context that may be null.
     */
    public ArubaIoTBLEConnectSessionController(@Nullable Context applicationContext, ArubaIoTBLEConnectSession session) {
        this.attachedSession = session;
        initializeController(applicationContext);
    }

}
