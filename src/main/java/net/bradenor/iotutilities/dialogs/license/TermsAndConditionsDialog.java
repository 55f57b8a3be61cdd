/*
 * Shows the terms and conditions as a single markdown block, followed by the user's agreement
 * status row. loadContent clears OutputLayout, adds a placeholder element in its pending state,
 * keeps that element in targetView, starts the fetch and then adds the status row. When
 * FileUtils.fetchOrLoad delivers the text, the placeholder is switched in place to the rendered
 * markdown, so the status row stays below it. getOutputView exposes the markdown view of that same
 * element.
 */
package net.bradenor.iotutilities.dialogs.license;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.resources.InternalResources;
import net.bradenor.iotutilities.utils.FileUtils;
import net.bradenor.iotutilities.utils.JavaUtils;
import net.bradenor.iotutilities.utils.ServerUtils;
import net.bradenor.iotutilities.utils.TimeUtils;
import net.bradenor.iotutilities.views.custom.MarkdownTextView;

public class TermsAndConditionsDialog extends LicenseDialog {

    /**
     * The placeholder element created by loadContent. The fetch callback and getOutputView read
     * it.
     */
    private View targetView;

    /**
     * Shows the dialog with license_path set to the English terms fallback. The dialog tag is the
     * same one that PrivacyNoticeDialog uses.
     */
    public static void newInstance(FragmentManager fm, String dialogtitle)
    {
        TermsAndConditionsDialog dialog = new TermsAndConditionsDialog();
        dialog.setDialogTitle(dialogtitle);
        dialog.license_path = "licenses/fallback_terms_and_conditions_en.md";
        dialog.show(fm, "custom_license_dialog");
    }

    /**
     * Same as newInstance but also registers a callback listener.
     */
    public static void newInstanceWithCallback(FragmentManager fm, String dialogtitle, CallbackListener callback)
    {
        TermsAndConditionsDialog dialog = new TermsAndConditionsDialog();
        dialog.setDialogTitle(dialogtitle);
        dialog.license_path = "licenses/fallback_terms_and_conditions_en.md";
        dialog.setCallbackListener(callback);
        dialog.show(fm, "custom_license_dialog");
    }

    @Override
    public void loadContent()
    {
        // If any step throws, the error is shown as a short toast, and the views added before the
        // failure stay in place.
        try {
            // Remove all existing views
            OutputLayout.removeAllViews();

            // Hide Pending spinner
            getView().findViewById(R.id.dialogs_license_pendingview).setVisibility(View.GONE);

            // Create Markdown Pendingview
            View elementView = LayoutInflater.from(getActivity()).inflate(R.layout.license_markdown_element, OutputLayout, false);
            elementView.findViewById(R.id.privacy_notice_markdown_element_pendingview).setVisibility(View.VISIBLE);
            elementView.findViewById(R.id.privacy_notice_markdown_element_content).setVisibility(View.GONE);

            // Set transparent content
            elementView.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));

            // Save View
            targetView = elementView;

            // Add Pending view
            OutputLayout.addView(elementView);

            // Parse Components async
            loadContentAsync();

            // The status row is added right after the placeholder, before the fetch result
            // arrives, so it always sits below the content.
            View statusview = LayoutInflater.from(getActivity()).inflate(R.layout.license_statuselement, OutputLayout, false);
            TextView cert_title = statusview.findViewById(R.id.license_statuselement_title);
            ImageView cert_statusimage = statusview.findViewById(R.id.license_statuselement_statusicon);

            SharedPreferences sprefs = PreferenceManager.getDefaultSharedPreferences(getContext());
            // A stored value of -1 (the default) means the terms have not been agreed to. Any
            // other value is formatted as the agreement time.
            long privacyagreed = sprefs.getLong(getString(R.string.app_terms_of_use_agreed), -1);
            boolean isAgreed = privacyagreed != -1;

            cert_title.setText(isAgreed ? getString(R.string.activity_about_terms_of_use_accepted) + " " + TimeUtils.TimeFromLong(privacyagreed, "dd/MM/yyyy HH:mm", " - ") : getString(R.string.activity_about_terms_of_use_declined));

            cert_statusimage.setImageResource(isAgreed ? R.drawable.ic_certificate_status_valid_24dp : R.drawable.ic_certificate_status_expired_24dp);
            cert_statusimage.setColorFilter(ContextCompat.getColor(getContext(), isAgreed ? R.color.colorPositive : R.color.colorCritical));

            OutputLayout.addView(statusview);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(getContext(), getString(R.string.dialog_license_importfailed) + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void loadContentAsync()
    {
        // Passes the terms path built with true as the internal path and the one built with false
        // as the fallback.
        FileUtils.fetchOrLoad(getContext(), InternalResources.LICENSES_TERMS(getContext(),true), InternalResources.LICENSES_TERMS(getContext(),false), new ServerUtils.ProgressCallback()
        {
            @Override
            public void onProgressStarted() {

            }

            @Override
            public void onProgressFinished(Object result)
            {
                // If the view is gone or loadContent has not set targetView, the result is
                // dropped.
                if(getView() != null && targetView != null)
                {
                    String data = (String) result;
                    // Posted to targetView so the views change on that view's thread.
                    targetView.post(() -> {
                        // Show loaded content
                        targetView.findViewById(R.id.privacy_notice_markdown_element_pendingview).setVisibility(View.GONE);
                        targetView.findViewById(R.id.privacy_notice_markdown_element_content).setVisibility(View.VISIBLE);
                        ((MarkdownTextView)targetView.findViewById(R.id.privacy_notice_markdown_element_content)).setMarkdownWithCustomParser(data, getMarkdownParser());

                        // Restore Layout
                        resetRefreshLayout();
                    });
                }
            }

            @Override
            public void onProgressException(Exception e) {
                // On failure the placeholder stays in its pending state. Only the refresh layout
                // is reset, and only while the dialog still has a view.
                Toast.makeText(getContext(), "Failed to download document: " + e.getMessage(), Toast.LENGTH_LONG).show();
                // restore Layout
                if(getView() != null) {
                    getView().post(() -> {
                        JavaUtils.tryNoCatch(() -> resetRefreshLayout());
                    });
                }
            }
        }, false);
    }

    @Override
    public MarkdownTextView getOutputView()
    {
        // The markdown view is the content child of the inflated element. It returns null before
        // loadContent has run.
        return targetView == null ? null : (MarkdownTextView) targetView.findViewById(R.id.privacy_notice_markdown_element_content);
    }
}
