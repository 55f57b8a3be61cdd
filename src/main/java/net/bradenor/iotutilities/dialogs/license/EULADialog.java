/*
 * Shows an end user license agreement as rendered markdown, followed by a status row saying
 * whether and when the agreement was accepted. Acceptance is read from default SharedPreferences
 * as a long, where -1 means not accepted and any other value is formatted as a time. The base
 * class calls loadContent on view creation and on swipe-to-refresh. Each call rebuilds the layout,
 * stores the new markdown element in targetView, then starts loadContentAsync, whose callback
 * swaps the pending view for rendered content and ends the refresh indicator.
 */
package net.bradenor.iotutilities.dialogs.license;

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

public class EULADialog extends LicenseDialog {

  /**
   * license_path is set so the base class can save it in instance state.
   */
  public static void newInstance(FragmentManager fragmentManager, String dialogTitle) {
    EULADialog dialog = new EULADialog();
    dialog.setDialogTitle(dialogTitle);
    dialog.license_path = "licenses/fallback_end_user_license_agreement_en.md";
    dialog.show(fragmentManager, LicenseDialog.TAG);
  }

  /**
   * With a listener, the base class shows agree and decline buttons. If the dialog is recreated,
   * the listener is lost and the dialog dismisses itself.
   */
  public static void newInstanceWithCallback(FragmentManager fragmentManager, String dialogTitle, CallbackListener listener) {
    EULADialog dialog = new EULADialog();
    dialog.setDialogTitle(dialogTitle);
    dialog.license_path = "licenses/fallback_end_user_license_agreement_en.md";
    dialog.setCallbackListener(listener);
    dialog.show(fragmentManager, LicenseDialog.TAG);
  }

  @Override
  public void loadContent() {
    try {
      // Clearing first means a refresh replaces the previous element and status row instead of
      // appending more of them.
      OutputLayout.removeAllViews();
      getView().findViewById(R.id.dialogs_license_pendingview).setVisibility(View.GONE);
      View markdownHolder = LayoutInflater.from(getActivity()).inflate(R.layout.license_markdown_element, OutputLayout, false);
      // The element starts with the pending view shown and the content hidden until the async
      // result arrives.
      markdownHolder.findViewById(R.id.privacy_notice_markdown_element_pendingview).setVisibility(View.VISIBLE);
      markdownHolder.findViewById(R.id.privacy_notice_markdown_element_content).setVisibility(View.GONE);
      markdownHolder.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
      // Assigned before loading starts so the callback can find the element it must fill.
      targetView = markdownHolder;
      OutputLayout.addView(markdownHolder);
      // Returns before the document arrives, so the status row below is added straight away and
      // stays under the markdown element.
      loadContentAsync();

      // add the eula status indication
      View statusView = LayoutInflater.from(getActivity()).inflate(R.layout.license_statuselement, OutputLayout, false);
      TextView statusTitle = statusView.findViewById(R.id.license_statuselement_title);
      ImageView statusIcon = statusView.findViewById(R.id.license_statuselement_statusicon);

      boolean agreedEULA;
      // Example: a missing key gives -1, so the declined text and the expired icon in the critical
      // colour are shown. A stored timestamp instead shows the accepted text with that time in
      // "dd/MM/yyyy HH:mm" form.
      long agreedStatus = PreferenceManager.getDefaultSharedPreferences(getContext()).getLong(getString(R.string.app_end_user_license_agreement_agreed), -1);
      agreedEULA = agreedStatus != -1;

      statusTitle.setText(agreedEULA ?
              getString(R.string.activity_about_eula_license_accepted) + " " + TimeUtils.TimeFromLong(agreedStatus, "dd/MM/yyyy HH:mm", " - ") :
              getString(R.string.activity_about_eula_license_declined));
      statusIcon.setImageResource(agreedEULA ? R.drawable.ic_certificate_status_valid_24dp : R.drawable.ic_certificate_status_expired_24dp);
      statusIcon.setColorFilter(ContextCompat.getColor(getContext(), agreedEULA ? R.color.colorPositive : R.color.colorCritical));
      OutputLayout.addView(statusView);
    } catch (Exception ex) {
      ex.printStackTrace();
      Toast.makeText(getContext(), getString(R.string.dialog_license_importfailed) + ex.getMessage(), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Reassigned on each loadContent. The posted callback reads the field when it runs, so it fills
   * whichever element is current at that moment.
   */
  private View targetView;

  private void loadContentAsync() {
    FileUtils.fetchOrLoad(getContext(),
            InternalResources.LICENSES_EULA(getContext(), true),
            InternalResources.LICENSES_EULA(getContext(), false),
            new ServerUtils.ProgressCallback() {
              @Override
              public void onProgressStarted() {}

              @Override
              public void onProgressFinished(Object output) {
                // Skipped when the view or the element is gone, so no UI is touched after the view
                // is destroyed.
                if (getView() != null && targetView != null)
                  targetView.post(() -> {
                    targetView.findViewById(R.id.privacy_notice_markdown_element_pendingview).setVisibility(View.GONE);
                    targetView.findViewById(R.id.privacy_notice_markdown_element_content).setVisibility(View.VISIBLE);
                    ((MarkdownTextView)targetView.findViewById(R.id.privacy_notice_markdown_element_content))
                            .setMarkdownWithCustomParser((String)output, getMarkdownParser());
                    // Stops the spinner started by a swipe-to-refresh.
                    resetRefreshLayout();
                  });
              }

              @Override
              public void onProgressException(Exception ex) {
                // On failure, the placeholder keeps showing its pending view, and only the refresh
                // state is reset, on the UI thread.
                Toast.makeText(getContext(), "Failed to download document: " + ex.getMessage(), Toast.LENGTH_LONG).show();
                if (getView() != null)
                  getView().post(() -> JavaUtils.tryNoCatch(() -> resetRefreshLayout()));
              }
            }, false);
  }

  /**
   * Returns null until loadContent has run at least once.
   */
  @Override
  public MarkdownTextView getOutputView() {
    // The markdown view is the content child of the inflated element.
    return targetView == null ? null : (MarkdownTextView)targetView.findViewById(R.id.privacy_notice_markdown_element_content);
  }
}
