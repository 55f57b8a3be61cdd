/*
 * Displays one string of text in a full-screen dialog. The static factory puts the text on a new
 * instance and shows it. saveInstanceState and restoreInstanceState keep the text in a Bundle
 * under State_AttachedContent, so onViewCreated can put it into the text view again after the
 * fragment is recreated.
 */
package net.bradenor.iotutilities.dialogs.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.dialogs.generic.GenericDialogFragment;

public class RawContentDialog extends GenericDialogFragment {

    public static final String TAG = "dialog_raw_content";
    public static final String State_AttachedContent = "IOTUTIL2020_INSTANCESTATE_RAWCONTENTDIALOG_ATTACHEDCONTENT";

    private String attachedContent;

    TextView outputView;

    public RawContentDialog() {
        // Required empty public constructor
    }

    /**
     * The content goes into a field rather than into fragment arguments, and restoreInstanceState
     * is the only other place that sets it.
     */
    public static void newInstance(FragmentManager fragmentManager,
                                   String dialogTitle,
                                   String attachedContent) {
        final RawContentDialog rawContentDialog = new RawContentDialog();
        rawContentDialog.setDialogTitle(dialogTitle);
        rawContentDialog.setFullScreen(true);
        rawContentDialog.attachedContent = attachedContent;
        rawContentDialog.show(fragmentManager, TAG);
    }

    @Override
    public void saveInstanceState(@NonNull final Bundle outState) {
        // Save attached content
        outState.putString(State_AttachedContent, attachedContent);
    }

    @Override
    public void restoreInstanceState(final Bundle savedInstanceState) {
        // With no Bundle, the value set by newInstance stays as it is.
        if (savedInstanceState == null) {
            return;
        }
        // Get attached content
        if (savedInstanceState.containsKey(State_AttachedContent)) {
            // Without the key the current value is kept rather than being overwritten with null.
            attachedContent = savedInstanceState.getString(State_AttachedContent);
        }
    }

    // Override onViewCreated method
    @Override
    public void onViewCreated(@NonNull final View view,
                              @Nullable final Bundle savedInstanceState) {
        // Call super implementation
        super.onViewCreated(view, savedInstanceState);
        // Initialize UI Components
        outputView = view.findViewById(R.id.dialogs_raw_content_contentview);
        // The text is set only once, when the view is created. Changing attachedContent later does
        // not update a view that is already showing.
        outputView.setText(attachedContent);
    }

    @Override
    protected int getAppbarLayoutResource() {
        // Returns a view ID inside the dialog layout, not a layout resource.
        return R.id.dialogs_raw_content_appbarlayout;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialogs_raw_content;
    }
}
