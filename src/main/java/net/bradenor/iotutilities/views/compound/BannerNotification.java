/*
 * A banner view that shows an icon, a title, a message and a row of action buttons. The banner is
 * created and filled in through the nested Builder. Builder.build makes the view with the plain
 * context constructor and then passes its settings to the private build method in a BuilderBundle.
 * That method inflates the layout into this view, applies the text, icon and optional tint, and
 * adds one MaterialButton for each action in insertion order. A banner created through any of the
 * public constructors alone stays empty, because only the private build method inflates the
 * layout.
 */
package net.bradenor.iotutilities.views.compound;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import net.bradenor.iotutilities.R;

/**
 * Compound View which can be initialized from a {@link Builder} class. Shows icon, title, message
 * as well as any number of buttons with given callback handles
 */
public class BannerNotification extends RelativeLayout {

    /**
     * Filled in by build after inflating the layout; they stay null until then.
     */
    private LinearLayout actionView;
    private TextView titleView, messageView;
    private ImageView iconView;

    private String notificationTitle = "title";
    private String notificationMessage = "message";
    private int notificationDrawableId = -1;
    /**
     * -1 is used as the "no tint" marker. As a colour int, -1 is opaque white, so a white tint is
     * never applied.
     */
    private int notificationTint = -1;
    private ArrayList<BannerNotificationAction> notificationActions = new ArrayList<>();

    public BannerNotification(Context context) {
        super(context);
    }

    public BannerNotification(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerNotification(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BannerNotification(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void build(Context context, Builder.BuilderBundle builderBundle){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated children become children of this RelativeLayout,
        // and the findViewById calls below search them.
        inflater.inflate(R.layout.compound_bannernotificationview, this, true);

        this.notificationTitle = builderBundle.builderTitle;
        this.notificationMessage = builderBundle.builderMessage;
        this.notificationDrawableId = builderBundle.builderDrawable;
        this.notificationActions = builderBundle.builderActions;
        this.notificationTint = builderBundle.builderTint;

        titleView = findViewById(R.id.compound_bannernotificationview_titleview);
        titleView.setText(notificationTitle);
        // The same tint colours both the title text and the icon, as the filter below shows.
        if(notificationTint != -1)
            titleView.setTextColor(notificationTint);

        messageView = findViewById(R.id.compound_bannernotificationview_messageview);
        messageView.setText(notificationMessage);

        iconView = findViewById(R.id.compound_bannernotificationview_iconview);
        // Takes the drawable ID as given; the builder default is 0 if no icon was set.
        iconView.setImageResource(notificationDrawableId);
        if(notificationTint != -1)
            iconView.setColorFilter(notificationTint);

        actionView = findViewById(R.id.compound_bannernotificationview_actionsparent);
        // Buttons are created once, here. Actions added to the builder after build are not
        // rendered.
        notificationActions.forEach(bannerNotificationAction -> {
            // FilledButton takes the filled Material style, and every other style takes the
            // outlined one.
            MaterialButton actionButton = new MaterialButton(
                    context,
                    null,
                    bannerNotificationAction.getButtonStyle().equals(BannerNotificationAction.BannerNotificationActionStyle.FilledButton) ?
                                    R.attr.materialButtonStyle :
                                    R.attr.materialButtonOutlinedStyle);
            actionButton.setText(bannerNotificationAction.getTitle());
            actionButton.setOnClickListener(bannerNotificationAction.getClickListener());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The margins are in pixels, and each button wraps its own text.
            layoutParams.setMargins(10,10,10,10);
            actionButton.setLayoutParams(layoutParams);
            // Only filled buttons get the contrast text colour, because outlined buttons keep
            // their style's text colour.
            if(bannerNotificationAction.getButtonStyle().equals(BannerNotificationAction.BannerNotificationActionStyle.FilledButton))
                actionButton.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryContrast));
            actionView.addView(actionButton);
        });
    }

    /**
     * Builder class to configure the {@link BannerNotification}
     */
    public static class Builder {

        private String builderTitle;
        private String builderMessage;
        private int builderDrawable;
        /**
         * Starts at the -1 "no tint" marker, so banners without setTint stay untinted.
         */
        private int builderTint = -1;
        private boolean builderAutoDismiss;
        private String builderDismissToken;
        /**
         * Passed to the banner by reference rather than copied, so the banner and this builder
         * share the list.
         */
        private final ArrayList<BannerNotificationAction> builderActions = new ArrayList<>();
        private final Context builderContext;

        public Builder(Context context){
            builderContext = context;
        }

        public Builder setTitle(String title){
            builderTitle = title;
            return this;
        }

        public Builder setMessage(String message){
            builderMessage = message;
            return this;
        }

        public Builder setIconDrawable(@DrawableRes int drawable) {
            builderDrawable = drawable;
            return this;
        }

        public Builder setTint(@ColorInt int tint) {
            builderTint = tint;
            return this;
        }

        public Builder addAction(BannerNotificationAction action) {
            builderActions.add(action);
            return this;
        }

        /**
         * Each call builds a new banner from the current settings; the builder can be reused for
         * further banners.
         */
        public BannerNotification build(){
            BannerNotification notification = new BannerNotification(builderContext);
            notification.build(builderContext, new BuilderBundle(builderTitle, builderMessage, builderDrawable, builderActions, builderTint));
            return notification;
        }

        /**
         * Simple holder class to pass configuration from {@link Builder}
         */
        public static class BuilderBundle {

            /**
             * Public final fields that are read once by BannerNotification.build.
             */
            public final String builderTitle;
            public final String builderMessage;
            public final int builderDrawable;
            public final int builderTint;
            public final ArrayList<BannerNotificationAction> builderActions;

            public BuilderBundle(String builderTitle, String builderMessage, int builderDrawable, ArrayList<BannerNotificationAction> builderActions, int builderTint){
                this.builderTitle = builderTitle;
                this.builderMessage = builderMessage;
                this.builderActions = builderActions;
                this.builderDrawable = builderDrawable;
                this.builderTint = builderTint;
            }
        }
    }

    /**
     * Holder class for the Builder to configure an {@link BannerNotification} to hold
     * a clickable button.
     */
    public static class BannerNotificationAction {

        /**
         * Decides between the filled and the outlined Material button style; any value other than
         * FilledButton renders as outlined.
         */
        private final BannerNotificationActionStyle style;
        private final String title;
        private final View.OnClickListener clickListener;

        public BannerNotificationAction(String title, BannerNotificationActionStyle style, View.OnClickListener clickListener){
            this.style = style;
            this.title = title;
            this.clickListener = clickListener;
        }

        public String getTitle() {
            return title;
        }

        public BannerNotificationActionStyle getButtonStyle() {
            return style;
        }

        public View.OnClickListener getClickListener() {
            return clickListener;
        }

        /**
         * FilledButton also switches the button text to the contrast colour.
         */
        public enum BannerNotificationActionStyle{ FilledButton, OutlinedButton }
    }
}
