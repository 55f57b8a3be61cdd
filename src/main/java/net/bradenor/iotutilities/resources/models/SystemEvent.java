/*
 * Log entry for the app's event log, holding a message, tag, severity, timestamp and format, plus
 * optional hidden text and a click listener. getMessage renders an entry as "[time TYPE/tag]
 * content". getFormattedMessage builds on that text to pretty-print JSON, make the whole line
 * clickable when a listener is set, and color warnings and errors. Static helpers supply a default
 * listener that opens a dialog, a filter for warnings and errors, and a comparator that orders
 * events by time.
 */
package net.bradenor.iotutilities.resources.models;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.Comparator;
import java.util.function.Predicate;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.utils.CryptoUtils;
import net.bradenor.iotutilities.utils.TimeUtils;

public class SystemEvent {
    public static final String prefixTypeDebug = "DEBUG";
    public static final String prefixTypeInformation = "INFO";
    public static final String prefixTypeWarning = "WARN";
    public static final String prefixTypeError = "ERROR";

    /**
     * Template filled by getMessage; a Warning tagged "Net" with content "x" at 14:05:09 yields
     * "[14:05:09 WARN/Net] x".
     */
    public static final String messagePreset = "[$TIME$ $TYPE$/$TAG$] $CONTENT$";

    public enum SystemEventType {
        Exception,
        Warning,
        Information,
        Debug
    }

    public enum MessageType {
        Default,
        Json
    }

    private final String key;
    private String hiddenContent;

    private final String content;
    private final String parentTag;
    private final SystemEventType type;
    private final long time;
    private final MessageType format;
    private SystemEventListener clickListener;

    public SystemEvent(String messageContent, String parentTag, SystemEventType type, long timeMillis, MessageType format) {
        // A fresh 16-character alphanumeric key is drawn for every new event, so two events with
        // identical fields still get different keys.
        this.key = CryptoUtils.generateRandomString("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz", 16);
        this.content = messageContent;
        this.parentTag = parentTag;
        this.type = type;
        this.time = timeMillis;
        this.format = format;
    }

    /**
     * Copies every field, the key included, so a copy keeps the source's key and refers to the
     * same listener object.
     */
    public SystemEvent(SystemEvent source) {
        this.key = source.key;
        this.hiddenContent = source.hiddenContent;
        this.content = source.content;
        this.parentTag = source.parentTag;
        this.type = source.type;
        this.time = source.time;
        this.clickListener = source.clickListener;
        this.format = source.format;
    }

    public String getKey() {
        return this.key;
    }

    public String getContent() {
        return this.content;
    }

    public long getTime() {
        return this.time;
    }

    /**
     * Gives the same clock text that getMessage puts in the $TIME$ slot.
     */
    public String getFormattedTime() {
        return TimeUtils.TimeFromLong(this.getTime(), "HH:mm:ss", "");
    }

    public String getHiddenContent() {
        return this.hiddenContent;
    }

    public SystemEventType getType() {
        return this.type;
    }

    public String getParentTag() {
        return this.parentTag;
    }

    public SystemEventListener getClickListener() {
        return this.clickListener;
    }

    public boolean hasClickListener() {
        return this.clickListener != null;
    }

    public void setClickListener(SystemEventListener listener) {
        this.clickListener = listener;
    }

    public void setHiddenContent(String hiddenContent) {
        this.hiddenContent = hiddenContent;
    }

    public String getMessage() {
        // Starts at INFO, so Information, and any type not matched below, render as INFO.
        String eventType = prefixTypeInformation;

        if (this.type != SystemEventType.Information) {
            if (this.type == SystemEventType.Warning)
                eventType = prefixTypeWarning;

            else if (this.type == SystemEventType.Exception)
                eventType = prefixTypeError;

            else if (this.type == SystemEventType.Debug)
                eventType = prefixTypeDebug;
        }

        // $CONTENT$ is replaced last, so text inside the message that looks like a placeholder is
        // left as written.
        return messagePreset
                .replace("$TYPE$", eventType)
                .replace("$SHORTTYPE$", String.valueOf(eventType.charAt(0)))
                .replace("$TAG$", this.parentTag)
                .replace("$TIME$", TimeUtils.TimeFromLong(this.getTime(), "HH:mm:ss", ""))
                .replace("$CONTENT$", this.content);
    }

    public SpannableString getFormattedMessage(Context context) {
        String content = this.getMessage();

        // The whole rendered line, prefix included, is parsed as JSON; if parsing throws, the
        // plain message is kept.
        if (this.format == MessageType.Json) {
            try {
                JsonElement element = JsonParser.parseString(content);
                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                content = gson.toJson(element);
            }
            catch (Exception ignored) {
                content = this.getMessage();
            }
        }

        SpannableString spanContent = new SpannableString(content);

        // The click span covers the full text, so a tap anywhere on the line calls the listener
        // with the tapped view's context.
        if (this.hasClickListener())
            spanContent.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View v) {
                    SystemEvent.this.getClickListener().onUserClick(v.getContext());
                }
            }, 0, spanContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Only Warning and Exception get a color span; Information and Debug keep the default text
        // color.
        switch (this.getType()) {
            case Warning:
                spanContent.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorNegative)), 0, spanContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case Exception:
                spanContent.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorCritical)), 0, spanContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
        }

        return spanContent;
    }

    /**
     * The returned listener opens a dialog showing the given content, pretty-printed when the type
     * is Json, with a close button that only dismisses it.
     */
    public static SystemEventListener getDefaultClickListener(String content, MessageType type) {
        return context ->
                new MaterialAlertDialogBuilder(context)
                        .setTitle(context.getString(R.string.dialog_applog_touchable_title))
                        .setMessage(tryFormatContent(content, type))
                        .setPositiveButton(context.getString(R.string.dialoginterface_action_close), null)
                        .create()
                        .show();
    }

    /**
     * Returns the content unchanged unless the type is Json and the text parses; a parse error
     * falls back to the raw text.
     */
    private static String tryFormatContent(String content, MessageType type) {
        if (type == MessageType.Json) {
            try {
                JsonElement element = JsonParser.parseString(content);
                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                return gson.toJson(element);
            }
            catch (Exception ignored) { }
        }

        return content;
    }

    /**
     * Matches Warning and Exception events only.
     */
    public static Predicate<SystemEvent> getCriticalPredicate() {
        return c -> c.getType() == SystemEventType.Warning || c.getType() == SystemEventType.Exception;
    }

    public static Comparator<SystemEvent> getTimeComparator() {
        // Orders events oldest first. Equal times compare as 0, so a stable sort keeps their
        // existing order, and Long.compare avoids the overflow that subtracting the times could
        // hit.
        return (o1, o2) -> Long.compare(o1.getTime(), o2.getTime());
    }

    /**
     * Has a single method, so it can be written as a lambda, as getDefaultClickListener does.
     */
    public interface SystemEventListener {
        void onUserClick(Context context);
    }
}
