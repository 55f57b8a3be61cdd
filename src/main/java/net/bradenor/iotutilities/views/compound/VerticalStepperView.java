/*
 * Shows a vertical list of steps as a RecyclerView, where each row shows a title, a subtitle, a
 * sub content text and a status that picks the row's indicator and colors. Callers pass a list to
 * updateItems, and the adapter submits the result of DataUtils.deepClone of it to an
 * AsyncListDiffer. The differ matches items by identifier and builds a list of change markers for
 * matched items whose contents differ, so those rows rebind only their content or status. After
 * each submission, every row gets a dependencies marker so its divider is recomputed against the
 * row that now follows it.
 */
package net.bradenor.iotutilities.views.compound;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.utils.CryptoUtils;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;

/**
 * Every constructor calls initialize, so the adapter and layout manager exist before any
 * updateItems call.
 */
public class VerticalStepperView extends RecyclerView {
    VerticalStepperViewAdapter adapter;
    WrappedLinearLayoutManager manager;

    public VerticalStepperView(Context context) {
        super(context);
        initialize(context);
    }

    public VerticalStepperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public VerticalStepperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    protected void initialize(Context context) {
        adapter = new VerticalStepperViewAdapter();
        manager = new WrappedLinearLayoutManager(context);

        setAdapter(adapter);
        setLayoutManager(manager);
    }

    /**
     * AsyncListDiffer computes the diff off the main thread, so the rows change some time after
     * this returns, not during the call.
     */
    public void updateItems(ArrayList<VerticalStepperItem> updatedItems) {
        adapter.postUpdate(updatedItems);
    }

    /**
     * Only the fields are cleared, so updateItems must not be called after this or it fails on the
     * null adapter.
     */
    public void destroy() {
        adapter = null;
        manager = null;
    }

    private static class VerticalStepperViewAdapter extends RecyclerView.Adapter<VerticalStepperViewAdapter.VerticalStepperViewHolder> {
        /**
         * These markers are only checked with contains, so all that matters is that the three
         * strings differ from one another.
         */
        private static final String PAYLOAD_CONTENTCHANGED = "IOTUTIL2021_VERTICALSTEPPERVIEWADAPTER_PAYLOAD_CONTENTCHANGED";
        private static final String PAYLOAD_STATUSCHANGED = "IOTUTIL2021_VERTICALSTEPPERVIEWADAPTER_PAYLOAD_STATUSCHANGED";
        private static final String PAYLOAD_DEPENDENCIESCHANGED = "IOTUTIL2021_VERTICALSTEPPERVIEWADAPTER_PAYLOAD_DEPENDENCIESCHANGED";

        /**
         * The differ owns the list currently shown, and both binding and getItemCount read it
         * through getCurrentList.
         */
        private final AsyncListDiffer<VerticalStepperItem> stepperItems = new AsyncListDiffer<VerticalStepperItem>(
                VerticalStepperViewAdapter.this, new DiffUtil.ItemCallback<VerticalStepperItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull VerticalStepperItem oldItem, @NonNull VerticalStepperItem newItem) {
                // Identifiers are random per new item, so two items built with the same title are
                // different steps, while a copy made with the copy constructor counts as the same
                // step.
                return oldItem.getIdentifier().equals(newItem.getIdentifier());
            }

            @Override
            public boolean areContentsTheSame(@NonNull VerticalStepperItem oldItem, @NonNull VerticalStepperItem newItem) {
                // Reached only for items with equal identifiers, so this effectively compares
                // title, subtitle, sub content and status.
                return oldItem.equals(newItem);
            }

