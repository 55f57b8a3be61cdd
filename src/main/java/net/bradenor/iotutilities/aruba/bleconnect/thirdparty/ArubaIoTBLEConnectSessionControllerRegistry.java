/*
 * Chooses and builds the device-specific controller for a BLE connect session. Each entry pairs a
 * test on the session with a controller class; buildSessionController takes the class of the first
 * entry whose test passes and calls its public constructor reflectively. Because the map is a
 * HashMap, the order in which entries are tried is unspecified.
 */
package net.bradenor.iotutilities.aruba.bleconnect.thirdparty;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import net.bradenor.iotutilities.aruba.bleconnect.core.ArubaIoTBLEConnectSession;

public class ArubaIoTBLEConnectSessionControllerRegistry {

    private final Map<Predicate<ArubaIoTBLEConnectSession>, Class<? extends ArubaIoTBLEConnectSessionController>> registryInstance = new HashMap<Predicate<ArubaIoTBLEConnectSession>, Class<? extends ArubaIoTBLEConnectSessionController>>() {
        {
            // Matches only a session that exposes both of these services.
            put(session -> session.hasService("FE0F") && session.hasService("932C32BD000047A2835AA8D455B859DD"), ArubaIoTPhilipsHueSessionController.class);
        }
    };

    public Class<? extends ArubaIoTBLEConnectSessionController> getRegistration(ArubaIoTBLEConnectSession instance) {
        for (Predicate<ArubaIoTBLEConnectSession> predicate : registryInstance.keySet()) {
            if (predicate.test(instance)) {
                return registryInstance.get(predicate);
            }
        }

        return null;
    }

    public ArubaIoTBLEConnectSessionController buildSessionController(ArubaIoTBLEConnectSession instance) {
        Class<? extends ArubaIoTBLEConnectSessionController> registration = this.getRegistration(instance);
        if (registration != null) {
            try {
                // getConstructor needs a public constructor whose parameter type is exactly the
                // session's runtime class. Any lookup or construction exception is swallowed, and
                // null is returned.
                return registration.getConstructor(instance.getClass()).newInstance(instance);
            } catch (Exception ignored) {
            }
        }

        return null;
    }

}
