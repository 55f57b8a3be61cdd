/*
 * Lists the permission groups the app wants during onboarding and lets the user grant each group
 * from its own row. onViewCreated builds the group list to match the device's API level and hands
 * that same list to the adapter. The adapter checks every permission of a group each time a row is
 * bound, and stores the combined result in that row's holder. A row's grant button starts a
 * runtime request, and onRequestPermissionsResult rebinds every row so the shown state follows the
 * new grants.
 */
package net.bradenor.iotutilities.fragments.onboarding;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;

public class OnBoardingActivityPermissionsFragment extends IoTUtilitiesOnBoardingFragment
{
    /**
     * These three view-bound references are set in onViewCreated and cleared in onDestroyView, so
     * they are only usable while the view exists.
     */
    private WrappedLinearLayoutManager PermissionRecyclerViewManager;
    private RecyclerView PermissionRecyclerView;
    private PermissionHolderViewAdapter PermissionRecyclerViewAdapter;
    ArrayList<PermissionHolder> DefaultPermissions;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.activity_setup_fragments_permissions, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Location is always the first row; each row's system name is a semicolon-joined list of
        // permission names that the adapter splits again at bind time.
        DefaultPermissions = new ArrayList<>(Collections.singletonList(new PermissionHolder(getString(R.string.settings_permissions_location),
                Manifest.permission.ACCESS_COARSE_LOCATION + ";" + Manifest.permission.ACCESS_FINE_LOCATION,
                R.drawable.ic_baseline_location_on_24)));
        // Below API 33 (TIRAMISU) storage maps to the external storage read/write pair; from 33 on
        // it maps to READ_MEDIA_IMAGES alone.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            DefaultPermissions.add(new PermissionHolder(getString(R.string.settings_permissions_storage),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE + ";" + Manifest.permission.READ_EXTERNAL_STORAGE,
                    R.drawable.ic_baseline_folder_24));
        else
            DefaultPermissions.add(new PermissionHolder(getString(R.string.settings_permissions_storage),
                    Manifest.permission.READ_MEDIA_IMAGES,
                    R.drawable.ic_baseline_folder_24));
        // The nearby-devices row exists only from API 31 (S), so the list holds two rows on older
        // devices and three on newer ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            DefaultPermissions.add(new PermissionHolder(getString(R.string.settings_permissions_nearby_devices),
                    Manifest.permission.BLUETOOTH_SCAN + ";" + Manifest.permission.BLUETOOTH_ADVERTISE + ";" + Manifest.permission.BLUETOOTH_CONNECT,
                    R.drawable.ic_baseline_devices_24));

        PermissionRecyclerView = view.findViewById(R.id.activity_setup_permissions_permissionlist);
        PermissionRecyclerViewManager = new WrappedLinearLayoutManager(getContext());
        PermissionRecyclerView.setLayoutManager(PermissionRecyclerViewManager);
        PermissionRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), PermissionRecyclerViewManager.getOrientation()));
        // The adapter keeps this exact list, not a copy, so status values it writes into the
        // holders stay on the fragment's own entries.
        PermissionRecyclerViewAdapter = new PermissionHolderViewAdapter(DefaultPermissions);
        PermissionRecyclerView.setAdapter(PermissionRecyclerViewAdapter);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Cleared after super so the fragment instance, which can outlive its view, no longer
        // holds the destroyed view hierarchy.
        PermissionRecyclerView = null;
        PermissionRecyclerViewAdapter = null;
        PermissionRecyclerViewManager = null;
    }

    @Override
    public boolean canGoBack()
    {
        return true;
    }

    @Override
    public boolean canGoForward()
    {
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code and results are not inspected; rebinding every row re-runs
        // checkSelfPermission, so any row the user just granted switches to the granted look.
        PermissionRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Immutable except for status, which the adapter overwrites on every bind; it starts false, so
     * it means nothing until the row has been bound once.
     */
    static class PermissionHolder
    {
        private final String displayname, systemname;
        private final int iconid;
        private boolean status;

        public PermissionHolder(String DisplayName, String SystemName, int IconResourceID)
        {
            displayname = DisplayName;
            systemname = SystemName;
            iconid = IconResourceID;
            status = false;
        }

        public String getDisplayName()
        {
            return displayname;
        }

        public String getSystematicName()
        {
            return systemname;
        }

        public int getIconResourceID()
        {
            return iconid;
        }

        public boolean getPermissionStatus()
        {
            return status;
        }
    }

    /**
     * Non-static inner class so it can use the fragment's getContext, getString and
     * requestPermissions.
     */
    class PermissionHolderViewAdapter extends RecyclerView.Adapter<PermissionHolderViewAdapter.PermissionHolderViewHolder>
    {
        ArrayList<PermissionHolder> PermissionDatabase;

        public PermissionHolderViewAdapter(ArrayList<PermissionHolder> databaseReference)
        {
            PermissionDatabase = databaseReference;
        }

        @NonNull
        @Override
        public PermissionHolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            View InflatedLayout = LayoutInflater.from(getContext()).inflate(R.layout.activity_setup_permissions_permissionitem, parent, false);
            return new PermissionHolderViewHolder(InflatedLayout);
        }

        @Override
        public void onBindViewHolder(@NonNull PermissionHolderViewHolder holder, int i)
        {
            PermissionHolder CurrentItem = PermissionDatabase.get(i);

            // For example the location row yields two names, ACCESS_COARSE_LOCATION and
            // ACCESS_FINE_LOCATION, and the storage row on API 33+ yields one.
            String[] systemnames = CurrentItem.getSystematicName().split(";");

            List<Boolean> accumulator = new ArrayList<>();
            for (String system : systemnames)
                accumulator.add(holder.itemView.getContext().checkSelfPermission(system) == PackageManager.PERMISSION_GRANTED);
            // A group counts as granted only if none of its checks is false: coarse granted but
            // fine denied gives [true, false], so status becomes false.
            CurrentItem.status = !accumulator.contains(false);

            holder.ItemPrefixIcon.setImageResource(CurrentItem.getIconResourceID());
            holder.ItemTitle.setText(CurrentItem.getDisplayName());
            // Granted rows show the granted text and check icon and hide the button; denied rows
            // do the reverse.
            holder.ItemSubtitle.setText((CurrentItem.getPermissionStatus()) ? getString(R.string.activity_setup_permissions_granted) : getString(R.string.activity_setup_permissions_denied));
            holder.ItemRequestButton.setVisibility((CurrentItem.getPermissionStatus()) ? View.GONE : View.VISIBLE);
            holder.ItemGrantedIcon.setVisibility((CurrentItem.getPermissionStatus()) ? View.VISIBLE : View.GONE);

            // Requests the whole group at once with request code 1; the answer comes back through
            // onRequestPermissionsResult above.
            holder.ItemRequestButton.setOnClickListener(v -> requestPermissions(systemnames, 1));
        }

        @Override
        public int getItemCount()
        {
            return PermissionDatabase.size();
        }

        /**
         * Looks up the five child views once when a row is inflated, so binding only has to set
         * their contents.
         */
        class PermissionHolderViewHolder extends RecyclerView.ViewHolder
        {
            ImageView ItemPrefixIcon;
            TextView ItemTitle;
            TextView ItemSubtitle;
            Button ItemRequestButton;
            ImageView ItemGrantedIcon;

            public PermissionHolderViewHolder(@NonNull View itemView)
            {
                super(itemView);

                ItemPrefixIcon = itemView.findViewById(R.id.permissionitem_icon);
                ItemTitle = itemView.findViewById(R.id.permissionitem_title);
                ItemSubtitle = itemView.findViewById(R.id.permissionitem_subtitle);
                ItemRequestButton = itemView.findViewById(R.id.permissionitem_grantbutton);
                ItemGrantedIcon = itemView.findViewById(R.id.permissionitem_statusicon);
            }
        }
    }
}
