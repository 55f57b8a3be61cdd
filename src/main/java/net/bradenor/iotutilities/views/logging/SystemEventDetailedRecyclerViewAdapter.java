/*
 * Shows each system event as a card whose title joins a localized prefix, the event type name, a
 * localized suffix and the formatted time, with the event content underneath. The base class holds
 * the current list in eventListDiffer. This adapter inflates the detailed layout, fills its views
 * and animates the card gradient by event type.
 */
package net.bradenor.iotutilities.views.logging;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.resources.models.SystemEvent;
import net.bradenor.iotutilities.views.custom.GradientCardView;

public class SystemEventDetailedRecyclerViewAdapter extends SystemEventRecyclerViewAdapter<SystemEventDetailedRecyclerViewAdapter.SystemEventDetailedViewHolder> {

    @NonNull
    @Override
    public SystemEventDetailedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself. The layout root must be a
        // GradientCardView, because onBindViewHolder casts itemView to that type.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.systemevent_list_detailed, parent, false);
        return new SystemEventDetailedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SystemEventDetailedViewHolder holder, int position) {
        // position indexes the differ's current list, which getItemCount also reads, so the two
        // agree on size.
        SystemEvent event = eventListDiffer.getCurrentList().get(position);
        holder.ItemTitleView.setText(holder.itemView.getContext().getString(R.string.dialog_applog_sysevents_item_prefix)
                + event.getType().name()
                + holder.itemView.getContext().getString(R.string.dialog_applog_sysevents_item_suffix)
                + event.getFormattedTime());
        // The content goes below the title. The card gradient then uses the negative colour pair
        // for Warning events and the critical pair for every other type; each pair is a base shade
        // and a brighter one.
        holder.ItemSubtitleView.setText(event.getContent());
        ((GradientCardView) holder.itemView).animateGradientBackground(GradientCardView.GRADIENT_ORIENTATION_DEFAULT,
                ContextCompat.getColor(holder.itemView.getContext(), event.getType().equals(SystemEvent.SystemEventType.Warning) ? R.color.colorNegative : R.color.colorCritical),
                ContextCompat.getColor(holder.itemView.getContext(), event.getType().equals(SystemEvent.SystemEventType.Warning) ? R.color.colorNegativeBright : R.color.colorCriticalBright)
        );
    }

    static class SystemEventDetailedViewHolder extends RecyclerView.ViewHolder {

        ImageView ItemStatusView;
        TextView ItemTitleView;
        TextView ItemSubtitleView;

        /**
         * Each child view is looked up once here, so every later bind reuses the same references.
         */
        public SystemEventDetailedViewHolder(@NonNull View itemView) {
            super(itemView);
            ItemStatusView = itemView.findViewById(R.id.log_eventitem_statusview);
            ItemTitleView = itemView.findViewById(R.id.log_eventitem_titleview);
            ItemSubtitleView = itemView.findViewById(R.id.log_eventitem_subtitleview);
        }

    }

}
