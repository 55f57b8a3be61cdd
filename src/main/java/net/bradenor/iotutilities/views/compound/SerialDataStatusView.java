/*
 * Shows the endpoint server's serial data state as one of three statuses, each drawn as an icon, a
 * title and a subtitle, with the texts taken from XML attributes. After attach, each emission of
 * the service's status LiveData or client LiveData runs update(). update() works out the current
 * status and redraws only when it differs from previousState. It then notifies the listener and
 * stores the new state. While Online, a ValueAnimator pulses the icon's alpha; it is cancelled
 * when the view leaves the window and restarted on reattach if the state is still Online.
 */
package net.bradenor.iotutilities.views.compound;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.data.ArubaIoTClient;
import net.bradenor.iotutilities.services.IoTEndpointServerService;

public class SerialDataStatusView extends LinearLayout {
    //region Views
    ImageView StateIconView;
    TextView StateTitleView;
    TextView StateSubtitleView;
    //endregion

    //region Custom XML Attributes
    private String StatusOnlineTitle;
    private String StatusOnlineSubtitle;
    private String StatusIdleTitle;
    private String StatusIdleSubtitle;
    private String StatusOfflineTitle;
    private String StatusOfflineSubtitle;
    //endregion

    //region Properties
    private StatusChangedListener listener;
    /**
     * Null until the first update, so the first update always differs from it, draws, and reports
     * null as the previous status.
     */
    private Status previousState;
    /**
     * Created in initializeView and shared by update and the window attach and detach callbacks.
     */
    private ValueAnimator stateIconAnimator;
    //endregion

    //region Instantiation
    public SerialDataStatusView(Context context) {
        super(context);
        // With no AttributeSet all six status strings stay null, so the title and subtitle views
        // are given null text.
        primaryConstructor(context, null);
    }

