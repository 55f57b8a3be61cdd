/*
 * Shows the details of one northbound data instance as cards in a RecyclerView, or a no-data
 * message when no instance was given. onViewCreated binds the views, sets up the recycler and
 * starts a one-second timer that, while the host NorthboundDetailsActivity reports this fragment
 * as in the foreground, calls updateFragment and updateParentSpinner. updateFragment builds the
 * card list on a worker thread for the activity's selected spinner item and posts it back to the
 * views. updateParentSpinner refills the activity's sensor spinner from the instance identifiers.
 * The host activity must be a NorthboundDetailsActivity, because its fields are read through
 * casts.
 */
package net.bradenor.iotutilities.aruba.northbound.details;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTNorthboundData;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.resources.GuideViewHolder;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.views.cardviewadapter.CardViewAdapterRecyclerViewAdapter;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;

public class NorthboundDetailsFragment<NorthboundDataType extends ArubaIoTNorthboundData> extends Fragment implements GuideProvider.GuideProviderInterface {

	/**
	 * Null when the no-argument constructor was used; null makes updateFragment show the no-data
	 * layout and makes updateParentSpinner fill the spinner with the " - " placeholder.
	 */
	protected final NorthboundDataType dataInstance;

	protected RecyclerView cardRecyclerView;
	protected RecyclerView.Adapter cardRecyclerViewAdapter;
	protected RecyclerView.LayoutManager cardRecyclerViewManager;
	protected LinearLayout NoDataLayout;
	protected TextView NoDataMessageView;
	protected CountDownTimer UIUpdateTimer;
	protected ProgressBar PendingBar;
	/**
	 * Lets the first updateFragment call run even while the activity has data processing frozen;
	 * it is cleared on that first run.
	 */
	protected boolean initialRefresh = true;

	public NorthboundDetailsFragment() {
		this.dataInstance = null;
	}

	public NorthboundDetailsFragment(NorthboundDataType dataInstance) {
		this.dataInstance = dataInstance;
	}

	@Override
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return LayoutInflater.from(getActivity()).inflate(R.layout.fragments_northbound_details, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		cardRecyclerView = view.findViewById(R.id.fragments_northbound_details_cardrecyclerview);

		initializeRecyclerView();

		NoDataLayout = view.findViewById(R.id.fragments_northbound_details_nodataview);
		NoDataMessageView = view.findViewById(R.id.fragments_northbound_details_nodataview_message);
		PendingBar = view.findViewById(R.id.fragments_northbound_details_pendingbar);

		// Refreshes the view once per second while this fragment is in the foreground; restarts itself when finished
		UIUpdateTimer = new CountDownTimer(Long.MAX_VALUE, 1000L) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Ticks while another tab's fragment is in the foreground do nothing, so hidden
				// fragments do no work.
				if (getActivity() != null && ((NorthboundDetailsActivity) getActivity()).isInForeground(NorthboundDetailsFragment.this)) {
					updateFragment();
					// Passing true rebuilds the spinner only when the identifier count differs
					// from the adapter's count, so a steady list is not reset every second.
					updateParentSpinner(true);
				}
			}

