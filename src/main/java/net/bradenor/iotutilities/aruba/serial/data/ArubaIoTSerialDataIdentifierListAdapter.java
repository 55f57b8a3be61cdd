/*
 * Shows serial data identifiers in a RecyclerView, one row per identifier with its name, a
 * comma-separated list of reporting sensor names and its message count. Callers hand over fresh
 * lists through submitUpdate, and an AsyncListDiffer works out which rows changed; rows are bound
 * from the differ's current list. flashItem finds a row by identifier and briefly animates its
 * colours. showGuide swaps in a single dummy row and walks a guide chain over it. The fragment is
 * held weakly and is used for click redirects and for guide cleanup.
 */
package net.bradenor.iotutilities.aruba.serial.data;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.icu.util.Calendar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.serial.core.ArubaIoTSerialDataIdentifier;
import net.bradenor.iotutilities.aruba.serial.views.ArubaIoTSerialDataIdentifiersFragment;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.utils.AndroidUtils;
import net.bradenor.iotutilities.utils.CryptoUtils;
import net.bradenor.iotutilities.utils.DataUtils;

public class ArubaIoTSerialDataIdentifierListAdapter extends RecyclerView.Adapter<ArubaIoTSerialDataIdentifierListAdapter.ArubaIoTSerialDataIdentifierViewHolder> implements GuideProvider.GuideProviderInterface {

    /**
     * Holds one row's views together with the resting colours the flash returns to, captured once
     * when the row is created.
     */
    static class ArubaIoTSerialDataIdentifierViewHolder extends RecyclerView.ViewHolder {

        private static final int FLASH_DURATION = 250;
        private static final int FLASH_COOLDOWN = 100;

        /**
         * Taken from the row background only when it is a plain ColorDrawable; any other
         * background falls back to transparent, which is then the colour the flash fades back to.
         */
        private final int defaultItemColor;
        private final int defaultTextColor;
        /**
         * Stops a second flash from starting while one is running. It is set before the first
         * delayed step and cleared either on detach or after the cooldown.
         */
        boolean isFlashing = false;

        TextView ItemTitleView;
        TextView ItemReportersView;
        TextView ItemCounterView;

        public ArubaIoTSerialDataIdentifierViewHolder(View itemView) {
            super(itemView);

            this.ItemTitleView = itemView.findViewById(R.id.serialdata_identifieritem_title);
            this.ItemReportersView = itemView.findViewById(R.id.serialdata_identifieritem_reporters);
            this.ItemCounterView = itemView.findViewById(R.id.serialdata_identifieritem_counter);

            Drawable backgroundDrawable = itemView.getBackground();
            this.defaultItemColor = (backgroundDrawable instanceof ColorDrawable) ? ((ColorDrawable) backgroundDrawable).getColor() : Color.TRANSPARENT;
            this.defaultTextColor = ItemCounterView.getCurrentTextColor();
        }

        /**
         * Fades the background to the primary colour and the counter text to the positive colour
         * over 250 ms, then after 250 ms fades both back over another 250 ms. isFlashing clears
         * 100 ms after the fade back starts, so for a flash begun at 0 ms the next one may start
         * at 350 ms, while the first is still fading until 500 ms.
         */
        public void flashOnce() {
            if(isFlashing) {
                return;
            }

            ValueAnimator itemColorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), this.defaultItemColor, ContextCompat.getColor(itemView.getContext(), R.color.colorPrimary));
            itemColorAnimator.setDuration(FLASH_DURATION);
            itemColorAnimator.addUpdateListener(animator -> itemView.setBackgroundColor((int)animator.getAnimatedValue()));
            itemColorAnimator.start();

