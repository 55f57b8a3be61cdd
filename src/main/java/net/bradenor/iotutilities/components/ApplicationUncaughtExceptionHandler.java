/*
 * Builds a plain-text crash report when a thread dies, records the report's intended path in the
 * default shared preferences and, if the keep-crashes setting and storage permissions both allow
 * it, writes the report to that path before handing the crash to the previously installed default
 * handler. On a later start, checkRecentCrashes reads and clears that preference entry and shows a
 * dialog. From the dialog the user can view the saved file, share it through shareCrashLog, or
 * report it by mail. getTotalCrashes counts the files in the crash directory.
 */
package net.bradenor.iotutilities.components;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.icu.util.Calendar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.preference.PreferenceManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.resources.InternalResources;
import net.bradenor.iotutilities.resources.models.MailHolder;
import net.bradenor.iotutilities.resources.models.SystemEvent;
import net.bradenor.iotutilities.utils.PermissionUtils;

/**
 * Allows saving crashes to storage if setting is enabled. Also enables the user to quickly report a crash.
 */
public class ApplicationUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Used for preferences, string resources, permission checks and the crash output path.
     */
    private final Context context;
    private final Thread.UncaughtExceptionHandler defaultExceptionHandler;

    /**
     * Initializes the ApplicationUncaughtExceptionHandler with its parent Context.
     *
     * @param context Parent Context
     */
    public ApplicationUncaughtExceptionHandler(Context context) {
        this.context = context;
        // Captures whichever default handler is installed at construction time, so this object
        // must be built before it is itself installed as the default; otherwise the forward at the
        // end would call back into this handler.
        this.defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /**
     * The report has four parts in order: the exception's toString, a timestamp line, its stack
     * frames indented by four spaces, then a section holding only the direct cause and its frames
     * (deeper causes are not walked), then the application log content.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        StackTraceElement[] stackElements = exception.getStackTrace();
        StringBuilder builder = new StringBuilder(exception.toString() + "\n\n");
        builder.append("Crash report: ").append(Calendar.getInstance().getTime().toString()).append("\n\n--------- Stack trace ---------\n\n");
        for (StackTraceElement element : stackElements) {
            builder.append("    ").append(element.toString()).append("\n");
        }
        builder.append("-------------------------------\n\n--------- Cause ---------\n\n");
        Throwable cause = exception.getCause();
        if (cause != null) {
            builder.append(cause.toString()).append("\n\n");
            for (StackTraceElement element : cause.getStackTrace()) {
                builder.append("    ").append(element.toString()).append("\n");
            }
        }
        // The logging manager's current content is embedded, so the report also shows what the app
        // logged before the crash.
        builder.append("-------------------------------\n\n------- Application log -------\n\n").append(IoTUtilitiesApplication.getInstance().getLoggingManager().requestContentForeground(null)).append("\n\n-------------------------------\n\n");
        // The current time in milliseconds is the suffix, so each crash gets its own file name;
        // for example a time of 5000 ms gives the crash output prefix followed by "_5000.txt".
        String exportPath = InternalResources.APPLICATIONLOG_CRASHOUTPUT(context) + "_" + Calendar.getInstance().getTimeInMillis() + ".txt";
        // commit() writes synchronously, so the path is stored before the process is handed to the
        // default handler; apply() would queue the write and could lose it. The path is stored
        // even when no file is written below.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.app_crashed), exportPath).commit();
        // The file is written only when the keep-crashes setting is on and every storage
        // permission is granted.
        if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(R.string.settings_advanced_keepcrashes_key), false) && PermissionUtils.checkPermissionsList(context, InternalResources.PERMISSIONS_STORAGE)) {
            try {
                File exportFile = new File(exportPath);
                FileOutputStream stream = new FileOutputStream(exportFile);
                // Any write failure is swallowed so the crash still reaches the default handler
                // below. The text is encoded with the platform default charset.
                stream.write(builder.toString().getBytes());
                stream.close();
            } catch (Exception ignored) {
            }
        }
        // Forwarding lets the platform's normal crash handling run after the report is saved.
        defaultExceptionHandler.uncaughtException(thread, exception);
    }

    /**
     * Checks whether the application has crashed recently and if so, displays a dialogue to the user to allow them to view the crash
     *
     * @param context Parent Activity
     */
    public static void checkRecentCrashes(Activity context) {
        // Meant to run from an Activity after a restart; it shows nothing when the stored crash
        // path is empty.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (sharedPreferences.getString(context.getString(R.string.app_crashed), "").length() > 0) {
            String crashPath = sharedPreferences.getString(context.getString(R.string.app_crashed), "");
            // The entry is cleared before any dialog is built, so a given crash is announced only
            // once.
            sharedPreferences.edit().putString(context.getString(R.string.app_crashed), "").apply();
            // Decides which dialog to show from the setting's current value, not from whether the
            // file was actually written.
            if (sharedPreferences.getBoolean(context.getString(R.string.settings_advanced_keepcrashes_key), false)) {
                new MaterialAlertDialogBuilder(context)
                        .setTitle(context.getString(R.string.dialog_appcrash_title))
                        .setMessage(context.getString(R.string.dialog_appcrash_message_enabled) + crashPath)
                        .setIcon(R.drawable.ic_baseline_warning_24)
                        .setPositiveButton(context.getString(R.string.dialoginterface_action_view), (dialogInterface, i) -> {
                            // Inflated with a null root, because the view is handed to the dialog
                            // through setView.
                            @SuppressLint("InflateParams") View dialogView = LayoutInflater.from(context).inflate(R.layout.dialogs_showlog, null, false);
                            final TextView logContainer = dialogView.findViewById(R.id.showlogdialog_contentview);
                            logContainer.setTextIsSelectable(true);
                            AlertDialog logDialog = new MaterialAlertDialogBuilder(context)
                                    .setTitle(context.getString(R.string.dialog_appcrash_view_title) + IoTUtilitiesLogger.getCrashLogTime(crashPath))
                                    .setView(dialogView)
                                    .setPositiveButton(context.getString(R.string.dialoginterface_action_close), null)
                                    .setNeutralButton(context.getString(R.string.dialoginterface_action_report), (dialogInterface12, i12) -> MailHolder.reportCrash(context, crashPath).send(context))
                                    .setNegativeButton(context.getString(R.string.dialoginterface_action_share), (dialogInterface1, i1) -> shareCrashLog(context, crashPath)).setIcon(R.drawable.ic_content_copy_black_24dp).create();
                            // The file is read in the show listener, after the dialog exists, so
                            // the text view can be filled. If the file is missing, for example
                            // because permissions blocked the write, the read throws and a toast
                            // reports the error instead.
                            logDialog.setOnShowListener(dialogInterface13 -> {
                                StringBuilder exportLogBuilder = new StringBuilder();
                                try {
                                    BufferedReader reader = new BufferedReader(new FileReader(new File(crashPath)));
                                    String line;
                                    while ((line = reader.readLine()) != null) {
                                        exportLogBuilder.append(line).append("\n");
                                    }
                                    reader.close();
                                    logContainer.setText(exportLogBuilder.toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(context, context.getString(R.string.dialog_appcrash_load_failed) + e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            });
                            logDialog.show();
                        })
                        .setNegativeButton(context.getString(R.string.dialoginterface_action_share), (dialogInterface1, i1) -> shareCrashLog(context, crashPath))
                        .setNeutralButton(context.getString(R.string.dialoginterface_action_report), (dialogInterface1, i1) -> MailHolder.reportCrash(context, crashPath).send(context))
                        .create()
                        .show();
            } else {
                // With the setting off, no path is shown and no view, share or report actions are
                // offered.
                new MaterialAlertDialogBuilder(context)
                        .setTitle(context.getString(R.string.dialog_appcrash_title))
                        .setMessage(context.getString(R.string.dialog_appcrash_message_disabled))
                        .setIcon(R.drawable.ic_baseline_warning_24)
                        .setPositiveButton(context.getString(R.string.dialoginterface_action_ok), null)
                        .create()
                        .show();
            }
        }
    }

    /**
     * Invokes System's share menu for a file located at the provided path
     *
     * @param context   Parent Context
     * @param crashPath Absolute path to crash file
     */
    public static void shareCrashLog(Context context, String crashPath) {
        // Every failure, including the permission check below, ends in a toast showing the
        // exception message; nothing is thrown to the caller.
        try {
            if (!PermissionUtils.checkPermissionsList(context, InternalResources.PERMISSIONS_STORAGE)) {
                IoTUtilitiesApplication.getInstance().getLogger().error("Failed to export log: No storage permissions", SystemEvent.MessageType.Default);
                throw new Exception("No storage permissions");
            }
            File crashFile = new File(crashPath);
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The authority is the package name plus ".provider", and it must match a FileProvider
            // declared for the app; getUriForFile throws if the file lies outside the provider's
            // configured paths.
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", crashFile));
            shareIntent.setType("text/plain");
            // The send intent is wrapped in a chooser. NEW_TASK allows starting it from a
            // non-Activity context, and the read grant lets the chosen app open the content URI.
            shareIntent = Intent.createChooser(shareIntent, context.getString(R.string.dialog_appcrash_share_title));
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(shareIntent);
        } catch (Exception e) {
            Toast.makeText(context, context.getString(R.string.dialog_appcrash_share_failed) + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns the number of recorded crash logs on this device
     *
     * @param context Parent Context
     * @return Number of counted crash logs
     */
    public static int getTotalCrashes(Context context) {
        try {
            // listFiles returns null when the directory is missing or is not a directory. The
            // resulting exception is caught, logged, and 0 is returned. Every entry in the
            // directory is counted.
            return new File(InternalResources.APPLICATIONLOG_CRASHDIRECTORY(context)).listFiles().length;
        } catch (Exception e) {
            IoTUtilitiesApplication.getInstance().getLogger().error("Failed to load crash logs: " + e.getMessage(), SystemEvent.MessageType.Default);
        }
        return 0;
    }
}
