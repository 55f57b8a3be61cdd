/*
 * Static helpers for an Android app that resolve theme colours and system dimensions, choose light
 * or dark bar styling, and measure the display. They also compare a downloaded privacy statement
 * with the date the user agreed to, build Room databases (plain or SQLCipher-encrypted), and
 * derive colour variants. The class keeps no state of its own; night-mode decisions come from the
 * default SharedPreferences, where a stored "light", "dark" or "system" value overrides the device
 * configuration. Every bar-styling method acts only on API 28 and below, and each replaces the
 * decor view's whole system UI flag set, so the last call wins. The database and license helpers
 * report failure by returning null or logging rather than throwing.
 */
package net.bradenor.iotutilities.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.icu.util.Calendar;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.annotation.Dimension;
import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;
import androidx.preference.PreferenceManager;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.PrivacyNoticeChangedActivity;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.resources.models.SystemEvent;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

public class ResourceUtils
{
    /**
     * Returned by getStatusBarHeight as a raw number, not scaled by display density, when the
     * platform's status_bar_height dimension cannot be looked up.
     */
    public static final int DIMENSION_STATUSBARHEIGHT_FALLBACK         = 24;
    /**
     * Returned by getNavigationBarHeight as a raw number, not scaled by display density, when the
     * platform's navigation_bar_height dimension cannot be looked up.
     */
    public static final int DIMENSION_NAVIGATIONBARHEIGHT_FALLBACK     = 48;

    /**
     * Cutoffs on the 0..1 scale of Color.luminance(); matchColorToBackground uses the bright one
     * by default, so a colour with luminance of 0.68 or more gets black.
     */
    public static final float BRIGHTNESS_THRESHOLD_BRIGHT      = 0.68F;
    public static final float BRIGHTNESS_THRESHOLD_VERY_BRIGHT = 0.85F;

    // region Resource functions

    public static int getColorAttribute(Context context, int attributeId)
    {
        TypedValue typedValue   = new TypedValue();
        Resources.Theme theme   = context.getTheme();

        // resolveRefs true follows attribute references down to the final resource. This only
        // works when the attribute ends at a colour resource, because a literal colour leaves
        // resourceId at 0 and ContextCompat.getColor then throws.
        theme.resolveAttribute(attributeId, typedValue, true);
        return ContextCompat.getColor(context, typedValue.resourceId);
    }

    public static int getColorAttributeId(Context context, int attributeId)
    {
        TypedValue typedValue = new TypedValue();

        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(attributeId, typedValue, true);
        // Gives the resource id rather than the colour; it is 0 when the attribute holds a literal
        // value instead of a resource reference.
        return typedValue.resourceId;
    }

    public static String getColorHexadecimalString(Context context, @ColorRes
            int colorResourceId)
    {
        // Reads the colour resource through getString and hands that text to
        // DataUtils.RGBAHexToRGBHex for the conversion.
        return DataUtils.RGBAHexToRGBHex(context.getString(colorResourceId));
    }

    public static @Dimension int getStatusBarHeight(Context context)
    {
        try
        {
            // getIdentifier returns 0 when the platform has no such dimension, and
            // getDimensionPixelSize(0) then throws Resources.NotFoundException, which lands in the
            // catch. A successful lookup is already in pixels.
            return context.getResources().getDimensionPixelSize(context.getResources().
                    getIdentifier("status_bar_height", "dimen", "android"));
        }

        catch (Exception exception)
        {
            return DIMENSION_STATUSBARHEIGHT_FALLBACK;
        }
    }

    public static @Dimension int getNavigationBarHeight(Context context)
    {
        try
        {
            // Same lookup as getStatusBarHeight. Any failure, including a missing identifier,
            // falls back to the constant.
            return context.getResources().getDimensionPixelSize(context.getResources().
                    getIdentifier("navigation_bar_height", "dimen", "android"));
        }

        catch (Exception exception)
        {
            return DIMENSION_NAVIGATIONBARHEIGHT_FALLBACK;
        }
    }

    // endregion

    // region Theming functions

