package net.bradenor.iotutilities.views.compound;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import java.util.concurrent.ConcurrentHashMap;

import net.bradenor.iotutilities.R;

/**
 * View that, when added to any view hierarchy, can easily be used to handle the addition of banner
 * notifications. It is only a simple wrapper for a {@link LinearLayout}, so one can still use the
 * methods of the parent class for determing for example the margin of the added views.
 */
public class BannerNotificationManager extends LinearLayout {

    private final ConcurrentHashMap<String, BannerNotification> notifications = new ConcurrentHashMap<>();

    public BannerNotificationManager(Context context) {
        super(context);
    }

    public BannerNotificationManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerNotificationManager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BannerNotificationManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Reusing an ID replaces the map entry but leaves the old view on screen, where it can no
     * longer be dismissed by ID.
     */
    public void notify(String id, BannerNotification notification){
        setOrientation(LinearLayout.VERTICAL);
        notifications.put(id, notification);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10,10,10,10);
        addView(notification, layoutParams);
    }

    /**
     * Dismisses a visible notification after any given animation.
     */
    public void dismiss(String id){
        BannerNotification notification = notifications.get(id);
        if(notification != null) {
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
            notification.startAnimation(anim);
            notification.postDelayed(() -> {
                // The check is against map values, so removal is skipped if the notification was
                // cleared or replaced during the fade.
                if(notification != null && notifications.contains(notification)) {
                    this.removeView(notification);
                    notifications.remove(id);
                }
            }, anim.getDuration());
        }
    }

    /**
     * Dismisses a visible notification immediately.
     */
    public void dismissImmediate(String id) {
        // An unknown ID passes null to removeView.
        this.removeView(notifications.get(id));
        notifications.remove(id);
    }

    /**
     * Clears all visible notifications at once.
     */
    public void clear(){
        // Clears the ID map and every child view, including any not added through notify.
        notifications.clear();
        this.removeAllViews();
    }

}
