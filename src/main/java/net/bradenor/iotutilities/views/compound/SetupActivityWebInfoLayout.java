/*
 * Drives a setup screen panel of four child views through a progress callback: markdown content, a
 * pending indicator, a failure notice and a retry button. attachTo binds the views from a root
 * view and hides all four; onProgressStarted then shows only the pending view. onProgressComplete
 * shows the content on success, or the failure notice with the retry button on failure and logs
 * the error. Every visibility change is posted to the root view, so the callbacks may arrive on a
 * thread other than the UI thread.
 */
package net.bradenor.iotutilities.views.compound;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.resources.models.SystemEvent;
import net.bradenor.iotutilities.utils.ServerUtils;
import net.bradenor.iotutilities.views.custom.MarkdownTextView;

public class SetupActivityWebInfoLayout extends ServerUtils.IgnoreExceptionProgressCallback {
    // region Properties
    View instance;

    MarkdownTextView webInfoContentView;
    LinearLayout webInfoPendingView;
    LinearLayout webInfoFailedView;
    Button webInfoRetryView;
    // endregion

    public static SetupActivityWebInfoLayout attachTo(View instance) {
        var layout = new SetupActivityWebInfoLayout();

        layout.instance = instance;
        layout.webInfoContentView = instance.findViewById(R.id.activity_setup_webinfolayout_outputview);
        layout.webInfoPendingView = layout.instance.findViewById(R.id.activity_setup_webinfolayout_progressview);
        layout.webInfoFailedView = layout.instance.findViewById(R.id.activity_setup_webinfolayout_failedview);
        layout.webInfoRetryView = layout.instance.findViewById(R.id.activity_setup_webinfolayout_retrybutton);
        // All four views start hidden, so nothing shows until the first progress callback.
        layout.onViewAttached();

        return layout;
    }

    public void onViewAttached() {
        this.webInfoContentView.setVisibility(View.GONE);
        this.webInfoPendingView.setVisibility(View.GONE);
        this.webInfoFailedView.setVisibility(View.GONE);
        this.webInfoRetryView.setVisibility(View.GONE);
    }

    public SetupActivityWebInfoLayout withRetryButtonListener(View.OnClickListener listener) {
        // If any view was not found the listener is silently not set, and the builder is still
        // returned for chaining.
        if(this.instance != null && this.viewsExist())
            this.webInfoRetryView.setOnClickListener(listener);

        return this;
    }

    private boolean viewsExist() {
        return this.instance != null &&
                this.webInfoContentView != null &&
                this.webInfoPendingView != null &&
                this.webInfoFailedView != null &&
                this.webInfoRetryView != null;
    }

    @Override
    public void onProgressStarted() {
        super.onProgressStarted();

        if(this.instance != null && this.viewsExist()) {
            // Posted so the change runs on the view's UI thread whatever thread reported progress.
            this.instance.post(() -> {
                webInfoContentView.setVisibility(View.GONE);
                webInfoFailedView.setVisibility(View.GONE);
                webInfoRetryView.setVisibility(View.GONE);
                webInfoPendingView.setVisibility(View.VISIBLE);
            });
        }
    }

    @Override
    public void onProgressComplete(Object result, boolean hasFailed) {
        super.onProgressComplete(result, hasFailed);

        if(this.instance != null && this.viewsExist()) {
            this.instance.post(() -> {
                //region Does not fail
                if(!hasFailed) {
                    this.webInfoContentView.setVisibility(View.VISIBLE);
                    this.webInfoPendingView.setVisibility(View.GONE);
                    this.webInfoFailedView.setVisibility(View.GONE);
                    this.webInfoRetryView.setVisibility(View.GONE);
                    // Made visible before the text is set; both happen in the same posted
                    // runnable, before the next frame is drawn.
                    this.webInfoContentView.setMarkdown((String) result);
                }
                //endregion
                //region Does fail
                else {
                    this.webInfoContentView.setVisibility(View.GONE);
                    this.webInfoFailedView.setVisibility(View.VISIBLE);
                    this.webInfoPendingView.setVisibility(View.GONE);
                    this.webInfoRetryView.setVisibility(View.VISIBLE);

                    var logger = IoTUtilitiesApplication.getInstance().getLogger();
                    // Only the exception message is logged, not its stack trace.
                    logger.error("Fetching content in WebInfoLayout failed: " + ((Exception) result).getMessage(), SystemEvent.MessageType.Default);
                }
                //endregion
            });
        }
    }
}