    public SerialDataStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        primaryConstructor(context, attrs);
    }

    public SerialDataStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        primaryConstructor(context, attrs);
    }

    public SerialDataStatusView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        primaryConstructor(context, attrs);
    }
    //endregion

    //region Initialization
    protected void primaryConstructor(Context context, AttributeSet attrs){
        // The layout is inflated first so the view fields exist before the animator's listener and
        // update() use them.
        createView(context);
        obtainAttributes(context, attrs);
        initializeView(context);
    }

    protected void createView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.compound_serial_data_status_view, this, true);

        this.StateIconView = findViewById(R.id.compound_serial_data_status_view_icon);
        this.StateTitleView = findViewById(R.id.compound_serial_data_status_view_title);
        this.StateSubtitleView = findViewById(R.id.compound_serial_data_status_view_subtitle);
    }

    protected void obtainAttributes(Context context, AttributeSet attrs) {
        if(attrs != null){
            // Only the XML attributes are read here; the defStyleAttr and defStyleRes given to the
            // constructors are not passed on, so styles do not supply these strings.
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SerialDataStatusView, 0, 0);

            // Indices into the SerialDataStatusView styleable
            this.StatusOnlineTitle = attributes.getString(5);
            this.StatusOnlineSubtitle = attributes.getString(4);

            this.StatusIdleTitle = attributes.getString(1);
            this.StatusIdleSubtitle = attributes.getString(0);

            this.StatusOfflineTitle = attributes.getString(3);
            this.StatusOfflineSubtitle = attributes.getString(2);

            // Recycled only after all six reads, since the TypedArray may not be used once
            // recycled.
            attributes.recycle();
        }
    }

    protected void initializeView(Context context) {
        // Runs 1 to 0 in 500 ms, then back in reverse without end, so the icon fades out and in
        // once a second; at a value of 0.5 the alpha is round(127.5) = 128.
        this.stateIconAnimator = ValueAnimator.ofFloat(1F, 0F);
        this.stateIconAnimator.setDuration(500);
        this.stateIconAnimator.setRepeatMode(ValueAnimator.REVERSE);
        this.stateIconAnimator.setRepeatCount(ValueAnimator.INFINITE);
        this.stateIconAnimator.addUpdateListener(animator -> {
            this.StateIconView.setImageAlpha(Math.round(255 * (float) animator.getAnimatedValue()));
        });
    }
    //endregion

    //region Methods
    public void setStatusChangedListener(StatusChangedListener listener) {
        this.listener = listener;
    }

    public void attach(LifecycleOwner owner) {
        // Either source re-runs the same update(), so a server state change and a client map
        // change both re-evaluate the status; the observers live only as long as the owner's
        // lifecycle allows.
        IoTEndpointServerService.getStatusLiveData().observe(owner, integer -> update());
        IoTEndpointServerService.getClientDataProcessor().getClientLiveData().observe(owner, value -> update());
    }

    public void detach(LifecycleOwner owner) {
        // removeObservers(owner) drops every observer this owner has on these two LiveData,
        // including any not added by attach.
        IoTEndpointServerService.getStatusLiveData().removeObservers(owner);
        IoTEndpointServerService.getClientDataProcessor().getClientLiveData().removeObservers(owner);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the pulse cancelled in onDetachedFromWindow; the isStarted check avoids
        // restarting an animator already running.
        if(this.previousState == Status.Online && !stateIconAnimator.isStarted())
            stateIconAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops the infinite animator from running and updating the icon while the
        // view is off screen.
        stateIconAnimator.cancel();
        super.onDetachedFromWindow();
    }

    private void update() {
        // Offline stays when the service is not available and online.
        var currentState = Status.Offline;  // default

        if(IoTEndpointServerService.instanceAvailableAndOnline()) {
            // A paused endpoint server is shown the same as a stopped one.
            if(IoTEndpointServerService.getInstance().getEndpointServer().isPaused()) {
                currentState = Status.Offline;
            }
            else {
                // Online when at least one client reports Receiving; for example three clients
                // with one Receiving give Online, while an empty map or no Receiving client gives
                // Idle.
                if(IoTEndpointServerService.getClientDataProcessor().getClientLiveData().getValue().values().stream().filter(x -> x.getConnectionStatus().equals(ArubaIoTClient.ConnectionStatus.Receiving)).count() > 0) {
                    currentState = Status.Online;
                }
                else {
                    currentState = Status.Idle;
                }
            }
        }

        // Repeated emissions with an unchanged status leave the views, the animator and the
        // listener untouched.
        if(currentState == this.previousState) return;      // Update only if status has changed

        // Update view and items
        switch(currentState) {
            case Online:
                StateIconView.setImageResource(R.drawable.ic_baseline_radio_button_checked_24dp);
                StateIconView.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                StateTitleView.setText(StatusOnlineTitle);
                StateTitleView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                StateSubtitleView.setText(StatusOnlineSubtitle);
                stateIconAnimator.start();
                break;
            case Idle:
                // Cancelling leaves the alpha wherever the pulse stopped, so the alpha is set back
                // to 255 below.
                stateIconAnimator.cancel();
                StateIconView.setImageResource(R.drawable.ic_baseline_dangerous_24dp);
                StateIconView.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorNeutral));
                StateIconView.setImageAlpha(255);
                StateTitleView.setText(StatusIdleTitle);
                StateTitleView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorNeutral));
                StateSubtitleView.setText(StatusIdleSubtitle);
                break;
            case Offline:
                // Same as Idle apart from colour and texts; the pulse is stopped and the icon made
                // fully opaque again.
                stateIconAnimator.cancel();
                StateIconView.setImageResource(R.drawable.ic_baseline_dangerous_24dp);
                StateIconView.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorCritical));
                StateIconView.setImageAlpha(255);
                StateTitleView.setText(StatusOfflineTitle);
                StateTitleView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorCritical));
                StateSubtitleView.setText(StatusOfflineSubtitle);
                break;
        }

        // Notify listener
        if(this.listener != null)
            this.listener.onStatusChanged(currentState, this.previousState);

        // Save state
        this.previousState = currentState;
    }
    //endregion

    //region Internal Classes
    public interface StatusChangedListener {
        void onStatusChanged(Status currentStatus, Status previousStatus);
    }

    public enum Status {
        Online,
        Idle,
        Offline
    }
    //endregion
}