            @Nullable
            @Override
            public Object getChangePayload(@NonNull VerticalStepperItem oldItem, @NonNull VerticalStepperItem newItem) {
                // Called only when contents differ with identifiers equal, so at least one marker
                // is always added. For example, NotDone to Done gives the status marker alone, and
                // a title change together with that gives both markers.
                ArrayList<String> payload = new ArrayList<>();

                if (!Objects.equals(oldItem.title, newItem.title) ||
                        !Objects.equals(oldItem.subtitle, newItem.subtitle) ||
                        !Objects.equals(oldItem.subContent, newItem.subContent)) {
                    payload.add(PAYLOAD_CONTENTCHANGED);
                }

                if (!Objects.equals(oldItem.itemStatus, newItem.itemStatus)) {
                    payload.add(PAYLOAD_STATUSCHANGED);
                }

                return payload;
            }
        });

        /**
         * The dependencies marker is wrapped in an ArrayList of String so that it passes the same
         * payload check in onBindViewHolder as the diff's own payloads.
         */
        protected void postUpdate(ArrayList<VerticalStepperItem> updatedSteppers) {
            // The differ keeps the submitted list and compares the next submission against it, so
            // callers should not change items in it afterwards. A copy is passed here so the
            // caller can change its own items and submit them again.
            // Once the list is applied, every row updates its divider, which depends on the
            // following row and on whether the row is last.
            stepperItems.submitList(DataUtils.deepClone(updatedSteppers),
                    () -> notifyItemRangeChanged(0, getItemCount(), new ArrayList<>(Collections.singletonList(PAYLOAD_DEPENDENCIESCHANGED))));
        }

        @NonNull
        @Override
        public VerticalStepperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.compound_verticalstepperitem, parent, false);
            return new VerticalStepperViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull VerticalStepperViewHolder holder, int position) {
            holder.updateInstance(VerticalStepperViewAdapter.this,
                    stepperItems.getCurrentList().get(position),
                    position);
        }

        /**
         * The check accepts a non-empty ArrayList whose first element is a String, which both the
         * diff payloads and the dependencies list satisfy. An empty payload list, as RecyclerView
         * sends for a plain change, falls through to a full bind.
         */
        @Override
        public void onBindViewHolder(@NonNull VerticalStepperViewHolder holder, int position, @NonNull List<Object> payloads) {
            // Partial rebind when the diff produced a list of change markers, full rebind otherwise
            if (payloads.size() > 0 && payloads.get(0) instanceof ArrayList &&
                    ((ArrayList) payloads.get(0)).size() > 0 &&
                    ((ArrayList) payloads.get(0)).get(0) instanceof String) {
                ArrayList<String> argument = (ArrayList<String>) payloads.get(0);
                VerticalStepperItem item = stepperItems.getCurrentList().get(position);

                // The sub content's visibility depends on the status, so a status change updates
                // the content too.
                if (argument.contains(PAYLOAD_CONTENTCHANGED) || argument.contains(PAYLOAD_STATUSCHANGED)) {
                    holder.updateContent(item);
                }

                if (argument.contains(PAYLOAD_STATUSCHANGED)) {
                    holder.updateStatus(item, position);
                }

                // Runs for every accepted payload. A payload holding only the dependencies marker
                // skips both branches above and updates only the divider.
                holder.updateDependencies(VerticalStepperViewAdapter.this, item, position);
            } else {
                onBindViewHolder(holder, position);
            }
        }

        @Override
        public int getItemCount() {
            return stepperItems.getCurrentList().size();
        }

        /**
         * Child views are looked up once per holder and reused each time the holder is rebound to
         * another position.
         */
        static class VerticalStepperViewHolder extends RecyclerView.ViewHolder {
            TextView ItemTitleView;
            TextView ItemSubTitleView;
            TextView ItemSubContentView;
            ImageView ItemStatusIndicator;
            ProgressBar ItemPendingIndicator;
            CircularNumberView ItemPositionIndicator;
            RelativeLayout ItemVerticalDividerView;

            public VerticalStepperViewHolder(@NonNull View itemView) {
                super(itemView);

                ItemTitleView = itemView.findViewById(R.id.compound_verticalstepperitem_title);
                ItemSubTitleView = itemView.findViewById(R.id.compound_verticalstepperitem_subtitle);
                ItemSubContentView = itemView.findViewById(R.id.compound_verticalstepperitem_subcontent);
                ItemStatusIndicator = itemView.findViewById(R.id.compound_verticalstepperitem_statusindicator);
                ItemPendingIndicator = itemView.findViewById(R.id.compound_verticalstepperitem_progressbar);
                ItemPositionIndicator = itemView.findViewById(R.id.compound_verticalstepperitem_stepindicator);
                ItemVerticalDividerView = itemView.findViewById(R.id.compound_verticalstepperitem_divider);
            }

            /**
             * Full bind in three parts: content, status, then the divider that depends on the next
             * row.
             */
            private void updateInstance(VerticalStepperViewAdapter adapter, VerticalStepperItem instance, int position) {
                updateContent(instance);
                updateStatus(instance, position);
                updateDependencies(adapter, instance, position);
            }

            /**
             * A null title or subtitle hides its view, but an empty string still leaves it
             * visible. itemStatus must not be null, since it is compared with equals here and in
             * the methods below.
             */
            private void updateContent(VerticalStepperItem instance) {
                ItemTitleView.setVisibility(instance.title != null ? VISIBLE : GONE);
                ItemTitleView.setText(instance.title);

                ItemSubTitleView.setVisibility(instance.subtitle != null ? VISIBLE : GONE);
                ItemSubTitleView.setText(instance.subtitle);

                // Sub content is shown only for an Error step that has non-null sub content, which
                // is why a status change also triggers updateContent.
                ItemSubContentView.setVisibility(instance.subContent != null &&
                        instance.itemStatus.equals(VerticalStepperItem.VerticalStepperItemStatus.Error) ?
                        VISIBLE :
                        GONE);
                ItemSubContentView.setText(instance.subContent);
            }

            /**
             * Exactly one indicator is visible for each status: the progress bar for Pending, the
             * numbered circle for NotDone, and the status icon for Done, Warning and Error.
             */
            private void updateStatus(VerticalStepperItem instance, int position) {
                ItemPendingIndicator.setVisibility(instance.itemStatus.equals(VerticalStepperItem.VerticalStepperItemStatus.Pending) ?
                        VISIBLE :
                        GONE);

                ItemPositionIndicator.setVisibility(instance.itemStatus.equals(VerticalStepperItem.VerticalStepperItemStatus.NotDone) ?
                        VISIBLE :
                        GONE);
                // Shows the position counted from one, so position 0 shows "1". The text is set
                // even while the circle is hidden.
                ItemPositionIndicator.setInnerText(String.valueOf(position + 1));

                ItemStatusIndicator.setVisibility(instance.itemStatus.equals(VerticalStepperItem.VerticalStepperItemStatus.Done) ||
                        instance.itemStatus.equals(VerticalStepperItem.VerticalStepperItemStatus.Error) ||
                        instance.itemStatus.equals(VerticalStepperItem.VerticalStepperItemStatus.Warning) ?
                        VISIBLE :
                        GONE);

                // Error uses colorCritical, Done uses the theme's primary text color and every
                // other status uses the secondary one. The theme attribute is turned into a
                // resource id by ResourceUtils.getColorAttributeId before ContextCompat resolves
                // it.
                int colorText = ContextCompat.getColor(itemView.getContext(),
                        instance.itemStatus.equals(VerticalStepperItem.VerticalStepperItemStatus.Error) ? R.color.colorCritical :
                                ResourceUtils.getColorAttributeId(itemView.getContext(),
                                        instance.itemStatus.equals(VerticalStepperItem.VerticalStepperItemStatus.Done) ?
                                                android.R.attr.textColorPrimary :
                                                android.R.attr.textColorSecondary)
                );
                // Error maps to colorCritical, Done to colorPositive and Warning to colorNeutral,
                // while NotDone and Pending map to colorDisabled.
                int colorIndicator = ContextCompat.getColor(itemView.getContext(),
                        !instance.itemStatus.equals(VerticalStepperItem.VerticalStepperItemStatus.Error) ?
                                (instance.itemStatus.equals(VerticalStepperItem.VerticalStepperItemStatus.Done) ? R.color.colorPositive :
                                        (instance.itemStatus.equals(VerticalStepperItem.VerticalStepperItemStatus.Warning) ? R.color.colorNeutral :
                                                R.color.colorDisabled)
                                ) :
                                R.color.colorCritical
                );

                ItemTitleView.setTextColor(colorText);
                ItemSubTitleView.setTextColor(colorText);
                ItemSubContentView.setTextColor(colorText);
                ItemStatusIndicator.setColorFilter(colorIndicator);
                // Error gets the warning icon, Warning the info icon and every other status the
                // valid icon. Only Done shows that last icon, since the icon is hidden for NotDone
                // and Pending.
                ItemStatusIndicator.setImageResource(instance.itemStatus.equals(VerticalStepperItem.VerticalStepperItemStatus.Error)
                        ? R.drawable.ic_baseline_warning_24
                        : (instance.itemStatus.equals(VerticalStepperItem.VerticalStepperItemStatus.Warning)
                        ? R.drawable.ic_info_outline_black_24dp
                        : R.drawable.ic_certificate_status_valid_24dp)
                );
                // The circle is visible only for NotDone, so whenever it shows, its color is
                // colorDisabled.
                ItemPositionIndicator.setCircleColor(colorIndicator);
            }

            /**
             * The last row has no next item, so next is null there.
             */
            private void updateDependencies(VerticalStepperViewAdapter adapter, VerticalStepperItem instance, int position) {
                VerticalStepperItem next = position < adapter.getItemCount() - 1 ?
                        adapter.stepperItems.getCurrentList().get(position + 1) :
                        null;

                // The divider is tinted by the state of this step and the following one
                ItemVerticalDividerView.setVisibility(position >= adapter.getItemCount() - 1 && !DataUtils.validateString(instance.subContent) ?
                        GONE :
                        VISIBLE);
                // A Done next step wins and gives colorPositive. Otherwise Error on either step
                // gives colorCritical, then Warning on either step gives colorNeutral, else
                // colorControlNormal. For example, Warning followed by Done is positive, Done
                // followed by Error is critical, and Done followed by NotDone is the control
                // color. Because the tint depends on the neighbour, postUpdate refreshes all rows
                // after each diff.
                ItemVerticalDividerView.getBackground()
                        .setTint(ContextCompat.getColor(itemView.getContext(),
                                next != null && next.itemStatus.equals(VerticalStepperItem.VerticalStepperItemStatus.Done) ?
                                        R.color.colorPositive :
                                        !instance.itemStatus.equals(VerticalStepperItem.VerticalStepperItemStatus.Error) && (next == null || !next.itemStatus.equals(VerticalStepperItem.VerticalStepperItemStatus.Error)) ?
                                                (!instance.itemStatus.equals(VerticalStepperItem.VerticalStepperItemStatus.Warning) && (next == null || !next.itemStatus.equals(VerticalStepperItem.VerticalStepperItemStatus.Warning)) ?
                                                        ResourceUtils.getColorAttributeId(itemView.getContext(), R.attr.colorControlNormal) :
                                                        R.color.colorNeutral) :
                                                R.color.colorCritical
                                ));
            }
        }
    }

    /**
     * Items are mutable through the setters, but their identifier is fixed when the item is
     * created.
     */
    public static class VerticalStepperItem {
        private final String identifier;
        private String title;
        private String subtitle;
        private String subContent;
        private VerticalStepperItemStatus itemStatus;

        public VerticalStepperItem(String title, String subtitle) {
            // New steps start as NotDone.
            itemStatus = VerticalStepperItemStatus.NotDone;

            // The identifier is 16 random characters drawn from the hex digits. The diff relies on
            // it to tell steps apart.
            identifier = CryptoUtils.generateRandomString("0123456789abcdef", 16);
            this.title = title;
            this.subtitle = subtitle;
        }

        /**
         * Keeps the source's identifier, so the copy and the original match as the same step in
         * the diff.
         */
        public VerticalStepperItem(VerticalStepperItem copy) {
            itemStatus = VerticalStepperItemStatus.NotDone;

            this.identifier = copy.identifier;
            this.title = copy.title;
            this.subtitle = copy.subtitle;
            this.subContent = copy.subContent;
            this.itemStatus = copy.itemStatus;
        }

        /**
         * Goes through the two-argument constructor, so the item gets a fresh identifier and
         * starts as NotDone.
         */
        public VerticalStepperItem(String title, String subtitle, String subContent) {
            this(title, subtitle);
            this.subContent = subContent;
        }

        public String getIdentifier() {
            return identifier;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getSubContent() {
            return subContent;
        }

        public void setSubContent(String subContent) {
            this.subContent = subContent;
        }

        public VerticalStepperItemStatus getItemStatus() {
            return itemStatus;
        }

        /**
         * Binding calls equals on the status, so a null status makes the row fail to bind.
         */
        public void setItemStatus(VerticalStepperItemStatus itemStatus) {
            this.itemStatus = itemStatus;
        }

        /**
         * Equality covers identifier, title, subtitle, sub content and status. The diff uses it to
         * decide whether a matched item needs rebinding.
         */
        @Override
        public boolean equals(Object compare) {
            if (this == compare) {
                return true;
            }

            if (compare == null || getClass() != compare.getClass()) {
                return false;
            }

            VerticalStepperItem compareAsClass = (VerticalStepperItem) compare;

            return Objects.equals(identifier, compareAsClass.identifier) &&
                    Objects.equals(title, compareAsClass.title) &&
                    Objects.equals(subtitle, compareAsClass.subtitle) &&
                    Objects.equals(subContent, compareAsClass.subContent) &&
                    Objects.equals(itemStatus, compareAsClass.itemStatus);
        }

        /**
         * Statuses are only compared with equals, never by order or ordinal.
         */
        public enum VerticalStepperItemStatus {
            NotDone,
            Pending,
            Done,
            Warning,
            Error
        }
    }
}
