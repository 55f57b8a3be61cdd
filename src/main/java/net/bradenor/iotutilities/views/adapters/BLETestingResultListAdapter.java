/*
 * Shows BLE test results in a RecyclerView, one row per sensor, with its name, RSSI, message
 * count, last-seen time and a trend icon. The rows come from an AsyncListDiffer. Callers hand over
 * whole new lists through submitUpdate, and the differ matches rows by sensor MAC and compares
 * their contents with equals. Binding and counting both read the differ's current list. For the
 * in-app guide, the adapter replaces whatever is shown with a single demo entry and waits for its
 * row to be laid out. It then points a guide chain at that row and its child views, and empties
 * the list once the chain ends or cannot start.
 */
package net.bradenor.iotutilities.views.adapters;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import fenvarex.ArubaIotNbBleData;

import com.google.protobuf.ByteString;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.core.ArubaIoTMetaData;
import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTBLETestingManager;
import net.bradenor.iotutilities.aruba.northbound.data.ArubaIoTBLEData;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;
import net.bradenor.iotutilities.utils.TimeUtils;

public class BLETestingResultListAdapter extends RecyclerView.Adapter<BLETestingResultListAdapter.BLETestingResultViewHolder> implements GuideProvider.GuideProviderInterface {

  /**
   * Held weakly so the adapter does not keep the RecyclerView alive; showGuide reads it only
   * inside its delayed task and treats a cleared reference as "no row".
   */
  private final WeakReference<RecyclerView> recyclerReference;

  public BLETestingResultListAdapter(RecyclerView reference) {
    this.recyclerReference = new WeakReference<>(reference);
  }

  /**
   * testDiffCallback is static, so it is already set when this instance field is built, even
   * though it is declared below. The differ computes diffs off the main thread and then dispatches
   * the changes to this adapter.
   */
  private final AsyncListDiffer<ArubaIoTBLETestingManager.TelemetryBLETestEntry> testListDiffer = new AsyncListDiffer<>(this, testDiffCallback);
  public static final DiffUtil.ItemCallback<ArubaIoTBLETestingManager.TelemetryBLETestEntry> testDiffCallback = new DiffUtil.ItemCallback<ArubaIoTBLETestingManager.TelemetryBLETestEntry>() {
    @Override
    public boolean areItemsTheSame(@NonNull ArubaIoTBLETestingManager.TelemetryBLETestEntry oldItem, @NonNull ArubaIoTBLETestingManager.TelemetryBLETestEntry newItem) {
      // Row identity is the sensor MAC, so a new entry for a known sensor rebinds or moves the
      // existing row instead of removing it and inserting a new one.
      return oldItem.getData().getMetaData().getSensorMac().equals(newItem.getData().getMetaData().getSensorMac());
    }

    @Override
    public boolean areContentsTheSame(@NonNull ArubaIoTBLETestingManager.TelemetryBLETestEntry oldItem, @NonNull ArubaIoTBLETestingManager.TelemetryBLETestEntry newItem) {
      // Any difference that the entry's equals detects causes that row to be rebound with the new
      // entry.
      return oldItem.equals(newItem);
    }
  };

  /**
   * The list is diffed against the current one in the background. Submitting the same list
   * instance again is ignored by the differ, so callers must pass a new list object for each
   * update.
   */
  public void submitUpdate(ArrayList<net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTBLETestingManager.TelemetryBLETestEntry> updatedList) {
    this.testListDiffer.submitList(updatedList);
  }

