/*
 * Abstract base for license dialogs: subclasses fill OutputLayout by overriding loadContent and
 * may expose their markdown view through getOutputView. If a CallbackListener is set before the
 * fragment is created, an agree/decline row is shown, and each button reports RESULT_AGREED or
 * RESULT_DISAGREED and then dismisses. The listener is a plain field that instance state does not
 * keep, so saved state records only whether one existed, and a restored dialog that had one closes
 * itself. Swipe-to-refresh reruns loadContent and is allowed only while the content is scrolled to
 * the top.
 */
package net.bradenor.iotutilities.dialogs.license;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.Markwon;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.ext.tables.TablePlugin;
import io.noties.markwon.html.HtmlPlugin;
import io.noties.markwon.image.glide.GlideImagesPlugin;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.dialogs.generic.GenericDialogFragment;
import net.bradenor.iotutilities.extensions.LicenseLinkResolver;
import net.bradenor.iotutilities.views.custom.MarkdownTextView;

public abstract class LicenseDialog extends GenericDialogFragment {
  public static final String TAG = "custom_license_dialog";

  /**
   * The values passed to CallbackListener.onCallback by the decline and agree buttons.
   */
  public static final int RESULT_DISAGREED = 0;
  public static final int RESULT_AGREED = 1;

  public static final String State_DialogPath = "IOTUTIL2020_INSTANCESTATE_DIALOG_LICENSE_PATH";
  public String license_path = "";

  public static final String State_HadCallbackInterface = "IOTUTIL2020_INSTANCESTATE_DIALOG_LICENSE_HADCALLBACKINTERFACE";
  public boolean hasCallbackListener = false;

  /**
   * Must be called before the fragment is created and its view built, because onCreate and
   * onViewCreated read the listener to decide whether the result row is shown.
   */
  public void setCallbackListener(CallbackListener callbackListener) {
    _thisCallbackListener = callbackListener;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    hasCallbackListener = _thisCallbackListener != null;
  }

  @Override
  public void saveInstanceState(Bundle output) {
    output.putString(State_DialogPath, license_path);
    output.putBoolean(State_HadCallbackInterface, hasCallbackListener);
  }

  @Override
  public void restoreInstanceState(Bundle input) {
    // The dismiss check is nested, so it runs only when the bundle also carries the path key.
    if (input.containsKey(State_DialogPath)) {
      license_path = input.getString(State_DialogPath);

      if (input.getBoolean(State_HadCallbackInterface)) {
        // A recreated instance would have no listener, so its result row would be hidden and the
        // caller would never get an answer.
        dismiss(); // the callback listener is not kept across recreation
      }
    }
  }

  LinearLayout ResultLayout;
  LinearLayout OutputLayout;
  private Button AgreeButton;
  private Button DisagreeButton;
  public ScrollView outputScrollParent;
  private SwipeRefreshLayout refreshLayout;

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ResultLayout = view.findViewById(R.id.dialogs_license_resultlayout);
    OutputLayout = view.findViewById(R.id.dialogs_license_listlayout);
    AgreeButton = view.findViewById(R.id.dialogs_license_acceptbutton);
    DisagreeButton = view.findViewById(R.id.dialogs_license_declinebutton);
    refreshLayout = view.findViewById(R.id.dialogs_license_swiperefreshlayout);
    outputScrollParent = view.findViewById(R.id.dialogs_license_outputscrollparent);

    // Without a listener, the row is hidden and both buttons get no click handler.
    ResultLayout.setVisibility(_thisCallbackListener != null ? View.VISIBLE : View.GONE);
    AgreeButton.setOnClickListener(_thisCallbackListener == null ? null : (view1) -> {
      _thisCallbackListener.onCallback(RESULT_AGREED);
      dismiss();
    });
    DisagreeButton.setOnClickListener(_thisCallbackListener == null ? null : (view1) -> {
      _thisCallbackListener.onCallback(RESULT_DISAGREED);
      dismiss();
    });
    // Swipe is enabled only at scrollY 0 or while a refresh is running. Example: at scrollY 120
    // and not refreshing it is disabled, so pulling down scrolls the document instead of
    // reloading.
    outputScrollParent.setOnScrollChangeListener((view1, i, i1, i2, i3) ->
            refreshLayout.setEnabled(refreshLayout.isRefreshing() || outputScrollParent.getScrollY() == 0));
    // Subclasses must call resetRefreshLayout when loading ends, or the spinner keeps running.
    refreshLayout.setOnRefreshListener(this::loadContent);

    // The first load runs after every view field above is assigned, because subclasses use
    // OutputLayout inside loadContent.
    loadContent();
  }

  public interface CallbackListener {
    void onCallback(int result);
  }

  @Override
  protected int getLayoutResource() { return R.layout.dialogs_license; }

  @Override
  protected int getAppbarLayoutResource() { return R.id.dialogs_license_appbarlayout; }

  /**
   * Does nothing here; subclasses supply the actual loading.
   */
  public void loadContent() {
  }

  private CallbackListener _thisCallbackListener;

  public MarkdownTextView getOutputView() { return null; }

  protected void resetRefreshLayout() {
    // Re-enables swipe whatever the scroll position; the next scroll event recomputes it.
    refreshLayout.setRefreshing(false);
    refreshLayout.setEnabled(true);
  }

  /**
   * Builds a new parser on each call, with image, HTML and table support, and link handling
   * delegated to a LicenseLinkResolver given this dialog.
   */
  protected Markwon getMarkdownParser() {
    return Markwon.builder(getContext())
            .usePlugin(GlideImagesPlugin.create(getContext()))
            .usePlugin(HtmlPlugin.create())
            .usePlugin(TablePlugin.create(getContext()))
            .usePlugin(new AbstractMarkwonPlugin() {
              @Override
              public void configureConfiguration(@NonNull MarkwonConfiguration.Builder builder) {
                builder.linkResolver(new LicenseLinkResolver(LicenseDialog.this));
              }
            })
            .build();
  }
}
