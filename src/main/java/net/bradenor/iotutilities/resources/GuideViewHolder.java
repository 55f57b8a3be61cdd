package net.bradenor.iotutilities.resources;

import android.view.View;

/**
 * One hint of a GuideViewChain: the title and description shown over the target view.
 */
public class GuideViewHolder {

    private final String title;
    private final String description;
    private final View view;

    public GuideViewHolder(String title, String description, View view) {
        this.title = title;
        this.description = description;
        this.view = view;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDescription() {
        return this.description;
    }

    public View getView() {
        return this.view;
    }

}
