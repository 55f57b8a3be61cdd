/*
 * Detects app updates by comparing the build's version code with the one last saved in default
 * preferences, and builds version names and keys from year, month and update numbers.
 */
package net.bradenor.iotutilities.components;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;

import net.bradenor.iotutilities.BuildConfig;

public class UpdateManager {

    public static final String PREFERENCEKEY_LASTUPDATEDVERSIONCODE = "IOTUTIL2020_UPDATEMANAGER_LASTUPDATE_GETVERSIONCODE";

    public int getInternalVersionKey(@NonNull final Context context) {
        // Falls back to the current version code when nothing has been saved yet.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(PREFERENCEKEY_LASTUPDATEDVERSIONCODE, BuildConfig.VERSION_CODE);
    }

    public void updateInternalVersionKey(@NonNull final Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(PREFERENCEKEY_LASTUPDATEDVERSIONCODE, BuildConfig.VERSION_CODE).apply();
    }

    public boolean wasAppRecentlyUpdated(@NonNull final Context context) {
        // Falls back to 0 here, so with no saved key any nonzero version code counts as recently
        // updated.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(PREFERENCEKEY_LASTUPDATEDVERSIONCODE, 0) != BuildConfig.VERSION_CODE;
    }

    public static String buildInternalVersionName(final int year, final int month, final int update) {
        // For 24, 7, 3 this gives "24.7.3".
        return year + "." + month + "." + update;
    }

    public static int buildInternalVersionKey(final int year, final int month, final int update) {
        // Year 24, month 7, update 3 give 260000000 + 240000 + 700 + 3 = 260240703. Month and
        // update must stay below 100, or they spill into the next field.
        return 260000000 + year * 10000 + month * 100 + update;
    }
}
