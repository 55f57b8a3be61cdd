// Host side: runs the services the app starts with Context.startService as the system does (Robolectric only
// records the intents): each service is created once, gets every start intent, and is destroyed when it stops.
package net.bradenor.iotutilities.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

public final class StartedServices {
    private static final Map<String, ServiceController<? extends Service>> running = new LinkedHashMap<>();
    private static int startId = 0;

    private StartedServices() { }

    /** Delivers the start and stop requests made so far (and those they make); returns how many. */
    public static int deliver() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        int delivered = 0;
        for (int round = 0; round < 1000; round++) {
            Intent stop = app.getNextStoppedService();
            if (stop != null) {
                destroy(stop.getComponent().getClassName());
                delivered++;
                continue;
            }
            Intent start = app.getNextStartedService();
            if (start == null) break;
            String name = start.getComponent().getClassName();
            ServiceController<? extends Service> controller = running.get(name);
            if (controller == null) {
                controller = Robolectric.buildService(serviceClass(name), start).create();
                running.put(name, controller);
            } else {
                controller.withIntent(start);
            }
            controller.startCommand(0, ++startId);
            delivered++;
            if (shadowOf(controller.get()).isStoppedBySelf()) destroy(name);
        }
        for (String name : new ArrayList<>(running.keySet())) {
            ServiceController<? extends Service> controller = running.get(name);
            if (controller != null && shadowOf(controller.get()).isStoppedBySelf()) destroy(name);
        }
        return delivered;
    }

    /** Idles the app (AppDriver.idle) and delivers service requests until neither has anything left. */
    public static void idle() {
        for (int round = 0; round < 100; round++) {
            AppDriver.idle();
            if (deliver() == 0) return;
        }
    }

    /** Like AppDriver.idleUntil, delivering service requests on the way. */
    public static boolean idleUntil(BooleanSupplier condition, long boundMs) {
        long end = System.currentTimeMillis() + boundMs;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() >= end) return false;
            AppDriver.passTime(50);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** The running instance of a service, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends Service> T get(Class<T> serviceClass) {
        ServiceController<? extends Service> controller = running.get(serviceClass.getName());
        return controller == null ? null : (T) controller.get();
    }

    public static boolean isRunning(Class<? extends Service> serviceClass) {
        return running.containsKey(serviceClass.getName());
    }

    /** Destroys every running service (end of a test). */
    public static void stopAll() {
        for (String name : new ArrayList<>(running.keySet())) destroy(name);
        AppDriver.idle();
    }

    private static void destroy(String name) {
        ServiceController<? extends Service> controller = running.remove(name);
        if (controller != null) controller.destroy();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Service> serviceClass(String name) {
        try {
            return (Class<? extends Service>) Class.forName(name, true, RuntimeEnvironment.getApplication().getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no service class " + name, e);
        }
    }
}
