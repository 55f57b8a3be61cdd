/*
 * Base DialogFragment that subclasses extend by supplying layout IDs and overriding hooks for
 * state, menu, padding and recreation. onCreate restores the title and full-screen flag and picks
 * a full-screen or windowed theme, onCreateView inflates a portrait or landscape layout,
 * onViewCreated sets up the toolbar, and onStart sizes the window. The title and full-screen flag
 * are saved to the Bundle under fixed keys, and subclass state rides along in the same Bundle
 * through saveInstanceState and restoreInstanceState.
 */
package net.bradenor.iotutilities.dialogs.generic;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.utils.ResourceUtils;

public abstract class GenericDialogFragment extends DialogFragment {

    /**
     * Bundle keys for the base state; a subclass writing its own values must avoid these keys or
     * it will overwrite the base entries.
     */
    public static final String State_DialogTitle = "IOTUTIL2021_GENERICDIALOGFRAGMENT_INSTANCESTATE_DIALOGTITLE";
    public static final String State_FullScreen = "IOTUTIL2021_GENERICDIALOGFRAGMENT_INSTANCESTATE_FULLSCREEN";

    private String dialogTitle;
    /**
     * Dialogs are full screen unless setFullScreen(false) is called before onCreate, since the
     * theme is chosen there.
     */
    private boolean fullScreen = true;

    /**
     * Assigned only in onViewCreated, and only when getAppbarLayoutResource is nonzero; otherwise
     * it stays null.
     */
    protected Toolbar toolbar;

    //-------------------------------------------------------------------------------------------//
    //      Instance State
    //-------------------------------------------------------------------------------------------//
    protected boolean instanceRestorable(){
        return true;
    }
    public void restoreInstanceState(Bundle savedInstanceState){
        // FOR SUBCLASS OVERRIDE
    }
    public void saveInstanceState(Bundle outState){
        // FOR SUBCLASS OVERRIDE
    }

    //-------------------------------------------------------------------------------------------//
    //      Getter / Setter
    //-------------------------------------------------------------------------------------------//
    public final void setDialogTitle(String dialogTitle){
        this.dialogTitle = dialogTitle;
    }
    /**
     * Only valid after onViewCreated has assigned toolbar, which requires a nonzero app bar
     * resource.
     */
    public final void updateDialogTitle() {
        this.toolbar.setTitle(this.dialogTitle);
    }
    public final String getDialogTitle() { return this.dialogTitle; }

    public final boolean isFullScreen() {return this.fullScreen; }
    public final void setFullScreen(boolean fullScreen) { this.fullScreen = fullScreen; }

    //-------------------------------------------------------------------------------------------//
    //      Layouting
    //-------------------------------------------------------------------------------------------//
    protected abstract int getAppbarLayoutResource();
    protected abstract int getLayoutResource();
    /**
     * -1 means no landscape variant, which also turns off the recreate-on-configuration-change
     * path.
     */
    protected int getLandscapeLayoutResource(){
        return -1;
    }
    /**
     * -1 means the toolbar gets no menu.
     */
    protected int getMenuResourceID()
    {
        return -1;
    }

    /**
     * Subtracted from the display height in windowed mode; for example, a display height of 1920
     * gives a dialog height of 1820.
     */
    public int getVerticalPadding(){
        return 100;
    }
    public int getHorizontalPadding(){
        return 100;
    }

    //-------------------------------------------------------------------------------------------//
    //      Lifecycle Override
    //-------------------------------------------------------------------------------------------//
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Base values are written before the subclass hook runs, so a subclass can read or add to
        // the Bundle but must not reuse these keys.
        outState.putString(GenericDialogFragment.State_DialogTitle, this.dialogTitle);
        outState.putBoolean(GenericDialogFragment.State_FullScreen, this.isFullScreen());

