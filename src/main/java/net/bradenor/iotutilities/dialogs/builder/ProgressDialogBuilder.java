package net.bradenor.iotutilities.dialogs.builder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import net.bradenor.iotutilities.R;

/**
 * Builder class for a {@link AlertDialog} with a {@link android.widget.ProgressBar} view.
 */

public class ProgressDialogBuilder {

    /**
     * Creates a new dialog using the builder.
     * @param context Main dialog context
     * @param title Main dialog title
     * @param alternate Boolean value specifying which layout to inflate; if true, a horizontal progress bar is shown
     * @return Alert dialog with a progress bar
     */

    public static AlertDialog newInstance(Context context, String title, boolean alternate) {
        RelativeLayout progressLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.dialogs_progress, null, false);

        // Both layouts live in one inflated view; exactly one of the two parents is visible, so
        // the flag picks the spinner or the horizontal bar.
        progressLayout.findViewById(R.id.progressdialog_parent).setVisibility(alternate ? View.GONE : View.VISIBLE);
        progressLayout.findViewById(R.id.progressdialog_parent_horizontal).setVisibility(alternate ? View.VISIBLE : View.GONE);

        // The title must go into the view inside the visible parent, otherwise the text lands in
        // the hidden layout and never shows.
        TextView titleView = progressLayout.findViewById(alternate ? R.id.progressdialog_titleview_horizontal : R.id.progressdialog_titleview);

        titleView.setText(title);

        // The dialog cannot be cancelled by back press or outside touch; the caller has to dismiss
        // it.
        return new MaterialAlertDialogBuilder(context).setView(progressLayout).setCancelable(false).create();
    }

}
