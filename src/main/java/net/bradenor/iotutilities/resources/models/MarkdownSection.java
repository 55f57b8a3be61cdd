/*
 * Splits a Markdown document into collapsible sections, each with a plain-text header and its
 * Markdown content. Each section also has an expansion flag that starts false and can be toggled
 * or set directly.
 */
package net.bradenor.iotutilities.resources.models;

import java.util.ArrayList;

import net.bradenor.iotutilities.dialogs.license.PrivacyNoticeDialog;

public class MarkdownSection {
    private boolean expanded = false;
    private final String content;
    private final String header;

    public MarkdownSection(String header, String content) {
        this.header = header;
        this.content = content;
    }

    public String getHeader() {
        return this.header;
    }

    public String getContent() {
        return this.content;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public void overrideExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void changeExpansionStatus() {
        this.expanded = !this.expanded;
    }

    /**
     * Sections are split on a line holding only "---". A line break that starts a section is
     * removed, so its next line is taken as header.
     */
    public static ArrayList<MarkdownSection> fromRawMarkdown(String rawMarkdown, boolean includeHeaderInResult) {
        ArrayList<MarkdownSection> markdownSections = new ArrayList<>();

        // Only "\n" line breaks form the separator. For example, "# A\ntext\n---\n\n# B" gives "#
        // A\ntext" and "\n# B", and the leading break of the second part is then dropped.
        for (String rawMarkdownSection : rawMarkdown.split("\n---\n")) {
            String trimmedSection = rawMarkdownSection.replaceFirst("^\\R", "");

            String header = trimmedSection.split("\\R")[0];
            // The header is stripped of Markdown for display, while the content keeps its markup.
            String headerCleared = PrivacyNoticeDialog.removeMarkdown(header);

            if (!includeHeaderInResult)
                trimmedSection = trimmedSection.replace(header, "");

            markdownSections.add(new MarkdownSection(headerCleared, trimmedSection));
        }

        return markdownSections;
    }
}
