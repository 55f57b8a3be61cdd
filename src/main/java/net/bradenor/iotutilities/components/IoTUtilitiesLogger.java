/*
 * Keeps an in-memory, observable list of SystemEvent entries for one log source, filtered by a
 * user-chosen log level and capped near 1000 entries. Every write changes the same synchronized
 * list and reposts it through LiveData so observers refresh. Touchable entries also carry hidden
 * content and a click listener built from it. concatContent turns the list into plain text, which
 * export writes to a timestamped file and shares through a chooser; getCrashLogTime reads the
 * timestamp back from such a file name.
 */
package net.bradenor.iotutilities.components;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.resources.InternalResources;
import net.bradenor.iotutilities.resources.models.SystemEvent;
import net.bradenor.iotutilities.resources.models.SystemEvent.MessageType;
import net.bradenor.iotutilities.resources.models.SystemEvent.SystemEventType;
import net.bradenor.iotutilities.utils.TimeUtils;

public class IoTUtilitiesLogger {
    public String name;
    public String tag;
    /**
     * The same synchronized list object is kept for the logger's lifetime and reposted after each
     * change, so observers always receive that one reference rather than a copy.
     */
    private final MutableLiveData<List<SystemEvent>> EventLiveData = new MutableLiveData<>(Collections.synchronizedList(new ArrayList<>()));
    private final SharedPreferences preferences;
    private final String logKey;

