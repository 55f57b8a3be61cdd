/*
 * Reads a crash log file into an immutable summary of its cause, its parsed time and its location,
 * and lets the user share that file or copy it to a chosen stream. fromFile takes the cause from
 * the first line and the time from the third, and the constructor turns that time text into
 * milliseconds. share checks storage permissions before handing the file on. Both share and saveAs
 * report any failure through a toast and the application logger.
 */
package net.bradenor.iotutilities.resources.models;

import android.content.Context;
import android.widget.Toast;

import java.io.File;
import java.io.OutputStream;
import java.util.Locale;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.resources.IntentActions;
import net.bradenor.iotutilities.resources.InternalResources;
import net.bradenor.iotutilities.utils.FileUtils;
import net.bradenor.iotutilities.utils.PermissionUtils;
import net.bradenor.iotutilities.utils.TimeUtils;

public class CrashLogHolder {
    private final String cause;
    private final long date;

    private final String fileName;
    private final String fileLocation;

    public CrashLogHolder(String fileName, String dateString, String cause, String fileLocation) {
        this.fileName = fileName;
        this.cause = cause;
        this.fileLocation = fileLocation;
        // The locale is fixed to English so that day and month names in the text parse the same
        // whatever the device language is.
        this.date = TimeUtils.TimeFromString(getDateString(dateString), "EEE MMM dd HH:mm:ss z yyyy", Locale.ENGLISH, 0L);
    }

    /**
     * Drops the text before the first colon together with the ": " that follows it, so "Label:
     * value" becomes "value". Any later repeat of that same "Label: " is removed too, and a line
     * with no colon comes back unchanged.
     */
    private String getDateString(String fullString) {
        return fullString.replace(fullString.split(":")[0] + ": ", "");
    }

    /**
     * Expects at least three lines: the text before the first colon of line one becomes the cause,
     * and line three holds the date. A shorter file or any read or parse error is caught and gives
     * null, so callers must check for it.
     */
    public static CrashLogHolder fromFile(Context context, File file) {
        try {
            String fileData = FileUtils.loadFile(file);
            String[] dataSplit = fileData.split("\n");

            return new CrashLogHolder(
                    file.getName(),
                    dataSplit[2],
                    dataSplit[0].split(":")[0],
                    file.getAbsolutePath()
            );
        }
        catch (Exception ignored) {}

        return null;
    }

    public String getFileName() {
        return fileName;
    }

    public long getDate() {
        return date;
    }

    public String getCause() {
        return cause;
    }

    public String getFileLocation() {
        return fileLocation;
    }

    public void share(Context context) {
        try {
            if(!PermissionUtils.checkPermissionsList(context, InternalResources.PERMISSIONS_STORAGE)) {
                IoTUtilitiesApplication.getInstance().getLogger().error("Failed to share crash log: No storage permissions", SystemEvent.MessageType.Default);
                // Thrown so that the permission failure reaches the same catch block, which shows
                // the toast and writes a second log entry.
                throw new Exception("No storage permissions");
            }

            IntentActions.shareFile(context, context.getString(R.string.dialogs_recentcrashes_share_title), new File(getFileLocation()));
        }
        catch (Exception ex) {
            Toast.makeText(context, context.getString(R.string.dialogs_recentcrashes_share_failed) + ex.getMessage(), Toast.LENGTH_LONG).show();
            IoTUtilitiesApplication.getInstance().getLogger().error("Crash log sharing failed: " + ex.getMessage(), SystemEvent.MessageType.Default);
        }
    }

    /**
     * The whole file is read into a String and written with the platform default charset. On
     * success the stream is closed here, so callers should not write to it afterwards.
     */
    public void saveAs(Context context, OutputStream targetStream) {
        try {
            File file = new File(getFileLocation());
            String content = FileUtils.loadFile(file);

            targetStream.write(content.getBytes());
            targetStream.close();

            Toast.makeText(context, context.getString(R.string.dialogs_recentcrashes_saveas_complete), Toast.LENGTH_SHORT).show();
        }
        catch (Exception ex) {
            Toast.makeText(context, context.getString(R.string.dialogs_recentcrashes_saveas_failed) + ex.getMessage(), Toast.LENGTH_LONG).show();
            IoTUtilitiesApplication.getInstance().getLogger().error("Crash log export failed: " + ex.getMessage(), SystemEvent.MessageType.Default);
        }
    }
}
