package net.bradenor.iotutilities.views.compound;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

import net.bradenor.iotutilities.R;

/**
 * Shows an Alert banner at the top or the end of a parent view with a fade-in animation as
 * well as an additional button layout, that can be filled with buttons.
 */
public class BannerAlertDialog {

    private final ViewGroup parent;
    private final String message;
    private final List<ActionButton> buttons;
    private View instance;

    private BannerAlertDialog(ViewGroup parent, String message, List<ActionButton> buttons){
        this.parent = parent;
        this.message = message;
        this.buttons = buttons;
    }

    /**
     * Each call inflates and adds a new banner; only the latest one is kept in instance, so
     * earlier ones can no longer be dismissed.
     */
    public void show(boolean top){
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View dialog = layoutInflater.inflate(R.layout.dialogs_dashboard_alert, parent, false);
        TextView messageView = dialog.findViewById(R.id.dialog_dashboard_alert_messageview);
        messageView.setText(message);
        for(ActionButton button : buttons){
            // The button container is looked up per button; with no buttons it stays empty.
            LinearLayout buttonParent = dialog.findViewById(R.id.dialog_dashboard_alert_buttonparent);
            buttonParent.addView(button.render(dialog.getContext()));
        }
        instance = dialog;
        if(top){
            // Index 0 puts the banner first in the parent; otherwise it is appended last.
            parent.addView(dialog, 0);
        }else{
            parent.addView(dialog);
        }
        dialog.startAnimation(AnimationUtils.loadAnimation(parent.getContext(), R.anim.fadein));
    }

    /**
     * Dismisses any rendered Alert banner with an given delay for animating transition
     */
    public void dismiss(){
        if(instance != null) {
            View dismissed = instance;
            instance.startAnimation(AnimationUtils.loadAnimation(parent.getContext(), R.anim.fadeout));
            // Removal is scheduled 10 ms before the fade-out ends so the banner goes before the
            // animation's end state shows.
            instance.postDelayed(() -> {
                // Runs later on the UI thread; only the banner being dismissed is removed, even
                // if show was called meanwhile.
                parent.removeView(dismissed);
                if(instance == dismissed) instance = null;
            },AnimationUtils.loadAnimation(parent.getContext(), R.anim.fadeout).getDuration() - 10);
        }
    }

    /**
     * Removes an Alert banner without any delay or animation.
     */
    public void dismissImmediate(){
        // Does nothing when no banner is shown.
        if(instance != null) {
            parent.removeView(instance);
            instance = null;
        }
    }

    /**
     * Simple button container class holding information to render an specified button via a style,
     * title and onClickListener.
     */
    private static class ActionButton{

        private final ButtonStyle style;
        private final String title;
        private final View.OnClickListener clickListener;

        private ActionButton(String title, ButtonStyle style, View.OnClickListener clickListener){
            this.title = title;
            this.style = style;
            this.clickListener = clickListener;
        }

        public MaterialButton render(Context buildContext) {
            MaterialButton button = new MaterialButton(
                    buildContext,
                    null,
                    getButtonStyle());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(3, 3, 3,3);
            button.setLayoutParams(layoutParams);
            button.setText(this.title);
            // Filled buttons get the contrast text color to stay readable on the filled
            // background.
            if(style == ButtonStyle.FilledButton)
                button.setTextColor(ContextCompat.getColor(buildContext, R.color.colorPrimaryContrast));
            button.setOnClickListener(clickListener);
            return button;
        }

        @AttrRes
        private int getButtonStyle(){
            // Any style other than outlined, including null, is not possible here for null since
            // switch on null enum throws; filled is also the default branch.
            switch(style){
                case OutlinedButton:
                    return R.attr.materialButtonOutlinedStyle;
                case FilledButton:
                default:
                    return R.attr.materialButtonStyle;
            }
        }

    }

    /**
     * Builder class to build {@link BannerAlertDialog} configurations with support for
     * setting a message and adding any amount of buttons via style and
     * onClickListeners.
     */
    public static class Builder {

        private ViewGroup builderParentView;
        private String builderMessage;
        /**
         * Buttons are kept in insertion order and shown in that order.
         */
        private List<ActionButton> builderButtons = new ArrayList<>();

        public Builder(ViewGroup parent){
            this.builderParentView = parent;
        }

        public BannerAlertDialog build(){
            return new BannerAlertDialog(builderParentView, builderMessage, builderButtons);
        }

        public Builder setMessage(String message) {
            this.builderMessage = message;
            return this;
        }

        public Builder addButton(String title, ButtonStyle style, View.OnClickListener onClickListener) {
            this.builderButtons.add(new ActionButton(title, style, onClickListener));
            return this;
        }
     }

    public enum ButtonStyle{ OutlinedButton, FilledButton }
}