    public static boolean isNightMode(Context context)
    {
        // Starts from the night bit of the system configuration; the stored preference below may
        // override it.
        boolean isNightModeEnabled = (context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;

        SharedPreferences    sharedPreferences   = PreferenceManager.getDefaultSharedPreferences(context);
        String               preferredNightMode  = sharedPreferences.getString(context.getString(R.
                        string.settings_style_enabledarkmode_key), "system");

        // "system", which is also the default when nothing is stored, keeps the configuration
        // result. Any other value means dark only if it equals "dark" ignoring case, so "light" or
        // an unknown value forces light. The "system" check itself is case-sensitive, so "System"
        // is treated as light.
        if (!preferredNightMode.equals("system"))
            isNightModeEnabled = preferredNightMode.equalsIgnoreCase("dark");

        return isNightModeEnabled;
    }

    public static void updateNightModePreference(Context context)
    {
        SharedPreferences    sharedPreferences   = android.preference.PreferenceManager.
                getDefaultSharedPreferences(context);
        String               darkMode            = sharedPreferences.getString(context.getString(R.string.
                settings_style_enabledarkmode_key),"system");

        // Maps the stored value to an AppCompat mode: "light" gives MODE_NIGHT_NO, "dark" gives
        // MODE_NIGHT_YES, and anything else, including the "system" default, gives
        // MODE_NIGHT_FOLLOW_SYSTEM. Unlike isNightMode, these comparisons are case-sensitive.
        int nightMode = darkMode.equals("light") ? AppCompatDelegate.MODE_NIGHT_NO : darkMode.equals("dark")
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;

        // The default night mode is process-wide, so it applies to every AppCompat activity, not
        // just the caller's.
        AppCompatDelegate.setDefaultNightMode(nightMode);
    }

    public static void dimWindowDecor(View windowDecorView)
    {
        // Replaces all current system UI flags with LOW_PROFILE alone, which dims the bars.
        windowDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }

    public static void undimWindowDecor(View windowDecorView)
    {
        // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears every flag set by the styling methods, not
        // only the dim flag.
        windowDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    public static void setNavigationBarStyle(View windowDecorView, Context context)
    {
        // On API 28 and below in light mode, asks for dark navigation-bar icons.
        // setSystemUiVisibility replaces flags rather than merging them, so calling this after
        // setStatusBarStyle drops the light status-bar flag; setSystemDecorStyle sets both at
        // once.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && !isNightMode(context))
            windowDecorView.setSystemUiVisibility(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                    | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }

    public static void setStatusBarStyle(View windowDecorView, Context context)
    {
        // Status-bar counterpart of setNavigationBarStyle, with the same version and light-mode
        // guard and the same overwrite behaviour.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && !isNightMode(context))
            windowDecorView.setSystemUiVisibility(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setSystemDecorStyle(View windowDecorView, Context context)
    {
        // Sets the light status-bar and navigation-bar flags in one call, so neither is lost to
        // the other.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && !isNightMode(context))
            windowDecorView.setSystemUiVisibility(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }

    public static void hideNavigationBar(View windowDecorView, Context context)
    {
        // Checks only the API level, not the theme, so on API 28 and below the navigation bar is
        // hidden in both light and dark mode.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P)
            windowDecorView.setSystemUiVisibility(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    public static void hideStatusBar(View windowDecorView, Context context)
    {
        // Applies the low-profile flag with the bar-background flag on API 28 and below,
        // regardless of theme.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P)
            windowDecorView.setSystemUiVisibility(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                    | View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }

    public static void setBottomSheetNavigationBarStyle(Dialog bottomSheetDialog)
    {
        // getWindow can return null, in which case nothing is styled.
        Window window = bottomSheetDialog.getWindow();

        if (window != null)
        {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Reuses the shared navigation-bar rule so the dialog's bar icons follow the same
            // light-mode decision.
            ResourceUtils.setNavigationBarStyle(window.getDecorView(), bottomSheetDialog.getContext());

            // Layer 0 is a GradientDrawable with no colour set, so it paints nothing; layer 1
            // carries the theme's colorBackground.
            GradientDrawable border = new GradientDrawable();
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.RECTANGLE);
            background.setColor(ResourceUtils.getColorAttribute(bottomSheetDialog.getContext(),
                    android.R.attr.colorBackground));

            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{border, background});
            // Insetting layer 1 from the top by the full display height leaves the upper part of
            // the window uncoloured. Only what lies below that height is filled; for example, with
            // a 2000-pixel-tall display the colour starts at window y = 2000.
            layerDrawable.setLayerInsetTop(1, displayMetrics.heightPixels);

            window.setBackgroundDrawable(layerDrawable);
        }
    }

    public static void setSystemThemeStyle(View windowDecorView, Context context)
    {
        // Same guard and flags as setSystemDecorStyle.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && !isNightMode(context))
            windowDecorView.setSystemUiVisibility(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }

    public static void setInvertedSystemThemeStyle(View windowDecorView, Context context)
    {
        // Mirror of setSystemThemeStyle: the light-bar flags are applied only when isNightMode is
        // true.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && isNightMode(context))
            windowDecorView.setSystemUiVisibility(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }

    // endregion

    // region Display functions

    public static int getDisplayHeight(Window window)
    {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Each display helper queries the default display afresh; getMetrics reports the app's
        // usable area, which can exclude system decorations.
        window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        return displayMetrics.heightPixels;
    }

    public static int getDisplayWidth(Window window)
    {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        return displayMetrics.widthPixels;
    }

    public static float getDisplayHeightPixels(Window window)
    {
        // getDisplayHeight already returns pixels, so no density scaling is applied.
        return getDisplayHeight(window);
    }

    public static float getDisplayDensity(Window window)
    {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // density is the dp-to-pixel scale factor; for example, 2.0 where one dp spans two pixels.
        return displayMetrics.density;
    }

    public static DisplayMetrics getDisplayMetrics(Window window)
    {
       DisplayMetrics displayMetrics = new DisplayMetrics();
       window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

       return displayMetrics;
    }

    public static float convertToPixels(Window window, float size)
    {
        // Treats size as dp and multiplies it by the display density; for example, 16 at density
        // 2.75 gives 44.0 pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, getDisplayMetrics(window));
    }

    public static float convertToPixels(DisplayMetrics displayMetrics, float size)
    {
        // Overload for callers that already hold metrics, which avoids another display query.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, displayMetrics);
    }

    // endregion

    // region Version functions

    public static String getFullVersionName()
    {
        return "Version " + getVersionName();
    }

    public static String getVersionName()
    {
        return "2.3.0";
    }

    public static String getVersionCode()
    {
        return String.valueOf(260020300);
    }

    /**
     * Despite the name, nothing is returned: the outcome is either a log entry or the launch of
     * PrivacyNoticeChangedActivity.
     */
    public static void isNewLicenseAvailable(Context context, String licensePath, String timeSpecifier)
    {
        try
        {
            // Only the failure and finished events of the download are acted on; the start and
            // progress events are left empty.
            FileUtils.downloadContent(context, licensePath, new ServerUtils.DownloadCallback()
            {
                @Override
                public void onDownloadStarted()
                {

                }

                @Override
                public void onDownloadPreparing()
                {

                }

                @Override
                public void onDownloadConnecting()
                {

                }

                @Override
                public void onDownloadFailure(Exception exception)
                {
                    IoTUtilitiesApplication.getInstance().getLogger().error("Fetching privacy statement failed: " +
                            exception.getMessage());
                }

                @Override
                public void onDownloadProgressed(int percent)
                {

                }

                @Override
                public void onDownloadFinished(List<String> downloadedResults)
                {
                    // Only the first downloaded result is examined. \R matches any line break, so
                    // both LF and CRLF text split into lines.
                    String[] newLines = downloadedResults.get(0).split("\\R");

                    for (String newLine : newLines)
                    {
                        // The first line that contains timeSpecifier, ignoring case, decides the
                        // outcome; the break below stops the scan there.
                        if (DataUtils.containsIgnoreCase(newLine, timeSpecifier))
                        {
                            // split is case-sensitive and treats timeSpecifier as a regular
                            // expression. The last piece is taken as the date text; for example,
                            // "Effective: MM/dd/yyyy" split on "Effective: " leaves the date as
                            // the final piece.
                            String[] splitString = newLine.split(timeSpecifier);

                            // Parsed as month/day/year, with the current time passed as the third
                            // argument to TimeUtils.TimeFromString.
                            long licenseDateAsLong = TimeUtils.TimeFromString(splitString[splitString.length -1],
                                    "MM/dd/yyyy", Calendar.getInstance().getTimeInMillis());

                            Date licenseDate = new Date(licenseDateAsLong);
                            SharedPreferences sharedPreferences = PreferenceManager.
                                    getDefaultSharedPreferences(context);

                            // When no agreement date is stored, the default is now, so a parsed
                            // license date counts as newer only if it lies in the future.
                            long statementDateAsLong = sharedPreferences.getLong(context.getString(R.string.
                                    app_privacy_statement_agreed), Calendar.getInstance().getTimeInMillis());

                            Date statementDate = new Date(statementDateAsLong);

                            // The comparison is strictly after, so a license dated exactly at the
                            // stored agreement time does not prompt.
                            if (licenseDate.after(statementDate))
                            {
                                IoTUtilitiesApplication.getInstance().getLogger().warning("Updated license detected. Prompting user...");

                                // NEW_TASK is required because context need not be an Activity,
                                // and starting an activity from a non-Activity context without it
                                // throws.
                                Intent intent = new Intent(context, PrivacyNoticeChangedActivity.class).
                                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                            else
                                IoTUtilitiesApplication.getInstance().getLogger().information("Fetching licenses " +
                                        "successful. No new license available...");
                        // Sits inside the matching branch, so only the first matching line is
                        // processed.
                        break;
                        }
                    }
                }
            });
        }

        catch (Exception exception)
        {
            // Catches only exceptions thrown out of the downloadContent call itself; failures
            // reported later arrive through onDownloadFailure above, which logs without a message
            // type.
            IoTUtilitiesApplication.getInstance().getLogger().error("Fetching privacy statement failed: " +
                    exception.getMessage(), SystemEvent.MessageType.Default);
        }
    }

    // endregion

    // region General functions

    public static List<String> getStringArrayList(Context context, int resourceIdentifier)
    {
        // Arrays.asList gives a fixed-size list, so add or remove on the result throws
        // UnsupportedOperationException.
        return Arrays.asList(context.getResources().getStringArray(resourceIdentifier));
    }

    public static boolean isResourceIdentifier(String stringIdentifier)
    {
        try
        {
            // A leading "@" is stripped, then the rest must pass DataUtils.validateInteger and be
            // longer than five characters: "@2131820545" passes, while "@12345" and "abc" do not.
            // A null argument throws inside the try and yields false.
            stringIdentifier = stringIdentifier.startsWith("@") ? stringIdentifier.substring(1) :
                    stringIdentifier;

            return DataUtils.validateInteger(stringIdentifier) && stringIdentifier.length() > 5;
        }

        catch (Exception exception)
        {
            return false;
        }
    }

    public static String getStringIfIdentifier(Context context, String stringIdentifier)
    {
        try
        {
            // This stripped form is what gets parsed, while isResourceIdentifier receives the
            // original and strips the "@" itself.
            String strippedIdentifier = stringIdentifier.startsWith("@") ? stringIdentifier.substring(1) :
                    stringIdentifier;

            // Numeric identifiers are looked up as string resources. A number that names no string
            // resource makes getString throw, and the catch returns the input unchanged.
            return isResourceIdentifier(stringIdentifier) ? context.getString(Integer.parseInt(strippedIdentifier)):
                    stringIdentifier;
        }

        catch (Exception exception)
        {
            return stringIdentifier;
        }
    }

    public static Bitmap getDrawableBitmap(Context context, @DrawableRes int drawableId)
    {
        return getDrawableBitmap(ResourcesCompat.getDrawable(context.getResources(), drawableId, context.getTheme()));
    }

    public static Bitmap getDrawableBitmap(Drawable drawableInstance)
    {
        // The bitmap takes the drawable's intrinsic size. Drawables without one, such as plain
        // colours that report -1, make createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(drawableInstance.getIntrinsicWidth(), drawableInstance.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw; otherwise the drawable draws into empty bounds and the
        // bitmap stays blank.
        drawableInstance.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawableInstance.draw(canvas);

        return bitmap;
    }

    public static Drawable getDrawableByName(Context context, String drawableName)
    {
        return AppCompatResources.getDrawable(context, getDrawableIDByName(context, drawableName));
    }

    public static int getDrawableIDByName(Context context, String drawableName)
    {
        // Looks the name up in this app's package and returns 0 when no drawable has that name.
        return context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
    }

    public static <DatabaseClass extends RoomDatabase> DatabaseClass initializeDatabase(Context context,
                                                                                       String databasePath,
                                                                                       Class<DatabaseClass> databaseClass)
    {
        try
        {
            // allowMainThreadQueries lets callers query on the UI thread without Room's
            // main-thread check throwing.
            return Room.databaseBuilder(context, databaseClass, databasePath)
                    .allowMainThreadQueries()
                    .build();
        }

        catch (Exception exception)
        {
            // On failure the database file at databasePath is deleted and null is returned, so
            // callers must handle null and any later attempt starts from an empty database.
            context.deleteDatabase(databasePath);
            return null;
        }
    }

    public static <DatabaseClass extends RoomDatabase> DatabaseClass initializeEncryptedDatabase(Context context,
                                                                                                 String databasePath,
                                                                                                 Class<DatabaseClass> databaseClass,
                                                                                                 String password)
    {
        try
        {
            // SQLCipher converts the password characters to key bytes. SupportFactory becomes
            // Room's open helper, so the file is read and written encrypted with that key.
            SupportFactory supportFactory = new SupportFactory(SQLiteDatabase.getBytes(password.toCharArray()));
            return Room.databaseBuilder(context, databaseClass, databasePath)
                    .allowMainThreadQueries()
                    .openHelperFactory(supportFactory)
                    .build();
        }

        catch (Exception exception)
        {
            // Same recovery as initializeDatabase: existing encrypted data at databasePath is
            // deleted and null is returned.
            context.deleteDatabase(databasePath);
            return null;
        }
    }

    public static int matchColorToBackground(Context context, int color)
    {
        return matchColorToBackground(context, color, BRIGHTNESS_THRESHOLD_BRIGHT);
    }

    public static int matchColorToBackground(Context context, int color, float brightnessThreshold)
    {
        // Color.valueOf(int) needs API 26. White has luminance 1.0, which is at least 0.68, so it
        // gets black; pure blue is about 0.07, so it gets R.color.colorPrimaryContrast.
        return Color.valueOf(color).luminance() >= brightnessThreshold ? Color.BLACK :
                ContextCompat.getColor(context, R.color.colorPrimaryContrast);
    }

    public static int darkenColor(int color, float darkenBy)
    {
        float[] currentColorHSL = new float[3];
        ColorUtils.colorToHSL(color, currentColorHSL);
        // Works on HSL lightness at index 2 and leaves hue and saturation untouched.
        float newBrightnessLevel = currentColorHSL[2] - darkenBy;

        // Clamped to 0..1: lightness 0.5 darkened by 0.7 gives -0.2, which is stored as 0, i.e.
        // black.
        currentColorHSL[2] = Math.max(0.0F, Math.min(newBrightnessLevel, 1.0F));
        return ColorUtils.HSLToColor(currentColorHSL);
    }

    public static int lightenColor(int color, float lightenBy)
    {
        float[] currentColorHSL = new float[3];
        ColorUtils.colorToHSL(color, currentColorHSL);
        float newBrightnessLevel = currentColorHSL[2] + lightenBy;

        // Same clamp in the other direction: 0.9 lightened by 0.3 becomes 1.0, i.e. white.
        currentColorHSL[2] = Math.max(0.0F, Math.min(newBrightnessLevel, 1.0F));
        return ColorUtils.HSLToColor(currentColorHSL);
    }

    public static int [] spreadColorBrightness(int originalColor, int spreadCount)
    {
        // Spreads 0.3 of lightness across the count, so 3 colours step by 0.1. A spreadCount of 0
        // makes the float division Infinity without throwing, and the overload then returns the
        // original colour alone.
        float recommendedDarkenByAmount = 0.3F / spreadCount;
        return spreadColorBrightness(originalColor, spreadCount, recommendedDarkenByAmount);
    }

    public static int [] spreadColorBrightness(int originalColor, int spreadCount, float brightnessChange)
    {
        // A count of 1, 0 or less yields a one-element array holding the original colour.
        if (spreadCount <= 1)
            return new int []{originalColor};

        else
        {
            int computedColors [] = new int[spreadCount];
            computedColors[0] = originalColor;
            int currentColor = originalColor;

            // Each step lightens the previous result: with step 0.1 and starting lightness 0.4,
            // the array holds 0.4, 0.5 and 0.6. Once lightness reaches 1.0, every remaining entry
            // is white.
            for (int itr = 1; itr < spreadCount; itr++)
            {
                currentColor = lightenColor(currentColor, brightnessChange);
                computedColors[itr] = currentColor;
            }

            return computedColors;
        }
    }

    // endregion
}
