/*
 * Static helpers for Android platform calls: a device-dependent drawable choice, activity starts
 * and view posts that catch exceptions, and PendingIntent creation that adds the immutability flag
 * newer API levels require.
 */
package net.bradenor.iotutilities.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.resources.models.SystemEvent;

public class AndroidUtils {

    public static String MANUFACTURERS_ONEPLUS = "oneplus";

    public static int getServiceDrawableID(@DrawableRes int origin, @DrawableRes int fallback) {
        // Either Build field can match MANUFACTURERS_ONEPLUS in any letter case. A match logs an
        // error and returns the fallback resource ID instead of origin.
        if (DataUtils.nullSafeEqualsIgnoreCase(Build.MANUFACTURER, MANUFACTURERS_ONEPLUS) ||
                DataUtils.nullSafeEqualsIgnoreCase(Build.BRAND, MANUFACTURERS_ONEPLUS)) {
            IoTUtilitiesApplication.getInstance().getLogger().error("Failed to load vector drawable, using fallback image", SystemEvent.MessageType.Default);
            return fallback;
        } else {
            return origin;
        }
    }

    /**
     * Exceptions from the start, such as an undeclared activity, are printed and not rethrown, so
     * the caller cannot tell that the start failed.
     */
    public static void startActivity(@NonNull Context context, @NonNull Class<? extends Activity> activityClass) {
        try {
            context.startActivity(new Intent(context, activityClass));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static PendingIntent getBroadcastInCompatibilityMode(Context context, int requestCode, @NonNull Intent intent, int flags) {
        // From API 31 (S), a PendingIntent must state its mutability, so FLAG_IMMUTABLE is OR-ed
        // into the caller's flags. For example, FLAG_UPDATE_CURRENT becomes FLAG_UPDATE_CURRENT |
        // FLAG_IMMUTABLE, while older versions get the flags unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return PendingIntent.getBroadcast(context, requestCode, intent, flags);
        } else {
            return PendingIntent.getBroadcast(
                    context,
                    requestCode,
                    intent,
                    flags | PendingIntent.FLAG_IMMUTABLE
            );
        }
    }

    public static PendingIntent getActivityInCompatibilityMode(Context context, int requestCode, @NonNull Intent intent, int flags) {
        // Same version split as the broadcast variant, applied to activity PendingIntents.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return PendingIntent.getActivity(context, requestCode, intent, flags);
        } else {
            return PendingIntent.getActivity(
                    context,
                    requestCode,
                    intent,
                    flags | PendingIntent.FLAG_IMMUTABLE
            );
        }
    }

    public static void postOnNullableUIThread(@Nullable View view, @NonNull Runnable runnable) {
        // Skips the post for a null or detached view. Exceptions thrown by the runnable on the UI
        // thread are printed instead of reaching the looper.
        if (view != null && view.isAttachedToWindow()) {
            view.post(() -> {
                try {
                    runnable.run();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            });
        }
    }

    public static void postDelayedOnNullableUIThread(@Nullable View view, @NonNull Runnable runnable, long delay) {
        // Unlike postOnNullableUIThread, this checks only for null, not attachment, and discards
        // exceptions from the runnable without printing them.
        if (view != null) {
            view.postDelayed(() -> {
                try {
                    runnable.run();
                } catch (Exception exception) {
                }
            }, delay);
        }
    }

}