        this.saveInstanceState(outState);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both keys are required before anything is restored, so on first creation neither
        // restoreInstanceState nor the instanceRestorable check runs.
        if (savedInstanceState != null && savedInstanceState.containsKey(GenericDialogFragment.State_DialogTitle) && savedInstanceState.containsKey(GenericDialogFragment.State_FullScreen)){
            this.dialogTitle = savedInstanceState.getString(GenericDialogFragment.State_DialogTitle);
            this.fullScreen = savedInstanceState.getBoolean(GenericDialogFragment.State_FullScreen);

            this.restoreInstanceState(savedInstanceState);

            if (!this.instanceRestorable()){
                this.dismiss();
            }
        }

        // The style has to be set here, before the Dialog is created, and it uses the full-screen
        // flag that may just have been restored.
        this.setStyle(DialogFragment.STYLE_NORMAL, this.isFullScreen()
            ? R.style.AppTheme_FullScreenDialog
            : R.style.AppTheme_WindowedDialog
        );
    }

    @Override
    public void onStart() {
        super.onStart();

        // getDialog can be null, for example when the fragment is not shown as a dialog, so sizing
        // is skipped in that case.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            int width = this.getDialogWidth();
            int height = this.getDialogHeight();
            // Width and height are either MATCH_PARENT or the display size minus the padding, as
            // worked out in the helpers below.
            dialog.getWindow().setLayout(width, height);
            ResourceUtils.setNavigationBarStyle(getDialog().getWindow().getDecorView(), getContext());
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Final so that every subclass goes through the orientation-based layout choice.
        return inflater.inflate(this.requireDynamicLayoutResource(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (this.getAppbarLayoutResource() != 0) {
            View actionBarLayout = view.findViewById(this.getAppbarLayoutResource());
            Toolbar toolbar = actionBarLayout.findViewById(R.id.dialogs_generic_toolbar);
            this.toolbar = toolbar;

            // The navigation icon closes the dialog.
            toolbar.setNavigationOnClickListener(v -> dismiss());
            toolbar.setTitle(this.dialogTitle);
            // Menu clicks go to onOptionsItemSelected, which dismisses the dialog by default.
            toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected);

            if (this.getMenuResourceID() != -1) {
                toolbar.inflateMenu(this.getMenuResourceID());
            }
        }
    }

    //-------------------------------------------------------------------------------------------//
    //      General Overrides

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recreation is requested only when a landscape layout exists, because only then can a
        // configuration change alter the inflated layout.
        if (this.getLandscapeLayoutResource() != -1){
            this.recreateInstance();
        }
    }

    //-------------------------------------------------------------------------------------------//
    //      Helper
    //-------------------------------------------------------------------------------------------//
    public int getDialogWidth(){
        // In windowed mode with a display width of 1080 and the default padding of 100, the width
        // is 980.
        return this.fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ResourceUtils.getDisplayWidth(getDialog().getWindow()) - this.getHorizontalPadding();
    }

    public int getDialogHeight(){
        return this.fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ResourceUtils.getDisplayHeight(getDialog().getWindow()) - this.getVerticalPadding();
    }

    private int requireDynamicLayoutResource(){
        int targetResource;
        if (this.getLandscapeLayoutResource() == -1){
            targetResource = this.getLayoutResource();
        } else {
            // Orientation is read from the current resources, so inflation follows the orientation
            // at the time the view is created.
            int orientation = this.getResources().getConfiguration().orientation;

            if (orientation == Configuration.ORIENTATION_LANDSCAPE){
                targetResource = this.getLandscapeLayoutResource();
            } else {
                targetResource = this.getLayoutResource();
            }
        }
        return targetResource;
    }

    /**
     * The default only dismisses the dialog; subclasses that want to rebuild in the new layout
     * need to override this.
     */
    protected void recreateInstance(){
        this.dismiss();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        dismiss();
        // Returns false, meaning the item is reported as not consumed even though the dialog is
        // dismissed.
        return false;
    }
}
