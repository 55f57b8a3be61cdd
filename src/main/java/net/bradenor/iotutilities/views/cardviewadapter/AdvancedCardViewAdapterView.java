/*
 * Describes one read-only text field inside a card: a hint, a value, and an optional end icon with
 * a click handler. It is built through the nested Builder and turned into a view by render. render
 * inflates a new TextInputLayout from the stored fields on every call, so updateData only shows in
 * views rendered afterwards. One equals compares two descriptions field by field; the other checks
 * a rendered layout against the stored hint and text.
 */
package net.bradenor.iotutilities.views.cardviewadapter;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.dialogs.builder.CopyDialogBuilder;

public class AdvancedCardViewAdapterView extends CardViewAdapterDataView {
    private String hintText;
    private String dataText;
    private int endIconRes;
    private View.OnClickListener endIconClickListener;

    private AdvancedCardViewAdapterView(@NonNull String viewId, String hintText, String dataText, int endIconRes, View.OnClickListener endIconListener) {
        super(viewId);
        this.hintText = hintText;
        this.dataText = dataText;
        this.endIconRes = endIconRes;
        this.endIconClickListener = endIconListener;
    }

    public static AdvancedCardViewAdapterView defaultInstance(Context context, String hint, String data, String buildID) {
        return new Builder(context).withHint(hint).withData(data).withCopyEndIcon().build(buildID);
    }

    @Override
    public View render(Context buildContext) {
        // Inflated without a parent, so the layout's own root params are not applied; the margin
        // params set below take their place, with margins given in pixels.
        TextInputLayout textInputLayout = (TextInputLayout) LayoutInflater.from(buildContext).inflate(R.layout.cardviewadapter_dataviewentry, null, false);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        params.setMargins(5, 5, 5, 5);
        textInputLayout.setLayoutParams(params);
        textInputLayout.setHint(hintText);
        textInputLayout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
        textInputLayout.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_OUTLINE);
        textInputLayout.setHintAnimationEnabled(false);
        // A resource of -1 leaves the end icon drawable unset, and a click listener is attached
        // only when one was given.
        if (endIconRes != -1) {
            textInputLayout.setEndIconDrawable(endIconRes);
        }
        if (endIconClickListener != null) {
            textInputLayout.setEndIconOnClickListener(endIconClickListener);
        }

        TextInputEditText inputEditText = (TextInputEditText) textInputLayout.getEditText();
        inputEditText.setText(dataText);
        inputEditText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // Being non-focusable with a hidden cursor, the field shows the value without letting the
        // user edit it.
        inputEditText.setFocusable(false);
        inputEditText.setCursorVisible(false);
        return textInputLayout;
    }

    public void updateData(String data) { this.dataText = data; }

    @Override
    public boolean equals(Object compare) {
        // Classes equal?
        if (compare == null || getClass() != compare.getClass())
            return false;

        // References equal?
        if (this == compare)
            return true;

        // Attributes equal?
        AdvancedCardViewAdapterView compareView = (AdvancedCardViewAdapterView) compare;
        // All five fields must match. The listener is compared with its own equals, so two
        // descriptions built with separate listener objects match only if that equals says they
        // do.
        return Objects.equals(this.viewId, compareView.viewId) &&
                Objects.equals(this.hintText, compareView.hintText) &&
                Objects.equals(this.dataText, compareView.dataText) &&
                Objects.equals(this.endIconRes, compareView.endIconRes) &&
                Objects.equals(this.endIconClickListener, compareView.endIconClickListener);
    }

    /**
     * This overloads rather than overrides equals(Object). It needs non-null hintText and
     * dataText, and a layout that has both a hint and an edit text, because each is dereferenced
     * directly. The end icon and the id are not checked.
     */
    public boolean equals(View compare) {
        // Classes equal?
        if (!(compare instanceof TextInputLayout))
            return false;

        // Attributes equal?
        TextInputLayout textInputLayout = (TextInputLayout) compare;
        return this.hintText.equals(textInputLayout.getHint().toString()) &&
                this.dataText.equals(textInputLayout.getEditText().getText().toString());
    }

    public static class Builder {
        private final Context builderContext;
        private String viewId;
        private String builderHintText;
        private String builderDataText;
        /**
         * Stays 0, and the listener stays null, when no end icon method is called.
         */
        private int builderEndIconRes;
        private View.OnClickListener builderEndIconListener;

        public Builder(Context context) {
            builderContext = context;
        }

        public AdvancedCardViewAdapterView build(String buildID) {
            return new AdvancedCardViewAdapterView(buildID, builderHintText, builderDataText, builderEndIconRes, builderEndIconListener);
        }

        public Builder withHint(String hintText) {
            builderHintText = hintText;
            return this;
        }

        public Builder withData(String dataText) {
            builderDataText = dataText;
            return this;
        }

        public Builder withEndIcon(int id) {
            builderEndIconRes = id;
            return this;
        }

        public Builder withEndIcon(int id, View.OnClickListener clickListener) {
            builderEndIconRes = id;
            builderEndIconListener = clickListener;
            return this;
        }

        public Builder withCopyEndIcon() {
            builderEndIconRes = R.drawable.ic_content_copy_black_24dp;
            // The lambda reads the Builder's builderDataText at click time, not at build time. A
            // later withData on the same builder therefore changes what is copied, while
            // updateData on the built view does not.
            builderEndIconListener = (view) -> CopyDialogBuilder.copyToClipboard(builderContext, builderDataText);
            return this;
        }
    }
}
