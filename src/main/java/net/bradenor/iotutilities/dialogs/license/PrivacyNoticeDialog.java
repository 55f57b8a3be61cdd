/*
 * Shows a privacy statement inside OutputLayout as a markdown header, then a list of collapsible
 * sections, then, when no callback listener is set, a row with the user's agreement status.
 * loadContent passes an internal path and a fallback path to loadPrivacyStatement, and
 * FileUtils.fetchOrLoad delivers the text to loadContentAsync. loadContentAsync splits the text
 * and posts every view change to the dialog's view, so the changes run in the order they were
 * queued. The field expandedIndex is shared by the section click handlers, the section builder and
 * the saved instance state, so the one open section survives a rebuild. Relative links to another
 * privacy statement reload the dialog, with the language taken from the resolved link path.
 */
package net.bradenor.iotutilities.dialogs.license;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;

import com.google.android.material.card.MaterialCardView;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.Markwon;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.html.HtmlPlugin;
import io.noties.markwon.image.glide.GlideImagesPlugin;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.extensions.LicenseLinkResolver;
import net.bradenor.iotutilities.resources.InternalResources;
import net.bradenor.iotutilities.resources.models.SystemEvent;
import net.bradenor.iotutilities.utils.FileUtils;
import net.bradenor.iotutilities.utils.JavaUtils;
import net.bradenor.iotutilities.utils.ServerUtils;
import net.bradenor.iotutilities.utils.TimeUtils;
import net.bradenor.iotutilities.views.custom.MarkdownTextView;

public class PrivacyNoticeDialog extends LicenseDialog {

    /**
     * Bundle key under which expandedIndex is saved and restored.
     */
    public static final String State_ExpandedIndex = "IOTUTIL2020_INSTANCESTATE_DIALOGS_PRIVACYNOTICE_EXPANDEDITEM";

    /**
     * -1 means no section is open. Any other value is a position among the sections only, not
     * among OutputLayout's children, so the header view is not counted.
     */
    private int expandedIndex = -1;

    /**
     * Shows the dialog with license_path set to the English fallback. The dialog tag is the same
     * one that TermsAndConditionsDialog uses.
     */
    public static void newInstance(FragmentManager fm, String dialogtitle)
    {
        PrivacyNoticeDialog dialog = new PrivacyNoticeDialog();
        dialog.setDialogTitle(dialogtitle);
        dialog.license_path = InternalResources.LICENSES_PRIVACY_FALLBACK("en");
        dialog.show(fm, "custom_license_dialog");
    }

    /**
     * Same as newInstance but also registers a callback. While hasCallbackListener is set,
     * loadContentAsync leaves out the agreement status row.
     */
    public static void newInstanceWithCallback(FragmentManager fm, String dialogtitle, CallbackListener callback)
    {
        PrivacyNoticeDialog dialog = new PrivacyNoticeDialog();
        dialog.setDialogTitle(dialogtitle);
        dialog.license_path = InternalResources.LICENSES_PRIVACY_FALLBACK("en");
        dialog.setCallbackListener(callback);
        dialog.show(fm, "custom_license_dialog");
    }

    /**
     * Only the open section index is saved; the section views are built again from the fetched
     * text.
     */
    @Override
    public void saveInstanceState(Bundle outState) {
        // Save Content
        outState.putInt(State_ExpandedIndex, expandedIndex);
    }

