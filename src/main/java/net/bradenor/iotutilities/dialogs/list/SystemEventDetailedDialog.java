/*
 * Shows the critical system events collected by the logging manager in a full-screen list dialog
 * and refreshes it whenever the collected-log LiveData changes. An observer on that LiveData is
 * registered in onInitialize, and again in onResume when observerAttached is false. onPause and
 * onDestroyView remove it and clear the flag. Each change runs updateDialog, which requests the
 * critical-filtered events, hands a deep copy to the adapter on the UI thread and lets the base
 * class reload.
 */
package net.bradenor.iotutilities.dialogs.list;

import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.resources.models.SystemEvent;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;
import net.bradenor.iotutilities.views.logging.SystemEventDetailedRecyclerViewAdapter;

public class SystemEventDetailedDialog extends ListDialog<SystemEventDetailedRecyclerViewAdapter> {






    public static void newInstance(FragmentManager fragmentManager, String dialogTitle) {
        SystemEventDetailedDialog elementDialog = new SystemEventDetailedDialog();
        elementDialog.setDialogTitle(dialogTitle);

        elementDialog.show(fragmentManager, "full_screen_list_dialog");
    }


    @Override
    public ArrayList<? extends Parcelable> getInstanceParcelables(){
        return new ArrayList <>();
    }







    @Override
    public void onInitialize() {
        // The emitted value is ignored; any change to the collected log triggers a full re-query,
        // tied to the view lifecycle.
        IoTUtilitiesApplication.getInstance().getLoggingManager().getCollectedLogLiveData().observe(getViewLifecycleOwner(), x -> {
            updateDialog();
        });
        observerAttached = true;
        NoContentImage.setImageResource(R.drawable.ic_baseline_notifications_off_24);
        NoContentCaption.setText(getString(R.string.dialog_applog_sysevents_notitems));
    }

    @Override
    public void onDestroyView() {
        IoTUtilitiesApplication.getInstance().getLoggingManager().getCollectedLogLiveData().removeObservers(getViewLifecycleOwner());
        observerAttached = false;
        super.onDestroyView();
    }









    /**
     * Set to true wherever an observer is registered and to false wherever observers are removed,
     * so onResume does not register a second one and onPause only removes when one is attached.
     */
    private boolean observerAttached = false;
    @Override
    public void onResume() {
        super.onResume();
        if(!observerAttached){
            IoTUtilitiesApplication.getInstance().getLoggingManager().getCollectedLogLiveData().observe(getViewLifecycleOwner(), x -> {
                updateDialog();
            });
            observerAttached = true;
        }
    }






    @Override
    public void onPause() {
        if(observerAttached){
            IoTUtilitiesApplication.getInstance().getLoggingManager().getCollectedLogLiveData().removeObservers(getViewLifecycleOwner());
            observerAttached = false;
        }
        super.onPause();
    }



    @Override
    public void loadContent() {
        DialogRecyclerViewManager = new WrappedLinearLayoutManager(getContext());
        DialogRecyclerView.setLayoutManager(DialogRecyclerViewManager);
        // The adapter starts empty; items only arrive later through updateDialog.
        DialogRecyclerViewAdapter = new SystemEventDetailedRecyclerViewAdapter();
        DialogRecyclerView.setAdapter(DialogRecyclerViewAdapter);


        postUpdateViews();

        super.loadContent();
    }



    private void postUpdateViews() {
        NoContentImage.setImageResource(R.drawable.ic_baseline_notifications_off_24);
        NoContentCaption.setText(getString(R.string.dialog_applog_sysevents_notitems));
    }


    private void updateDialog() {
        // The result arrives in whenAvailable. The view check skips the update once the view is
        // gone, and r.dispose() runs in both cases, right after the update is posted rather than
        // after it runs.
        IoTUtilitiesApplication.getInstance().getLoggingManager()
                .requestRawContent(SystemEvent.getCriticalPredicate())
                .whenAvailable((r, v) -> {
                    if(getView() != null) {
                        getView().post(() -> {
                            try {
                                // The posted block runs on the UI thread. deepClone gives the
                                // adapter its own copy of the events, and any exception from
                                // cloning or updating is dropped without rethrowing.
                                DialogRecyclerViewAdapter.updateItems(DataUtils.deepClone(v));
                                super.loadContent();
                            } catch (Exception ignored) { }
                        });
                    }
                    r.dispose();
                });
    }
}
