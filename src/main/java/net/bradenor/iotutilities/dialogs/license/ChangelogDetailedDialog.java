/*
 * Shows a full-screen dialog that renders the first section of a changelog markdown document,
 * obtained through FileUtils.fetchOrLoad from an online changelog resource and a bundled asset
 * path. An optional checkbox lets the user turn off a preference, and its value is written only
 * when the dialog is dismissed. The askDisableFeature flag is set by newInstance and carried
 * through instance state, and it controls both whether the checkbox is visible and whether the
 * preference is written.
 */
package net.bradenor.iotutilities.dialogs.license;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;

import io.noties.markwon.Markwon;

import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.dialogs.generic.GenericDialogFragment;
import net.bradenor.iotutilities.extensions.ChangelogLinkPlugin;
import net.bradenor.iotutilities.extensions.RelativeGlideImagesPlugin;
import net.bradenor.iotutilities.resources.InternalResources;
import net.bradenor.iotutilities.resources.models.MarkdownSection;
import net.bradenor.iotutilities.utils.FileUtils;
import net.bradenor.iotutilities.utils.JavaUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;
import net.bradenor.iotutilities.utils.ServerUtils;
import net.bradenor.iotutilities.views.custom.MarkdownTextView;

public class ChangelogDetailedDialog extends GenericDialogFragment {
  public static final String TAG = "dialog_changelog_detailed";
  public static final String State_DisableFeatureBox = "IOTUTIL2020_CHANGELOGDETAILEDDIALOG_INSTANCESTATE_ASKDISABLEFEATURE";

  /**
   * Builds, configures and shows the dialog in one call without returning it. The fields are set
   * before show() so they are already in place when the view is created.
   */
  public static void newInstance(FragmentManager fragmentManager, String dialogTitle, boolean askDisableFeature) {
    ChangelogDetailedDialog dialog = new ChangelogDetailedDialog();
    dialog.setDialogTitle(dialogTitle);
    dialog.setFullScreen(true);
    dialog.askDisableFeature = askDisableFeature;
    dialog.show(fragmentManager, TAG);
  }

  /**
   * Not passed through the fragment arguments, so after recreation its value comes only from
   * restoreInstanceState.
   */
  private boolean askDisableFeature;

  @Override
  protected int getLayoutResource() { return R.layout.dialogs_markdown; }

  @Override
  protected int getAppbarLayoutResource() { return R.id.dialogs_markdown_appbarlayout; }

  @Override
  public void saveInstanceState(Bundle output) {
    output.putBoolean(State_DisableFeatureBox, askDisableFeature);
  }

  @Override
  public void restoreInstanceState(Bundle input) {
    // A bundle without the key gives false, which hides the checkbox and skips the preference
    // write in onDismiss.
    askDisableFeature = input.getBoolean(State_DisableFeatureBox, false);
  }

  CheckBox featureDisableCheckbox;
  MarkdownTextView markdownOutput;

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    featureDisableCheckbox = view.findViewById(R.id.dialogs_markdown_disableparent).findViewById(R.id.dialogs_changelog_disablecheckbox);
    featureDisableCheckbox.setVisibility(askDisableFeature ? View.VISIBLE : View.GONE);
    markdownOutput = view.findViewById(R.id.dialogs_markdown_contentview);

    // The view update is posted to the view's UI thread queue rather than applied directly inside
    // the callback.
    FileUtils.fetchOrLoad(getContext(),
            InternalResources.FILES_CHANGELOG_ONLINE(getContext()),
            "documents/fallback_changelog.md",
            new ServerUtils.ProgressCallback() {
              @Override
              public void onProgressStarted() {

              }

              @Override
              public void onProgressFinished(Object output) {
                try {
                  // If output is not a String, the cast throws, and that exception, like a parse
                  // failure, is routed to onProgressException by the catch below.
                  ArrayList<MarkdownSection> sections = MarkdownSection.fromRawMarkdown((String)output, true);
                  View view = getView();
                  // When the fragment no longer has a view, the parsed result is dropped.
                  if (view != null)
                    view.post(() -> JavaUtils.tryNoCatch(() -> {
                      // Only the first section's content is shown. A new Markwon instance is built
                      // on each load, and its image plugin gets the same online changelog resource
                      // used for fetching plus the current display width.
                      markdownOutput.setMarkdownWithCustomParser(sections.get(0).getContent(),
                              Markwon.builder(getContext())
                                      .usePlugin(RelativeGlideImagesPlugin.createChangelogLoader(getContext(), InternalResources.FILES_CHANGELOG_ONLINE(getContext()), ResourceUtils.getDisplayWidth(getActivity().getWindow())))
                                      .usePlugin(ChangelogLinkPlugin.create(getActivity()))
                                      .build());
                    }));
                } catch (Exception ex) {
                  onProgressException(ex);
                }
              }

              @Override
              public void onProgressException(Exception ex) {
                // A toast needs a context, so a detached fragment reports nothing.
                if (getContext() != null)
                  Toast.makeText(getContext(), "Failed to load changelog: " + ex.getMessage(), Toast.LENGTH_SHORT).show();
              }
            }, true);
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // The checkbox field is null if the view was never created, and the write is skipped when the
    // checkbox was not offered. The stored value is the inverse of the checkbox: ticking it stores
    // false, leaving it clear stores true.
    if (featureDisableCheckbox != null && askDisableFeature) {
      SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
      defaultPrefs.edit().putBoolean(
              getString(R.string.settings_advanced_updates_recentupdatenotification_key),
              !featureDisableCheckbox.isChecked()).apply();
    }
    // The preference is written before the base dismissal runs.
    super.onDismiss(dialog);
  }
}
