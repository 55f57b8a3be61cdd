/*
 * Lists third-party licences in a full-screen list dialog; each row shows a licence's owner and
 * name and opens a ViewListElementDialog for it when tapped. newInstance hands in the list, and
 * getInstanceParcelables returns the same list. When the saved bundle holds the
 * IOTUTIL2020_INSTANCESTATE_DIALOG_LIST_CONTENT key, onCreate reads the list from it, so after
 * recreation the list comes from saved state. loadContent builds a layout manager and an adapter
 * over that list before the base class finishes loading.
 */
package net.bradenor.iotutilities.dialogs.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.data.LicenseHolder;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;

public class ThirdPartyLicensesDialog extends ListDialog<ThirdPartyLicensesDialog.LicenseRecyclerViewAdapter>{
    /**
     * Set by newInstance or restored in onCreate; the adapter keeps this same list reference
     * rather than a copy.
     */
    private ArrayList<LicenseHolder> ThirdPartyLicenses;







    public static void newInstance(FragmentManager fragmentManager, String dialogTitle, ArrayList<LicenseHolder> elements) {
        ThirdPartyLicensesDialog elementDialog = new ThirdPartyLicensesDialog();
        elementDialog.setDialogTitle(dialogTitle);
        // Assigned directly on the fragment instead of through arguments, so only the restore in
        // onCreate repopulates it after recreation.
        elementDialog.ThirdPartyLicenses = elements;

        elementDialog.show(fragmentManager, "full_screen_list_dialog");
    }






    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The restore happens only when a bundle exists and contains the key; otherwise the list
        // set by newInstance stays in place.
        if(savedInstanceState != null) {
            if (savedInstanceState.containsKey("IOTUTIL2020_INSTANCESTATE_DIALOG_LIST_CONTENT")) {
                ThirdPartyLicenses = savedInstanceState.getParcelableArrayList("IOTUTIL2020_INSTANCESTATE_DIALOG_LIST_CONTENT");
            }
        }
    }








    @Override
    public void loadContent() {
        DialogRecyclerViewManager = new WrappedLinearLayoutManager(getContext());
        DialogRecyclerView.setLayoutManager(DialogRecyclerViewManager);
        // A new adapter is built each time loadContent runs, wrapping whatever list the field
        // holds at that moment.
        DialogRecyclerViewAdapter = new LicenseRecyclerViewAdapter(ThirdPartyLicenses);
        DialogRecyclerView.setAdapter(DialogRecyclerViewAdapter);

        DialogRecyclerViewAdapter.notifyDataSetChanged();

        super.loadContent();
    }


















    @Override
    public ArrayList<LicenseHolder> getInstanceParcelables() {
        return ThirdPartyLicenses;
    }




    /**
     * A non-static inner class, so it can call getContext and getParentFragmentManager on the
     * enclosing dialog.
     */
    public class LicenseRecyclerViewAdapter extends RecyclerView.Adapter<LicenseRecyclerViewAdapter.LicenseItemViewHolder> {

        public ArrayList<LicenseHolder> LicenseDatabase;

        public LicenseRecyclerViewAdapter(ArrayList<LicenseHolder> dataset){
            LicenseDatabase = dataset;
        }


        @Override
        public LicenseItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View licenseView = LayoutInflater.from(getContext()).inflate(R.layout.license_entryitem, parent, false);

            return new LicenseItemViewHolder(licenseView);
        }

        @Override
        public void onBindViewHolder(LicenseItemViewHolder holder, int position) {
            LicenseHolder current = LicenseDatabase.get(position);

            // The owner is used both as the row title and as the title of the detail dialog opened
            // on tap.
            holder.LicenseTitleView.setText(current.getOwner());
            holder.LicenseSubtitleView.setText(current.getName());
            // The listener captures this row's LicenseHolder, and rebinding replaces it, so a
            // recycled row opens the licence it currently shows.
            holder.itemView.setOnClickListener(view -> {
                ViewListElementDialog.newInstance(
                        getParentFragmentManager() ,
                     current.getOwner(),
                        current);
            });
        }

        @Override
        public int getItemCount() {
            return LicenseDatabase.size();
        }


        class LicenseItemViewHolder extends RecyclerView.ViewHolder {
            TextView LicenseTitleView, LicenseSubtitleView;


            public LicenseItemViewHolder(View licenseView) {
                super(licenseView);

                LicenseTitleView = licenseView.findViewById(R.id.license_entryitem_title);
                LicenseSubtitleView = licenseView.findViewById(R.id.license_entryitem_subtitle);
            }


        }
    }




}
