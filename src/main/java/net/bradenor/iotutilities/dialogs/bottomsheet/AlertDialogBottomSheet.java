package net.bradenor.iotutilities.dialogs.bottomsheet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.dialogs.generic.GenericBottomSheetDialogFragment;

/**
 * Bottom sheet alert with optional positive and negative buttons; built only through Builder
 * because its state lives in fields, not arguments.
 */
public class AlertDialogBottomSheet extends GenericBottomSheetDialogFragment {

    TextView titleView, subtitleView;
    MaterialButton positiveButton, negativeButton;

    /**
     * Plain fields, not arguments, so a fragment recreated by the system shows null text and no
     * buttons.
     */
    private String dialogTitle;
    private String dialogSubtitle;
    private String positiveAction;
    private String negativeAction;

    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    @Override
    protected int getLayoutResource() {
        return R.layout.dialogs_alert_bottom_sheet;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleView = view.findViewById(R.id.dialogs_alert_bottom_sheet_titleview);
        titleView.setText(dialogTitle);

        subtitleView = view.findViewById(R.id.dialogs_alert_bottom_sheet_subtitleview);
        subtitleView.setText(dialogSubtitle);

        positiveButton = view.findViewById(R.id.dialogs_alert_bottom_sheet_positivebutton);
        // A button is shown only when its label was set through the Builder; a null label hides
        // it.
        positiveButton.setVisibility(positiveAction != null ? View.VISIBLE : View.GONE);
        positiveButton.setText(positiveAction);
        positiveButton.setOnClickListener((View v) -> {
            // Dismissed before the listener runs, so a listener may open another dialog without
            // this one on top.
            dismiss();
            if (positiveListener != null)positiveListener.onClick(v);
        });

        negativeButton = view.findViewById(R.id.dialogs_alert_bottom_sheet_negativebutton);
        negativeButton.setVisibility(negativeAction != null ? View.VISIBLE : View.GONE);
        negativeButton.setText(negativeAction);
        negativeButton.setOnClickListener((View v) -> {
            dismiss();
            if (negativeListener != null) negativeListener.onClick(v);
        });
    }

    public static class Builder {

        private final FragmentManager builderManager;
        private final String builderTag;

        private String builderTitle;
        private String builderSubtitle;

        private String builderPositiveAction;
        private String builderNegativeAction;

        private View.OnClickListener builderPositiveListener;
        private View.OnClickListener builderNegativeListener;

        public Builder(@NonNull FragmentManager fragmentManager, @NonNull String tag) {
            this.builderManager = fragmentManager;
            this.builderTag = tag;
        }

        public Builder withTitle(@NonNull String title) {
            this.builderTitle = title;
            return this;
        }

        public Builder withSubtitle(@NonNull String subtitle) {
            this.builderSubtitle = subtitle;
            return this;
        }

        public Builder withPositiveButton(@NonNull String positiveAction, @NonNull View.OnClickListener listener) {
            this.builderPositiveAction = positiveAction;
            this.builderPositiveListener = listener;
            return this;
        }

        public Builder withNegativeButton(@NonNull String negativeAction, @NonNull View.OnClickListener listener) {
            this.builderNegativeAction = negativeAction;
            this.builderNegativeListener = listener;
            return this;
        }

        /**
         * Each call creates and shows a new dialog, so one Builder can show the same alert more
         * than once.
         */
        public void buildAndShow() {
            AlertDialogBottomSheet dialog = new AlertDialogBottomSheet();

            dialog.dialogTitle = this.builderTitle;
            dialog.dialogSubtitle = this.builderSubtitle;

            dialog.positiveAction = this.builderPositiveAction;
            dialog.positiveListener = this.builderPositiveListener;

            dialog.negativeAction = this.builderNegativeAction;
            dialog.negativeListener = this.builderNegativeListener;

            dialog.show(this.builderManager, this.builderTag);
        }

    }

}
