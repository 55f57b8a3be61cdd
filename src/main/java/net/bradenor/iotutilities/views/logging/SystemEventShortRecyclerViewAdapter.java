/*
 * Shows each system event as one text line built by the event's getFormattedMessage, with links in
 * that text made tappable. List handling is shared with the detailed adapter through
 * SystemEventRecyclerViewAdapter.
 */
package net.bradenor.iotutilities.views.logging;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.resources.models.SystemEvent;

public class SystemEventShortRecyclerViewAdapter extends SystemEventRecyclerViewAdapter<SystemEventShortRecyclerViewAdapter.SystemEventShortViewHolder> {

    @NonNull
    @Override
    public SystemEventShortViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.systemevent_list_short, parent, false);
        SystemEventShortViewHolder holder = new SystemEventShortViewHolder(view);
        // Holders are reused, so setting the movement method once at creation covers every later
        // bind. Without it, link spans in the text render but do not respond to taps.
        holder.ItemOutputView.setMovementMethod(LinkMovementMethod.getInstance());
        holder.ItemOutputView.setClickable(true);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SystemEventShortViewHolder holder, int position) {
        SystemEvent event = eventListDiffer.getCurrentList().get(position);
        // The message is formatted against the row's own context.
        holder.ItemOutputView.setText(event.getFormattedMessage(holder.itemView.getContext()));
    }

    static class SystemEventShortViewHolder extends RecyclerView.ViewHolder {

        TextView ItemOutputView;

        public SystemEventShortViewHolder(@NonNull View itemView) {
            super(itemView);
            ItemOutputView = itemView.findViewById(R.id.log_instanceitem_outputview);
        }

    }


}
