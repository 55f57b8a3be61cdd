package net.bradenor.iotutilities.dialogs.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.dialogs.generic.GenericBottomSheetDialogFragment;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;

/**
 * Bottom sheet showing a list of actions with an optional title and subtitle.
 * Clicking an action runs its listener and dismisses the sheet.
 */
public class ActionBottomSheet extends GenericBottomSheetDialogFragment {

    private RecyclerView ActionRecyclerView;
    private ActionRecyclerViewAdapter ActionRecyclerViewAdapter;
    private WrappedLinearLayoutManager ActionRecyclerViewManager;

    private final String dialogTitle;
    private final String dialogSubtitle;
    private final ArrayList<DialogAction> actions;

    @Override
    protected int getLayoutResource() { return R.layout.dialogs_bottom_action; }

    /**
     * Actions hold listeners that cannot be saved, so a recreated sheet is not restored.
     */
    @Override
    protected boolean instanceRestorable() { return false; }

    /**
     * Used when the framework recreates the fragment; it then has a blank title and subtitle and
     * no actions.
     */
    public ActionBottomSheet() {
        dialogTitle = "";
        dialogSubtitle = "";
        actions = new ArrayList<>();
    }

    /**
     * The list is kept as given, not copied, and is cleared when the view is destroyed, so callers
     * should not reuse it.
     */
    public ActionBottomSheet(String title, String subtitle, ArrayList<DialogAction> actions) {
        this.dialogTitle = title;
        this.dialogSubtitle = subtitle;
        this.actions = actions;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null title hides the view, but an empty string, the no-argument default, leaves it
        // visible and blank.
        if (dialogTitle == null)
            view.findViewById(R.id.dialogs_bottom_action_titleview).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.dialogs_bottom_action_titleview)).setText(dialogTitle);

        if (dialogSubtitle == null)
            view.findViewById(R.id.dialogs_bottom_action_descriptionview).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.dialogs_bottom_action_descriptionview)).setText(dialogSubtitle);

        ActionRecyclerView = view.findViewById(R.id.dialogs_bottom_action_actionlist);
        // The adapter holds the same list as the dialog, so clearing actions in onDestroyView also
        // empties the adapter.
        ActionRecyclerViewAdapter = new ActionRecyclerViewAdapter(actions);
        ActionRecyclerView.setAdapter(ActionRecyclerViewAdapter);

        ActionRecyclerViewManager = new WrappedLinearLayoutManager(getContext());
        ActionRecyclerView.setLayoutManager(ActionRecyclerViewManager);
        // Only needed if the list changes after the adapter is set; harmless on first display.
        ActionRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ActionRecyclerView = null;
        ActionRecyclerViewAdapter = null;
        ActionRecyclerViewManager = null;
        // Clears the caller's list too, since it is shared; reshowing this instance later would
        // show no actions.
        actions.clear();
    }

    public static class DialogAction {

        private final int drawableID;
        private final String title;
        private final View.OnClickListener listener;

        public DialogAction(int drawableID, String title, View.OnClickListener listener) {
            this.drawableID = drawableID;
            this.title = title;
            this.listener = listener;
        }

        public int getDrawableID() { return drawableID; }
        public String getTitle() { return title; }

        /**
         * Throws a NullPointerException if the action was built with a null listener.
         */
        public void actionClicked(View v) {
            listener.onClick(v);
        }

    }

    /**
     * Inner, not static, so that a click can call dismiss() on the enclosing sheet.
     */
    public class ActionRecyclerViewAdapter extends RecyclerView.Adapter<ActionRecyclerViewAdapter.ActionRecyclerViewHolder> {

        private final ArrayList<DialogAction> actions;

        public ActionRecyclerViewAdapter(ArrayList<DialogAction> actions) {
            this.actions = actions;
        }

        @Override
        public int getItemCount() {
            return actions.size();
        }

        @NonNull
        @Override
        public ActionRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialogs_bottom_action_actionitem, parent, false);
            return new ActionRecyclerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ActionRecyclerViewHolder holder, int position) {
            DialogAction action = actions.get(position);

            holder.ItemIconView.setImageResource(action.getDrawableID());
            holder.ItemTitleView.setText(action.getTitle());
            // The action's listener runs first, then the sheet is dismissed; a listener that
            // throws leaves the sheet open.
            holder.itemView.setOnClickListener((View v) -> {
                action.actionClicked(v);
                dismiss();
            });
        }

        class ActionRecyclerViewHolder extends RecyclerView.ViewHolder {

            ImageView ItemIconView;
            TextView ItemTitleView;

            public ActionRecyclerViewHolder(@NonNull View itemView) {
                super(itemView);
                this.ItemIconView = itemView.findViewById(R.id.dialogs_bottom_action_actionitem_icon);
                this.ItemTitleView = itemView.findViewById(R.id.dialogs_bottom_action_actionitem_title);
            }

        }

    }

}
