/*
 * Static helpers that run a Runnable and either drop or log any Exception, plus a null fallback.
 */
package net.bradenor.iotutilities.utils;

import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.resources.models.SystemEvent;

public class JavaUtils {

    public static void tryNoCatch(Runnable run) { try { run.run(); } catch (Exception ignored) { }}
    /**
     * The exception message is appended directly to log, so log should end with its own separator.
     * Errors are not caught.
     */
    public static void tryCatchLog(Runnable run, String log) { try { run.run(); } catch (Exception ex) { IoTUtilitiesApplication.getInstance().getLogger().error(log + ex.getMessage(), SystemEvent.MessageType.Default); } }

    /**
     * Returns the object, or the default object if it is null
     */
    public static <T> T requireNonNullElse(T obj, T defaultObj) { return (obj != null) ? obj : defaultObj; }
}