    /**
     * If the key is missing, expandedIndex keeps its current value, which is -1 on a fresh
     * instance.
     */
    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        // Restore Content
        if(savedInstanceState.containsKey(State_ExpandedIndex)) {
            expandedIndex = savedInstanceState.getInt(State_ExpandedIndex);
        }
    }

    /**
     * Exceptions thrown before the fetch starts show a short toast. Failures reported through the
     * callback show a long toast and reset the refresh layout instead.
     */
    private void loadPrivacyStatement(String internalPath, String fallbackPath) {
        try {
            // Create Markdown Pendingview
            View elementView = LayoutInflater.from(getActivity()).inflate(R.layout.license_markdown_element, OutputLayout, false);
            elementView.findViewById(R.id.privacy_notice_markdown_element_pendingview).setVisibility(View.VISIBLE);
            elementView.findViewById(R.id.privacy_notice_markdown_element_content).setVisibility(View.GONE);

            // Fetch Data
            FileUtils.fetchOrLoad(getContext(), internalPath, fallbackPath, new ServerUtils.ProgressCallback() {
                @Override
                public void onProgressStarted() {

                }

                @Override
                public void onProgressFinished(Object result) {
                    // The result is cast to String, so fetchOrLoad has to deliver the document
                    // text here.
                    loadContentAsync((String) result);
                }

                @Override
                public void onProgressException(Exception e) {
                    Toast.makeText(getContext(), "Failed to download document: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    // restore Layout
                    if(getView() != null) {
                        // The reset is posted to the view's thread and only runs while the dialog
                        // still has a view.
                        getView().post(() -> {
                            JavaUtils.tryNoCatch(() -> resetRefreshLayout());
                        });
                    }
                }
            }, false);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(getContext(), getString(R.string.dialog_license_importfailed) + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void loadContent()
    {
        // The first path is the one built with true and is passed as the internal path; the one
        // built with false is the fallback.
        loadPrivacyStatement(InternalResources.LICENSES_PRIVACY(getContext(),true, "en"),
                InternalResources.LICENSES_PRIVACY(getContext(),false, "en"));
    }

    private void loadContentAsync(String data)
    {
        // Parse Components
        String header = "";
        String[] sections = new String[0];
        // Example: "Intro\n---\nA\n---\nB" gives the header "Intro" and the sections ["A", "B"].
        // Text made only of separators, such as "\n---\n", splits to an empty array, so no header
        // and no sections are built.
        String[] sectionsTemp = data.split("\n---\n");
        if (sectionsTemp.length > 0)
        {
            header = sectionsTemp[0];
            sections = new String[sectionsTemp.length-1];
            System.arraycopy( sectionsTemp, 1,  sections, 0, sections.length);
        }

        // Remove all existing views
        if(getView() != null) {
            // All changes are posted to the same view and run in the order they were posted. This
            // removal therefore runs before the header, the sections and the status row are added.
            getView().post(() -> {
                OutputLayout.removeAllViews();
            });
        }

        // Inject License Header
        if(sectionsTemp.length > 0) constructStatementHeader(header);

        // Inject License Sections
        if(sections.length > 0 && getView() != null) {
            String[] sectionsFinal = sections;
            // Every section is built in one posted task. The counter i is a section's position
            // among the sections, which is the same numbering expandedIndex uses.
            getView().post(() -> {
                try {
                    int i = 0;
                    for (String section : sectionsFinal) {
                        constructStatementSection(section, i);
                        i++;
                    }
                    // restore Layout
                    resetRefreshLayout();
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    // If building a section throws, the error is logged and resetRefreshLayout is
                    // not called for this load.
                    IoTUtilitiesApplication.getInstance().getLogger().error("Loading privacy statement failed: " + ex.getMessage(), SystemEvent.MessageType.Default);
                }
            });
        }

        // Inject License Validation status
        if(!hasCallbackListener && getView() != null) constructStatementValidity();
    }

    private void constructStatementHeader(String data)
    {
        // Nothing is posted if the dialog has no view. The header is rendered with
        // getMarkdownParser, so links in it go through the privacy link handling.
        if(getView() != null) {
            getView().post(() -> {
                // Create header view
                View elementView = LayoutInflater.from(getActivity()).inflate(R.layout.license_markdown_element, OutputLayout, false);
                elementView.findViewById(R.id.privacy_notice_markdown_element_pendingview).setVisibility(View.GONE);
                elementView.findViewById(R.id.privacy_notice_markdown_element_content).setVisibility(View.VISIBLE);
                ((MarkdownTextView) elementView.findViewById(R.id.privacy_notice_markdown_element_content)).setMarkdownWithCustomParser(data, getMarkdownParser());

                // Add header view
                OutputLayout.addView(elementView);
            });
        }
    }

    /**
     * Only called from inside a posted task, so it touches OutputLayout on the view's thread.
     */
    private void constructStatementSection(String data, int index) {
        // Create section view
        View elementView = LayoutInflater.from(getActivity()).inflate(R.layout.privacy_notice_section_element, OutputLayout, false);

        ImageView expansionStatus = elementView.findViewById(R.id.privacy_notice_sectionelement_head_expansionstatus);
        TextView title = elementView.findViewById(R.id.privacy_notice_sectionelement_head_title);
        MarkdownTextView content = elementView.findViewById(R.id.privacy_notice_sectionelement_body_content);

        MaterialCardView header = elementView.findViewById(R.id.privacy_notice_sectionelement_head);
        MaterialCardView body = elementView.findViewById(R.id.privacy_notice_sectionelement_body);

        // Drops a leading line break so the title is taken from the first text line. A section
        // read as "\n## Title\nbody" gives the title "## Title", which is then stripped to "
        // Title".
        data = data.replaceFirst("^\\R", "");
        // The title is the section's first line with every #, _ and * removed.
        title.setText(removeMarkdown(data.split("\\R")[0]));
        // The body is the whole section, including its title line.
        content.setMarkdown(data);

        // Preexpand
        if(expandedIndex != -1 && index == expandedIndex) {
            body.setVisibility(View.VISIBLE);
            expansionStatus.setImageResource(R.drawable.ic_expand_less_black_24dp);
        }

        // Toggle Headers
        header.setOnClickListener((v) -> {

            // Determine state before
            boolean initialState = body.getVisibility() == View.VISIBLE;
            // Change Index
            expandedIndex = initialState ? -1 : OutputLayout.indexOfChild(elementView) - 1;

            // 1. Collapse all expanded elements
            // 2. Toggle visibility of selected element
            for (int i = 0; i < OutputLayout.getChildCount(); i++)
            {
                // The loop closes every section whose body is showing, this one included. That is
                // why initialState is read before the loop and is what decides this section's
                // final state.
                View child = OutputLayout.getChildAt(i);

                // Children that have no section body, such as the header and the status row, fail
                // the null check and are skipped.
                if (child != null
                        && child.findViewById(R.id.privacy_notice_sectionelement_body) != null
                        && child.findViewById(R.id.privacy_notice_sectionelement_body).getVisibility() == View.VISIBLE)
                {
                    // The body has just been set to GONE, so the icon on the next line always ends
                    // up as the expand-more icon.
                    child.findViewById(R.id.privacy_notice_sectionelement_body).setVisibility(View.GONE);
                    ((ImageView) child.findViewById(R.id.privacy_notice_sectionelement_head_expansionstatus)).setImageResource(child.findViewById(R.id.privacy_notice_sectionelement_body).getVisibility() == View.VISIBLE ? R.drawable.ic_expand_less_black_24dp : R.drawable.ic_expand_more_black_24dp);
                }
            }
            // expandedIndex was set to the child position minus one, because the header is child
            // 0. For example, the third section is child 3 and is stored as 2, which matches the
            // index given at build time.
            body.setVisibility(initialState ? View.GONE : View.VISIBLE);
            expansionStatus.setImageResource(initialState ? R.drawable.ic_expand_more_black_24dp : R.drawable.ic_expand_less_black_24dp);
        });

        // Add section view
        OutputLayout.addView(elementView);
    }

    /**
     * A stored value of -1 (the default) means the privacy statement has not been agreed to. Any
     * other value is shown as the agreement time.
     */
    private void constructStatementValidity() {
        getView().post(() -> {

            View elementView = LayoutInflater.from(getActivity()).inflate(R.layout.license_statuselement, OutputLayout, false);
            TextView title = elementView.findViewById(R.id.license_statuselement_title);
            ImageView statusimage = elementView.findViewById(R.id.license_statuselement_statusicon);

            SharedPreferences sprefs = PreferenceManager.getDefaultSharedPreferences(getContext());
            long privacyagreed = sprefs.getLong(getString(R.string.app_privacy_statement_agreed), -1);
            boolean isAgreed = privacyagreed != -1;

            title.setText(isAgreed ? getString(R.string.activity_about_privacy_notice_accepted) + " " + TimeUtils.TimeFromLong(privacyagreed, "dd/MM/yyyy HH:mm", " - ") : getString(R.string.activity_about_privacy_notice_declined));

            statusimage.setImageResource(isAgreed ? R.drawable.ic_certificate_status_valid_24dp : R.drawable.ic_certificate_status_expired_24dp);
            statusimage.setColorFilter(ContextCompat.getColor(getContext(), isAgreed ? R.color.colorPositive : R.color.colorCritical));

            OutputLayout.addView(elementView);
        });
    }

    @Override
    protected Markwon getMarkdownParser() {
        return Markwon.builder(getContext())
                // Enable Images
                .usePlugin(GlideImagesPlugin.create(getContext()))
                // Enable HTML
                .usePlugin(HtmlPlugin.create())
                // Handle different Link Types
                .usePlugin(new AbstractMarkwonPlugin() {
                    @Override
                    public void configureConfiguration(@NonNull MarkwonConfiguration.Builder builder) {

                        builder.linkResolver(new LicenseLinkResolver(PrivacyNoticeDialog.this) {
                            @Override
                            public void resolve(View view, String link) {
                                // Links to other privacy statement versions
                                if(link.startsWith("./") && link.toLowerCase().contains("privacy-statement")) {
                                    // Determine language
                                    String thislanguage = "en";
                                    String tempPath = InternalResources.LICENSES_PRIVACY(PrivacyNoticeDialog.this.getContext(),true, "en");
                                    String[] tempPart = tempPath.split("/");
                                    // The last segment of the English path is replaced by the link
                                    // text. For example, "a/b/x.md" with the link
                                    // "./privacy-statement_de.md" becomes
                                    // "a/b/./privacy-statement_de.md", which contains "_de" and so
                                    // selects German.
                                    tempPath = tempPath.replace(tempPart[tempPart.length-1],link);

                                    if(tempPath.toLowerCase().contains("_de"))
                                    {
                                        thislanguage = "de";
                                    }
                                    // The resolved path only chooses the language. Loading goes
                                    // through the usual internal and fallback paths for that
                                    // language, and expandedIndex is kept as it was.
                                    loadPrivacyStatement(InternalResources.LICENSES_PRIVACY(PrivacyNoticeDialog.this.getContext(),true, thislanguage),
                                            InternalResources.LICENSES_PRIVACY(PrivacyNoticeDialog.this.getContext(),false, thislanguage));
                                }
                                // Urls
                                else {
                                    // Every other link is handled by LicenseLinkResolver.
                                    super.resolve(view, link);
                                }
                            }
                        });
                    }
                })
                .build();
    }

    /**
     * Removes these characters anywhere in the string, not just at the start. For example, "##
     * My_Title" becomes " MyTitle".
     */
    public static String removeMarkdown(String s) { return s.replace("#", "").replace("_", "").replace("*", ""); }
}