			@Override
			public void onFinish() {
				// The countdown length is Long.MAX_VALUE, and restarting here keeps the timer
				// ticking even if it ever finishes.
				this.start();
			}
		}.start();

		// Fills the view at once instead of waiting for the first tick.
		updateFragment();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		cardRecyclerView = null;
		cardRecyclerViewAdapter = null;
		cardRecyclerViewManager = null;
		// Cancelling stops later ticks from reaching views that have been released.
		UIUpdateTimer.cancel();
		UIUpdateTimer = null;
	}

	public void initializeRecyclerView() {
		cardRecyclerViewAdapter = new CardViewAdapterRecyclerViewAdapter();
		cardRecyclerView.setAdapter(cardRecyclerViewAdapter);

		cardRecyclerViewManager = new WrappedLinearLayoutManager(getContext());
		cardRecyclerView.setLayoutManager(cardRecyclerViewManager);

		// With change animations off, a card updated every second is redrawn in place instead of
		// cross-fading.
		if (cardRecyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
			((SimpleItemAnimator) cardRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
		}
	}

	public void updateParentSpinner(boolean nullSafe) {
		try {
			NorthboundDetailsActivity northboundDetailsActivity = ((NorthboundDetailsActivity) getActivity());
			// Rebuilds when nullSafe is false, when there is no instance, or when the counts
			// differ; for example, 3 identifiers against 3 adapter entries with nullSafe true
			// skips the rebuild.
			if (!nullSafe || dataInstance == null || !Objects.equals(dataInstance.getInstanceIdentifiers().size(), northboundDetailsActivity.SensorSpinnerAdapter.getCount())) {
				if (northboundDetailsActivity != null && northboundDetailsActivity.SensorSpinner != null) {
					String selectedItem = northboundDetailsActivity.SensorSpinner.getSelectedItem().toString();
					// With no instance, the spinner gets a single " - " entry.
					List<String> instanceIdentifiers = dataInstance != null ? dataInstance.getInstanceIdentifiers() : Collections.singletonList(" - ");

					northboundDetailsActivity.SensorSpinnerAdapter.clear();
					northboundDetailsActivity.SensorSpinnerAdapter.addAll(instanceIdentifiers);
					northboundDetailsActivity.SensorSpinnerAdapter.notifyDataSetChanged();

					// Keeps the earlier selection if it is still listed; otherwise the spinner
					// keeps the adapter's default position.
					if (instanceIdentifiers.contains(selectedItem)) {
						northboundDetailsActivity.SensorSpinner.setSelection(instanceIdentifiers.indexOf(selectedItem), false);
					}

					// The spinner is disabled exactly when the placeholder entry is present.
					northboundDetailsActivity.SensorSpinner.setEnabled(!instanceIdentifiers.contains(" - "));

					// Rebuilds the cards for the selection, which may have changed.
					updateFragment();
				}
			}
		} catch (Exception ignored) {
			ignored.printStackTrace();
		}
	}

	public void updateFragment() {
		// Skipped while the activity has frozen data processing, except on the very first call.
		if (getActivity() != null && (!((NorthboundDetailsActivity) getActivity()).dataProcessingFreezed || initialRefresh)) {
			initialRefresh = false;

			// The progress bar shows only while data exists but the adapter has no cards yet.
			PendingBar.setVisibility(cardRecyclerViewAdapter.getItemCount() == 0 && dataInstance != null ? View.VISIBLE : View.GONE);

			new Thread(() -> {
				try {
					// View changes are posted because this code runs on a worker thread.
					NoDataLayout.post(() -> {
						try {
							NoDataLayout.setVisibility(dataInstance == null ? View.VISIBLE : View.GONE);
							NorthboundDetailsActivity activity = ((NorthboundDetailsActivity) getActivity());
							// The message names the text of the activity's currently selected tab.
							NoDataMessageView.setText(getString(R.string.activity_northbound_details_nodata_message, activity.activityTabLayout.getTabAt(activity.activityTabLayout.getSelectedTabPosition()).getText().toString()));
						} catch (Exception ignored) {
						}
					});

					// Returns after scheduling the no-data layout, so a fragment with no instance
					// never builds cards.
					if (dataInstance == null || cardRecyclerViewAdapter == null)
						return;

					// Cards are built for the identifier currently selected in the activity's
					// spinner.
					ArrayList detailsInformation = DataUtils.deepClone(dataInstance.buildDetailsView(getActivity(), ((NorthboundDetailsActivity) getActivity()).SensorSpinner.getSelectedItem().toString()));

					// The adapter is updated through a post so that the submit happens on the
					// view's thread.
					cardRecyclerView.post(() -> {
						try {
							((CardViewAdapterRecyclerViewAdapter) cardRecyclerViewAdapter).submitUpdate(detailsInformation);
						} catch (Exception ignored) {
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}).start();
		}
	}

	@Override
	public void showGuide(GuideViewChain.ChainListener finishedListener) {
		// Runs a single guide step anchored to the activity's tab layout.
		GuideViewChain.newInstance(getContext(), DataUtils.asArrayList(new GuideViewHolder[] {
				GuideProvider.createGuideViewChainHolder(((NorthboundDetailsActivity) getActivity()).activityTabLayout, getString(R.string.guide_activity_northbound_details_data_contentview_title), getString(R.string.guide_activity_northbound_details_data_contentview_description))
		}), true).invoke();
	}
}
