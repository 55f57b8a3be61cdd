/*
 * Text view that renders markdown through the Markwon library, with Glide images, HTML and tables,
 * and can split its laid-out text into one entry per line. When rendering throws, the message is
 * shown as the view's text after an "Exception: " prefix and is logged through the application
 * logger.
 */
package net.bradenor.iotutilities.views.custom;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import io.noties.markwon.Markwon;
import io.noties.markwon.ext.tables.TablePlugin;
import io.noties.markwon.html.HtmlPlugin;
import io.noties.markwon.image.glide.GlideImagesPlugin;

import java.util.ArrayList;

import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.resources.models.SystemEvent;

public class MarkdownTextView extends AppCompatTextView {

    public MarkdownTextView(Context context) {
        super(context);
    }

    public MarkdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarkdownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMarkdown(String text) {
        try {
            // A new Markwon instance with all three plugins is built on every call.
            // setMarkdownWithCustomParser takes one that was already built instead.
            Markwon markwon = Markwon.builder(getContext())
                    .usePlugin(GlideImagesPlugin.create(getContext()))
                    .usePlugin(HtmlPlugin.create())
                    .usePlugin(TablePlugin.create(getContext()))
                    .build();

            markwon.setMarkdown(this, text);
        }
        catch (Exception ex)
        {
            setText("Exception: " + ex.getMessage());
            IoTUtilitiesApplication.getInstance().getLogger().error("Parsing markdown failed: " + ex.getMessage(), SystemEvent.MessageType.Default);
        }
    }

    public void setMarkdownWithCustomParser(String text, Markwon customParser) {
        try {
            customParser.setMarkdown(this, text);
        }
        catch (Exception ex)
        {
            setText("Exception: " + ex.getMessage());
            IoTUtilitiesApplication.getInstance().getLogger().error("Parsing markdown failed: " + ex.getMessage(), SystemEvent.MessageType.Default);
        }
    }

    /**
     * Needs the view to be laid out, because getLayout supplies the line bounds. Each entry runs
     * from getLineStart to getLineEnd, so it keeps any trailing newline or space that ends the
     * line.
     */
    public ArrayList<String> iterateLines() {
        ArrayList<String> lines = new ArrayList<>();
        for(int i=0; i < getLineCount(); i++)
        {
            lines.add(getText().toString().subSequence(getLayout().getLineStart(i), getLayout().getLineEnd(i)).toString());
        }

        return lines;
    }

    public ArrayList<SpannableString> iterateSpannables() {
        ArrayList<SpannableString> lines = new ArrayList<>();
        for(int i=0; i < getLineCount(); i++)
        {
            // The cast requires the text's subSequence to return a SpannableString, so this works
            // only when the view holds text of that kind.
            lines.add((SpannableString)getText().subSequence(getLayout().getLineStart(i), getLayout().getLineEnd(i)));
        }

        return lines;
    }
}