    public IoTUtilitiesLogger(String Name, String tag, Context context) {
        this.name = Name;
        this.tag = tag;
        // Only the preference key is resolved here; its value is read again on every log call, so
        // a changed log level applies from the next message.
        logKey = context.getString(R.string.settings_advanced_loglevels_key);
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public LiveData<List<SystemEvent>> getLogLiveData() {
        return this.EventLiveData;
    }

    /**
     * Takes over the other logger's name and tag and appends all of its events; the other logger's
     * list is left as it was, and the 1000-entry cap is not applied here, so the merged list can
     * exceed it.
     */
    public void merge(IoTUtilitiesLogger merge) {
        this.name = merge.name;
        this.tag = merge.tag;
        this.EventLiveData.getValue().addAll(merge.getLogLiveData().getValue());
        this.EventLiveData.postValue(EventLiveData.getValue());
    }

    public void log(String content, SystemEventType type, MessageType customFormat) {
        try {
            // Drops the oldest entry when the list holds 1000 or more, before the level check, so
            // even a message filtered out below evicts one entry: a full list of 1000 becomes 999.
            // Each call removes at most one entry.
            if (!(this.EventLiveData.getValue().size() < 1000)) {
                this.EventLiveData.getValue().remove(0);
            }
            // The level setting is stored as a numeric string, defaulting to "1"; an event is kept
            // only if its type's ordinal is at most that number, so with 1, ordinals 0 and 1 pass
            // and 2 and above are dropped. A non-numeric value throws and lands in the catch
            // block.
            int setting = Integer.parseInt(preferences.getString(logKey, "1"));
            if (type.ordinal() > setting) return;
            this.EventLiveData.getValue().add(new SystemEvent(content, this.tag, type, Calendar.getInstance().getTimeInMillis(), customFormat));
            this.EventLiveData.postValue(this.EventLiveData.getValue());
        } catch (Exception e) {
            // Reports the failure through error(), which goes back through log with the Exception
            // type.
            this.error("Failed to log message: " + e.getMessage(), MessageType.Default);
            e.printStackTrace();
        }
    }

    public void debug(String debug, MessageType customFormat) {
        this.log(debug, SystemEventType.Debug, customFormat);
    }

    public void debug(String debug) {
        this.debug(debug, MessageType.Default);
    }

    public void information(String info, MessageType customFormat) {
        this.log(info, SystemEventType.Information, customFormat);
    }

    public void information(String info) {
        this.information(info, MessageType.Default);
    }

    public void warning(String warn, MessageType customFormat) {
        this.log(warn, SystemEventType.Warning, customFormat);
    }

    public void warning(String warn) {
        this.warning(warn, MessageType.Default);
    }

    public void error(String error, MessageType customFormat) {
        this.log(error, SystemEventType.Exception, customFormat);
    }

    public void error(String error) {
        this.error(error, MessageType.Default);
    }

    /**
     * Works like log, but the hidden content and click listener are attached before the event is
     * added, so observers never see the event without them.
     */
    public void touchable(String content, SystemEventType type, String hiddenContent, MessageType customFormat, MessageType hiddenContentFormat) {
        try {
            if (!(this.EventLiveData.getValue().size() < 1000)) {
                this.EventLiveData.getValue().remove(0);
            }
            int setting = Integer.parseInt(preferences.getString(logKey, "1"));
            if (type.ordinal() > setting) return;
            SystemEvent event = new SystemEvent(content, this.tag, type, Calendar.getInstance().getTimeInMillis(), customFormat);
            event.setHiddenContent(hiddenContent);
            event.setClickListener(SystemEvent.getDefaultClickListener(hiddenContent, hiddenContentFormat));
            this.EventLiveData.getValue().add(event);
            this.EventLiveData.postValue(this.EventLiveData.getValue());
        } catch (Exception e) {
            e.printStackTrace();
            this.error("Failed to log message: " + e.getMessage(), MessageType.Default);
        }
    }

    public void touchableJSON(String content, SystemEventType type, String hiddenContent) {
        // The visible text uses the default format while the hidden content is shown as JSON.
        this.touchable(content, type, hiddenContent, MessageType.Default, MessageType.Json);
    }

    /**
     * Empties the shared list in place and reposts it, so observers receive the same reference,
     * now empty.
     */
    public void clear() {
        this.EventLiveData.getValue().clear();
        this.EventLiveData.postValue(this.EventLiveData.getValue());
    }

    /**
     * Shows an indefinite snackbar while the log is written and shared; on any failure that
     * snackbar is dismissed and replaced by one holding the exception message.
     */
    public void export(View view, Context context) {
        Snackbar snackbar = Snackbar.make(view, context.getString(R.string.dialog_applog_export_message), Snackbar.LENGTH_INDEFINITE);
        snackbar.show();
        try {
            // The name ends in _<epoch millis>.txt, the form getCrashLogTime parses back into a
            // time.
            String filepath = InternalResources.APPLICATIONLOG_DEFAULTOUTPUT(context) + this.name + "_" + android.icu.util.Calendar.getInstance().getTimeInMillis() + ".txt";
            File file = new File(filepath);
            FileOutputStream outputStream = new FileOutputStream(file);
            outputStream.write(concatContent(context).getBytes());
            outputStream.close();

            Intent exportIntent = new Intent();
            exportIntent.setAction(Intent.ACTION_SEND);
            // FileProvider builds the content URI with the authority <package>.provider, so a
            // provider declared with that authority is required for the share to work.
            exportIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file));
            exportIntent.setType("text/plain");
            Intent createChooser = Intent.createChooser(exportIntent, context.getString(R.string.dialog_applog_export_title));
            // NEW_TASK lets the chooser start from a non-activity context, and the read grant lets
            // the receiving app open the content URI.
            createChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            createChooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(createChooser);
            snackbar.dismiss();
            Snackbar.make(view, context.getString(R.string.dialog_applog_export_result_complete), Snackbar.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            snackbar.dismiss();
            Snackbar.make(view, context.getString(R.string.dialog_applog_export_result_failed) + e.getMessage(), Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Puts each message on its own line, with any hidden content on the next line followed by a
     * blank line, then strips the leading newline of the first entry. Events A (hidden H) and B
     * give the lines A, H, blank, B; an empty list gives an empty string. On failure the error
     * goes to the application logger and is also returned as the text.
     */
    public String concatContent(Context context) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < this.EventLiveData.getValue().size(); i++) {
                stringBuilder.append("\n").append(this.EventLiveData.getValue().get(i).getMessage());
                if (this.EventLiveData.getValue().get(i).getHiddenContent() != null)
                    stringBuilder.append("\n").append(this.EventLiveData.getValue().get(i).getHiddenContent()).append("\n");
            }
            return stringBuilder.toString().replaceFirst("\n", "");
        } catch (Exception e) {
            e.printStackTrace();
            IoTUtilitiesApplication.getInstance().getLogger().error(context.getString(R.string.dialog_applog_concat_content_failed) + e.getMessage(), MessageType.Default);
            return context.getString(R.string.dialog_applog_concat_content_failed) + e.getMessage();
        }
    }

    public int getLogContentSize() {
        return this.EventLiveData.getValue().size();
    }

    /**
     * Reads a name such as Logs_Application_123456.txt: the part after the last underscore, minus
     * .txt, is parsed as epoch milliseconds and formatted as dd/MM/yyyy HH:mm. A non-numeric part
     * throws and returns "unknown", the same string passed to TimeUtils as its fallback.
     */
    public static String getCrashLogTime(String crashlog) {
        try {
            return TimeUtils.TimeFromLong(Long.parseLong(crashlog.split("_")[crashlog.split("_").length - 1].replace(".txt", "")), "dd/MM/yyyy HH:mm", "unknown");
        } catch (Exception e) {
            return "unknown";
        }
    }
}