  @NonNull
  @Override
  public BLETestingResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.aruba_iot_bletest_sensoritem, parent, false);
    return new BLETestingResultViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull BLETestingResultViewHolder holder, int position) {
    ArubaIoTBLETestingManager.TelemetryBLETestEntry testEntry = this.testListDiffer.getCurrentList().get(position);
    holder.SensorTitleView.setText(testEntry.getData().getMetaData().getSensorName());
    // The cast requires the entry's data instance to be a BleData record; the RSSI number, for
    // example -73, is followed by the unit string.
    holder.SensorValueView.setText(((ArubaIotNbBleData.BleData) testEntry.getData().getInstance()).getRssi() + holder.itemView.getContext().getString(R.string.dialog_rssihistory_valueint));
    holder.SensorMessageView.setText(String.valueOf(testEntry.getMessageCount()));

    // A nonzero difference is shown as an "ss.SSS" duration with a suffix; zero falls back to the
    // last-seen clock time in "HH:mm:ss".
    holder.SensorLastSeenView.setText((testEntry.getLastDifference() != 0 ? TimeUtils.TimeFromLong(testEntry.getLastDifference(), "ss.SSS", "-") + holder.itemView.getContext().getString(R.string.fragments_bletest_duration_valueint) :
            TimeUtils.TimeFromLong(testEntry.getLastSeen(), "HH:mm:ss", "-")));

    // A trend outside these three cases leaves the icon and tint that the recycled row last had.
    switch (testEntry.getCurrentTrend()) {
      case Increasing:
        holder.TrendIconView.setImageResource(R.drawable.ic_baseline_trending_up_24);
        holder.TrendIconView.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorPositive));
        break;
      case Decreasing:
        holder.TrendIconView.setImageResource(R.drawable.ic_baseline_trending_down_24);
        holder.TrendIconView.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorNegative));
        break;
      case Unchanged:
        holder.TrendIconView.setImageResource(R.drawable.ic_baseline_trending_flat_24);
        // The flat icon takes the theme's colorControlNormal instead of a fixed color, so it
        // matches the current theme.
        holder.TrendIconView.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), ResourceUtils.getColorAttributeId(holder.itemView.getContext(), android.R.attr.colorControlNormal)));
        break;
    }
  }

  @Override
  public int getItemCount() {
    // The count comes from the same current list that onBindViewHolder indexes, so positions stay
    // in range until the differ applies the next list.
    return this.testListDiffer.getCurrentList().size();
  }

  /**
   * Looks up the five child views once per inflated row, so binding does no view searches.
   */
  static class BLETestingResultViewHolder extends RecyclerView.ViewHolder {

    TextView SensorTitleView;
    TextView SensorValueView;
    TextView SensorMessageView;
    TextView SensorLastSeenView;
    ImageView TrendIconView;

    public BLETestingResultViewHolder(View itemView) {
      super(itemView);
      this.SensorTitleView = itemView.findViewById(R.id.telemetrytest_sensoritem_title);
      this.SensorValueView = itemView.findViewById(R.id.telemetrytest_sensoritem_rssi_value);
      this.SensorMessageView = itemView.findViewById(R.id.telemetrytest_sensoritem_messages);
      this.SensorLastSeenView = itemView.findViewById(R.id.telemetrytest_sensoritem_lastseen);
      this.TrendIconView = itemView.findViewById(R.id.telemetrytest_sensoritem_trendicon);
    }
  }

  @Override
  public void showGuide(GuideViewChain.ChainListener optionalListener) {
    // Drops any shown results first; the demo list submitted just after replaces this empty list
    // in the differ.
    clearGuide();
    // A Handler built without a Looper uses the calling thread's, so showGuide must run on a
    // thread with a Looper, and the delayed task runs on that same thread.
    final Handler handler = new Handler();

    ArubaIoTMetaData metaData = new ArubaIoTMetaData("192.XXX.XXX.XXX", "172.XXX.XXX.XX", "aa:bb:cc:dd:ee", "Demo sensor");
    // The record goes through the same ArubaIoTBLEData path as live data, so the demo row binds
    // like a real one and shows an RSSI of -73.
    ArubaIotNbBleData.BleData ble_data = ArubaIotNbBleData.BleData.newBuilder()
                                                .setMac(ByteString.copyFromUtf8("aa:bb:cc:dd:ee"))
                                                .setAddrType(ArubaIotNbBleData.MacAddrType.addr_type_public)
                                                .setFrameType(ArubaIotNbBleData.BleFrameType.adv_direct_ind)
                                                .setRssi(-73)
                                                .build();

    ArubaIoTBLETestingManager.TelemetryBLETestEntry demoEntry = new ArubaIoTBLETestingManager.TelemetryBLETestEntry(new ArubaIoTBLEData(metaData, ble_data).getLatestInstance());
    // A one-entry list puts the demo row at position 0, which is the position the delayed task
    // looks up.
    submitUpdate(DataUtils.asArrayList(demoEntry));

    // The 100 ms delay gives the differ time to apply the list and the layout a pass to create row
    // 0; if either is late or the list is gone, the guide is skipped and the demo row removed.
    handler.postDelayed(() -> {
      // The reference is read again after the delay because the list may have been detached and
      // collected in the meantime.
      RecyclerView recyclerView = recyclerReference.get();
      // A missing RecyclerView or a missing layout manager both give a null view, which takes the
      // skip path.
      View view = recyclerView != null && recyclerView.getLayoutManager() != null ? recyclerView.getLayoutManager().findViewByPosition(0) : null;
      if (view == null) {
        if (optionalListener != null)
          optionalListener.onFinish();
        clearGuide();
        return;
      }

      // The local recyclerView keeps the view strongly reachable, so the repeated get() calls here
      // return the same non-null list. The guide steps run in the order given: whole row, name,
      // message count, last seen, RSSI, trend icon.
      GuideViewChain.newInstance(recyclerReference.get().getContext(), DataUtils.asArrayList(
              GuideProvider.createGuideViewChainHolder(view, recyclerReference.get().getContext().getString(R.string.guide_activity_main_bletesting_sensoritem_title),
                                         recyclerReference.get().getContext().getString(R.string.guide_activity_main_bletesting_sensoritem_description)),
              GuideProvider.createGuideViewChainHolder(view.findViewById(R.id.telemetrytest_sensoritem_title), recyclerReference.get().getContext().getString(R.string.guide_activity_main_bletesting_sensoritem_name_title),
                                         recyclerReference.get().getContext().getString(R.string.guide_activity_main_bletesting_sensoritem_name_description)),
              GuideProvider.createGuideViewChainHolder(view.findViewById(R.id.telemetrytest_sensoritem_messages), recyclerReference.get().getContext().getString(R.string.guide_activity_main_bletesting_sensoritem_messages_title),
                                         recyclerReference.get().getContext().getString(R.string.guide_activity_main_bletesting_sensoritem_messages_description)),
              GuideProvider.createGuideViewChainHolder(view.findViewById(R.id.telemetrytest_sensoritem_lastseen), recyclerReference.get().getContext().getString(R.string.guide_activity_main_bletesting_sensoritem_lastseen_title),
                                         recyclerReference.get().getContext().getString(R.string.guide_activity_main_bletesting_sensoritem_lastseen_description)),
              GuideProvider.createGuideViewChainHolder(view.findViewById(R.id.telemetrytest_sensoritem_rssi_value), recyclerReference.get().getContext().getString(R.string.guide_activity_main_bletesting_sensoritem_rssi_title),
                                         recyclerReference.get().getContext().getString(R.string.guide_activity_main_bletesting_sensoritem_rssi_description)),
              GuideProvider.createGuideViewChainHolder(view.findViewById(R.id.telemetrytest_sensoritem_trendicon), recyclerReference.get().getContext().getString(R.string.guide_activity_main_bletesting_sensoritem_trend_title),
                                         recyclerReference.get().getContext().getString(R.string.guide_activity_main_bletesting_sensoritem_trend_description))), false)
              .withChainListener(new GuideViewChain.ChainCombinedListener(() -> {
                // Same order as the skip path: the caller's listener hears first, then the demo
                // row is removed.
                if (optionalListener != null)
                  optionalListener.onFinish();
                clearGuide();
              })).invoke();
    }, 100);
  }

  /**
   * Submits an empty list, so any real results shown before the guide stay hidden until the next
   * submitUpdate.
   */
  private void clearGuide() {
    submitUpdate(new ArrayList<>());
  }
}