            ValueAnimator itemTextAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), this.defaultTextColor, ContextCompat.getColor(itemView.getContext(), R.color.colorPositive));
            itemTextAnimator.setDuration(FLASH_DURATION);
            itemTextAnimator.addUpdateListener(animator -> this.ItemCounterView.setTextColor((int)animator.getAnimatedValue()));
            itemTextAnimator.start();

            this.isFlashing = true;
            itemView.postDelayed(() -> {

                // A row detached while its flash was running skips the fade back and is reset
                // straight to its resting colours. The catch below swallows any failure and
                // leaves isFlashing set.
                if(!itemView.isAttachedToWindow()) {
                    itemColorAnimator.cancel();
                    itemTextAnimator.cancel();
                    itemView.setBackgroundColor(this.defaultItemColor);
                    this.ItemCounterView.setTextColor(this.defaultTextColor);
                    this.isFlashing = false;
                    return;
                }

                try {
                    ValueAnimator resetItemAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), ContextCompat.getColor(itemView.getContext(), R.color.colorPrimary), this.defaultItemColor);
                    resetItemAnimator.setDuration(FLASH_DURATION);
                    resetItemAnimator.addUpdateListener(animator -> itemView.setBackgroundColor((int)animator.getAnimatedValue()));
                    resetItemAnimator.start();

                    ValueAnimator resetTextAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), ContextCompat.getColor(itemView.getContext(), R.color.colorPositive), this.defaultTextColor);
                    resetTextAnimator.setDuration(FLASH_DURATION);
                    resetTextAnimator.addUpdateListener(animator -> this.ItemCounterView.setTextColor((int)animator.getAnimatedValue()));
                    resetTextAnimator.start();

                    itemView.postDelayed(() -> {
                        this.isFlashing = false;
                    }, FLASH_COOLDOWN);
                } catch (Exception e) {
                }

            }, FLASH_DURATION);
        }
    }

    /**
     * Weak, so the adapter does not keep the fragment alive; get() yields null once the fragment
     * has been collected.
     */
    private final WeakReference<ArubaIoTSerialDataIdentifiersFragment> fragmentReference;

    /**
     * Rows match by identifier ignoring case and are rebound when equals reports a difference, so
     * a change only in lastReceivedAt does not refresh a row.
     */
    private final AsyncListDiffer<ArubaIoTSerialDataIdentifier> identifierListDiffer = new AsyncListDiffer<>(
            this,
            new DiffUtil.ItemCallback<ArubaIoTSerialDataIdentifier>() {

                @Override
                public boolean areItemsTheSame(@NonNull ArubaIoTSerialDataIdentifier oldIdentifier, @NonNull ArubaIoTSerialDataIdentifier newIdentifier) {
                    return oldIdentifier.getIdentifier().equalsIgnoreCase(newIdentifier.getIdentifier());
                }

                @Override
                public boolean areContentsTheSame(@NonNull ArubaIoTSerialDataIdentifier oldIdentifier, @NonNull ArubaIoTSerialDataIdentifier newIdentifier) {
                    return oldIdentifier.equals(newIdentifier);
                }
            }
    );

    public ArubaIoTSerialDataIdentifierListAdapter(ArubaIoTSerialDataIdentifiersFragment fragment) {
        this.fragmentReference = new WeakReference<>(fragment);
    }

    /**
     * If the submitted entries were the same instances the caller keeps updating, the differ's old
     * list would change with them, and areContentsTheSame would find nothing to rebind.
     */
    public void submitUpdate(ArrayList<ArubaIoTSerialDataIdentifier> newList) {
        this.identifierListDiffer.submitList(DataUtils.deepClone(newList));
    }

    @NonNull
    @Override
    public ArubaIoTSerialDataIdentifierListAdapter.ArubaIoTSerialDataIdentifierViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.serialdata_identifieritem, parent, false);
        return new ArubaIoTSerialDataIdentifierViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ArubaIoTSerialDataIdentifierViewHolder holder, int position) {
        // Reads from the differ's current list, the same list getItemCount measures, so the
        // position stays in range.
        ArubaIoTSerialDataIdentifier identifier = identifierListDiffer.getCurrentList().get(position);

        holder.ItemTitleView.setText(identifier.getIdentifier());
        holder.ItemCounterView.setText(String.valueOf(identifier.getMessageCount()));

        // Each name is followed by ", " and the last two characters are trimmed: names A and B
        // give "A, B, " of length 6, which is cut to "A, B"; with no names the result is an empty
        // string.
        StringBuilder reporters = new StringBuilder();
        identifier.getSensorNames().forEach(sensorName -> {
            reporters.append(sensorName).append(", ");
        });

        holder.ItemReportersView.setText(holder.itemView.getContext().getString(R.string.fragments_server_serialdata_identifierslist_reporters, reporters.substring(0, (reporters.length() > 0) ? reporters.length() - 2 : reporters.length())));

        // The listener captures this bind's identifier and passes it to the fragment's
        // redirectMessagesWithFilter.
        holder.itemView.setOnClickListener(view -> {
            this.fragmentReference.get().redirectMessagesWithFilter(identifier.getIdentifier());
        });
    }

    /**
     * Matches ignoring case and takes the first hit; with no match the position stays -1. Only a
     * holder that is currently laid out and of this row type is flashed, so a row scrolled off
     * screen is skipped without error.
     */
    public void flashItem(RecyclerView parentRecyclerView, String identifier) {
        int itemPosition = -1;

        for(int i = 0; i < identifierListDiffer.getCurrentList().size(); i++) {
            if(identifierListDiffer.getCurrentList().get(i).getIdentifier().equalsIgnoreCase(identifier)) {
                itemPosition = i;
                break;
            }
        }

        RecyclerView.ViewHolder holder = parentRecyclerView.findViewHolderForAdapterPosition(itemPosition);

        if(holder instanceof ArubaIoTSerialDataIdentifierViewHolder) {
            ((ArubaIoTSerialDataIdentifierViewHolder)holder).flashOnce();
        }
    }

    @Override
    public int getItemCount() {
        return identifierListDiffer.getCurrentList().size();
    }

    /**
     * Replaces the real list with one dummy identifier named "DUMMY_USB: " plus 16 random hex
     * characters, so there is always a row for the guide to point at.
     */
    @Override
    public void showGuide(GuideViewChain.ChainListener optionalChainListener) {
        ArubaIoTSerialDataIdentifier guideIdentifier = new ArubaIoTSerialDataIdentifier("DUMMY_USB: " + CryptoUtils.generateRandomString("0123456789abcdef", 16), Calendar.getInstance().getTimeInMillis());
        this.submitUpdate(DataUtils.asArrayList(guideIdentifier));

        // The 100 ms delay gives the RecyclerView time to lay out the submitted row before
        // position 0 is looked up.
        AndroidUtils.postDelayedOnNullableUIThread(this.fragmentReference.get().getView(), () -> {

            View holder = this.fragmentReference.get().FragmentRecyclerView.getLayoutManager().findViewByPosition(0);

            // If the row has not been laid out, the guide is skipped and the same cleanup runs as
            // after a finished guide.
            if(holder == null) {
                this.removeGuideView();
                return;
            }

            // Three steps in order: the whole row, then its reporters view, then its counter view.
            GuideViewChain.newInstance(holder.getContext(), DataUtils.asArrayList(
                            GuideProvider.createGuideViewChainHolder(holder, R.string.guide_activity_main_serial_data_fragments_identifiers_identifieritem_title, R.string.guide_activity_main_serial_data_fragments_identifiers_identifieritem_description),
                            GuideProvider.createGuideViewChainHolder(holder.findViewById(R.id.serialdata_identifieritem_reporters), R.string.guide_activity_main_serial_data_fragments_identifiers_identifieritem_sensorview_title, R.string.guide_activity_main_serial_data_fragments_identifiers_identifieritem_sensorview_description),
                            GuideProvider.createGuideViewChainHolder(holder.findViewById(R.id.serialdata_identifieritem_counter), R.string.guide_activity_main_serial_data_fragments_identifiers_identifieritem_counterview_title, R.string.guide_activity_main_serial_data_fragments_identifiers_identifieritem_counterview_description)
                            ), true)
                    .withChainListener(new GuideViewChain.ChainListener() {
                        @Override
                        public void onFinish() {

                            // The caller's listener, when given, is told first, and the guide row
                            // is removed after; onDismiss follows the same order.
                            if(optionalChainListener != null) {
                                optionalChainListener.onFinish();
                            }

                            ArubaIoTSerialDataIdentifierListAdapter.this.removeGuideView();
                        }

                        @Override
                        public void onDismiss() {

                            if(optionalChainListener != null) {
                                optionalChainListener.onDismiss();
                            }

                            ArubaIoTSerialDataIdentifierListAdapter.this.removeGuideView();
                        }
                    })
                    .invoke();
        }, 100);
    }

    /**
     * Passes null to the fragment's updateDataView. Runs when the guide row is missing and when
     * the chain finishes or is dismissed.
     */
    private void removeGuideView() {
        this.fragmentReference.get().updateDataView(null);
    }
}
