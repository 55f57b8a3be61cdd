/*
 * Shows stored SSH credentials in a RecyclerView with masked passwords, and reports taps and
 * swipes to an AccountSelectedCallback. New lists go through an AsyncListDiffer, which computes
 * changes off the main thread and then updates this adapter. Binding and swipe handling both read
 * the differ's current list, so positions always refer to the last list it committed. A swipe only
 * reports the account; the row leaves the screen when the caller submits a list without it.
 */
package net.bradenor.iotutilities.aruba.ssh.credentials;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.LayoutUtils;

public class ArubaIoTSSHCredentialsAdapter extends RecyclerView.Adapter<ArubaIoTSSHCredentialsAdapter.ArubaIoTSSHCredentialsViewHolder> {

    private final AccountSelectedCallback accountCallback;

    /**
     * Items are matched by username. Their contents are compared with equals, which also checks
     * the password, so a password change rebinds the row instead of replacing it.
     */
    private final AsyncListDiffer<ArubaIoTSSHCredentials> accountListDiffer
            = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<ArubaIoTSSHCredentials>() {
        @Override
        public boolean areItemsTheSame(@NonNull ArubaIoTSSHCredentials oldItem, @NonNull ArubaIoTSSHCredentials newItem) {
            return oldItem.getLoginUsername().equals(newItem.getLoginUsername());
        }

        @Override
        public boolean areContentsTheSame(@NonNull ArubaIoTSSHCredentials oldItem, @NonNull ArubaIoTSSHCredentials newItem) {
            return oldItem.equals(newItem);
        }
    });

    public interface AccountSelectedCallback {

        void onAccountSelected(ArubaIoTSSHCredentials account);
        /**
         * Has an empty default body, so listeners that don't handle removal can ignore swipes.
         */
        default void onAccountRemoved(ArubaIoTSSHCredentials account) {}
    }

    public ArubaIoTSSHCredentialsAdapter(AccountSelectedCallback accountSelectedCallback) {
        this.accountCallback = accountSelectedCallback;
    }

    public void submitUpdate(ArrayList<ArubaIoTSSHCredentials> account) {
        // The list goes through DataUtils.deepClone before submission, and the differ keeps
        // whatever that returns as its current list.
        accountListDiffer.submitList(DataUtils.deepClone(account));
    }

    @NonNull
    @Override
    public ArubaIoTSSHCredentialsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View entry = LayoutInflater.from(parent.getContext()).inflate(R.layout.ssh_credentials_accountitem, parent, false);
        return new ArubaIoTSSHCredentialsViewHolder(entry);
    }

    @Override
    public void onBindViewHolder(@NonNull ArubaIoTSSHCredentialsViewHolder holder, int position) {
        // Holders are recycled, so each bind replaces the click listener with one that captures
        // this position's account.
        holder.updateInstance(accountListDiffer.getCurrentList().get(position), accountCallback);
    }

    @Override
    public int getItemCount() {
        return accountListDiffer.getCurrentList().size();
    }

    static class ArubaIoTSSHCredentialsViewHolder extends RecyclerView.ViewHolder {

        TextView ItemUsernameView;
        TextView ItemPasswordView;

        public ArubaIoTSSHCredentialsViewHolder(@NonNull View itemView) {
            super(itemView);

            ItemUsernameView = itemView.findViewById(R.id.ssh_credentials_accountitem_usernameview);
            ItemPasswordView = itemView.findViewById(R.id.ssh_credentials_accountitem_passwordview);
        }

        public void updateInstance(@NonNull ArubaIoTSSHCredentials account, final AccountSelectedCallback callback) {

            itemView.setOnClickListener(view -> callback.onAccountSelected(account));

            ItemUsernameView.setText(account.getLoginUsername());
            ItemPasswordView.setText(getPasswordMask(account.getLoginPassword()));
        }

        /**
         * Builds one '*' per character of the password, for example "abc" gives "***". The mask
         * therefore shows the password's length.
         */
        private static String getPasswordMask(String password) {

            StringBuilder passwordMask = new StringBuilder();

            for(int i = 0; i < password.length(); i++) {
                passwordMask.append("*");
            }

            return passwordMask.toString();
        }
    }

    /**
     * Drag flags are 0 and swipe flags are LEFT and RIGHT, so items can be swiped in either
     * direction but not dragged.
     */
    public final ItemTouchHelper.SimpleCallback swipeRemoveCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            // The account is looked up at the holder's current adapter position. The list itself
            // is not changed here, so the row stays until a new list is submitted.
            accountCallback.onAccountRemoved(accountListDiffer.getCurrentList().get(viewHolder.getAdapterPosition()));
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // The delete decoration is drawn before the default handling, which moves the item
            // view by dX over it.
            LayoutUtils.getDeleteSwipeDecorator(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive).decorate();
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    };
}
