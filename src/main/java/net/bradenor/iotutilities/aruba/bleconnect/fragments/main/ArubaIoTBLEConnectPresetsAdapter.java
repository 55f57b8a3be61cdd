/*
 * Shows saved BLE connect presets as list rows and handles taps, edits and swipe-to-delete on
 * them. Each update list passes through DataUtils.deepClone into an AsyncListDiffer, whose current
 * list backs the item count and every bind. Full binds set the text, sensor label, icon tint and
 * click listeners. Partial binds, driven by the diff payload, refresh the text only when key
 * fields changed, then always refresh the label, tint and listeners. The host fragment is held
 * weakly, and every path that calls fragmentReference.get() expects that fragment to still exist.
 */
package net.bradenor.iotutilities.aruba.bleconnect.fragments.main;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.aruba.bleconnect.configuration.BLEConnectPreset;
import net.bradenor.iotutilities.aruba.core.ArubaIoTData;
import net.bradenor.iotutilities.aruba.data.ArubaIoTSensor;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.bottomsheet.ModifyBLEConnectPresetDialog;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.services.ArubaIoTBLEConnectService;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.LayoutUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;

public class ArubaIoTBLEConnectPresetsAdapter extends RecyclerView.Adapter<ArubaIoTBLEConnectPresetsAdapter.BLEConnectPresetViewHolder>
    implements GuideProvider.GuideProviderInterface {

  /**
   * Marker put into a change payload list; when partial binding finds it, the name and device MAC
   * text are rewritten.
   */
  public static final String PAYLOAD_INFORMATION = "IOTUTIL2021_BLECONNECTPRESETADAPTER_PAYLOAD_INFORMATION";

  /**
   * A weak reference, so the adapter does not keep the fragment alive; it is dereferenced for
   * refetching, the layout manager, the fragment manager and the hosting activity.
   */
  private final WeakReference<ArubaIoTBLEConnectPresetsFragment> fragmentReference;
  /**
   * The differ diffs on a background thread and then dispatches insert, remove and change events
   * to this adapter; until a diff finishes, getCurrentList still returns the previous snapshot.
   */
  private final AsyncListDiffer<BLEConnectPreset> presetListDiffer = new AsyncListDiffer<>(
      this,
      new DiffUtil.ItemCallback<BLEConnectPreset>() {

        @Override
        public boolean areItemsTheSame(@NonNull BLEConnectPreset oldItem, @NonNull BLEConnectPreset newItem) {
          // Identity is the preset id, so an edited preset that keeps its id counts as a change
          // rather than a removal plus an insert.
          return Objects.equals(oldItem.id, newItem.id);
        }

        @Override
        public boolean areContentsTheSame(@NonNull BLEConnectPreset oldItem, @NonNull BLEConnectPreset newItem) {
          // every item is treated as changed and gets rebound
          return false;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        @Override
        public Object getChangePayload(@NonNull BLEConnectPreset oldItem, @NonNull BLEConnectPreset newItem) {
          ArrayList<Object> payload = new ArrayList<>();

          // Any one of the four differences adds the marker exactly once, so the list holds at
          // most one element.
          if (!Objects.equals(oldItem.name, newItem.name)
              || !Objects.equals(oldItem.deviceMac, newItem.deviceMac)
              || !Objects.equals(oldItem.sensorMac, newItem.sensorMac)
              || !Objects.equals(oldItem.autoSensor, newItem.autoSensor)) payload.add(PAYLOAD_INFORMATION);

          return payload;
        }
      }
  );


  public ArubaIoTBLEConnectPresetsAdapter(ArubaIoTBLEConnectPresetsFragment presetsFragment) {
    this.fragmentReference = new WeakReference<>(presetsFragment);
  }


  /**
   * The differ swaps in the new list only after its diff completes, so reads made right after this
   * call still see the old list.
   */
  public void submitUpdate(ArrayList<BLEConnectPreset> updateList) {
    this.presetListDiffer.submitList(DataUtils.deepClone(updateList));
  }


  @NonNull
  @Override
  public BLEConnectPresetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bleconnect_presetitem, parent, false);
    return new BLEConnectPresetViewHolder(view);
  }


  @Override
  public void onBindViewHolder(@NonNull BLEConnectPresetViewHolder holder, int position) {
    // Full bind: the three update steps run against the preset at this position in the differ's
    // current list.
    holder.updateInstance(this.presetListDiffer.getCurrentList().get(position), this);
  }


  @Override
  public void onBindViewHolder(@NonNull BLEConnectPresetViewHolder holder, int position, @NonNull List<Object> payloads) {
    // A partial bind happens only when the first payload is a non-empty list whose first element
    // is a String, which is the shape getChangePayload builds; anything else, including no
    // payload, rebinds fully. Only the first payload is inspected.
    if (payloads.size() <= 0 || !(payloads.get(0) instanceof ArrayList)
        || ((List<?>) payloads.get(0)).size() <= 0 || !(((List<?>) payloads.get(0)).get(0) instanceof String)) {
      onBindViewHolder(holder, position);
      return;
    }

    List<String> data = (List<String>) payloads.get(0);
    BLEConnectPreset presetInstance = this.presetListDiffer.getCurrentList().get(position);

    // Text is rewritten only for the marker. Listeners and references are refreshed every time
    // because they capture the new preset instance, and session or bonding state can change while
    // preset fields do not.
    if (data.contains(PAYLOAD_INFORMATION)) holder.updateInformation(presetInstance);

    holder.updateClickListeners(presetInstance, this);
    holder.updateReferences(presetInstance);
  }


  @Override
  public int getItemCount() {
    return this.presetListDiffer.getCurrentList().size();
  }


  /**
   * Holds the row's icon, three text lines and edit button, all looked up once by id when the
   * holder is created.
   */
  static class BLEConnectPresetViewHolder extends RecyclerView.ViewHolder {

    RelativeLayout ItemEditButton;
    ImageView ItemIconView;
    TextView ItemBodyUpper;
    TextView ItemBodyCenter;
    TextView ItemBodyLower;

    public BLEConnectPresetViewHolder(@NonNull View itemView) {
      super(itemView);
      this.ItemIconView = itemView.findViewById(R.id.bleconnect_presetitem_leadingicon);
      this.ItemBodyUpper = itemView.findViewById(R.id.bleconnect_presetitem_bodyupper);
      this.ItemBodyCenter = itemView.findViewById(R.id.bleconnect_presetitem_bodycenter);
      this.ItemBodyLower = itemView.findViewById(R.id.bleconnect_presetitem_bodylower);
      this.ItemEditButton = itemView.findViewById(R.id.bleconnect_presetitem_trailingicon);
    }

    /**
     * Runs all three update steps; the partial bind path calls the same steps selectively.
     */
    public void updateInstance(BLEConnectPreset presetInstance, ArubaIoTBLEConnectPresetsAdapter adapterInstance) {
      this.updateInformation(presetInstance);
      this.updateReferences(presetInstance);
      this.updateClickListeners(presetInstance, adapterInstance);
    }

    public void updateInformation(BLEConnectPreset presetInstance) {
      this.ItemBodyUpper.setText(presetInstance.name);
      // The device MAC is shown upper-cased, so deviceMac must not be null.
      this.ItemBodyCenter.setText(presetInstance.deviceMac.toUpperCase());
    }

    public void updateReferences(BLEConnectPreset presetInstance) {
      // The sensor is looked up through the northbound data processor only to find a reporter name
      // for the lower text line.
      ArubaIoTSensor sensorInstance = IoTEndpointServerService.getNorthboundDataProcessor()
          .requestSensor(ArubaIoTData.getDefaultPredicate(presetInstance.sensorMac));

      // Choice order: an auto-sensor preset shows the localized auto text; otherwise a known
      // sensor whose reporter has a name shows the sensor MAC followed by that name in
      // parentheses; otherwise only the sensor MAC is shown.
      this.ItemBodyLower.setText(presetInstance.autoSensor
          ? this.itemView.getContext().getString(R.string.dialogs_bleconnect_sensor_auto)
          : ((sensorInstance != null) && sensorInstance.getReporterInstance().hasName())
          ? presetInstance.sensorMac + " (" + sensorInstance.getReporterInstance().getName() + ")"
          : presetInstance.sensorMac);
      // getIconColor returns a color resource id, which is resolved to an actual color here before
      // tinting.
      this.ItemIconView.setColorFilter(ContextCompat.getColor(this.itemView.getContext(),
          ArubaIoTBLEConnectPresetsAdapter.getIconColor(this.itemView.getContext(), presetInstance)));
    }

    public void updateClickListeners(BLEConnectPreset presetInstance, ArubaIoTBLEConnectPresetsAdapter adapterInstance) {
      this.itemView.setOnClickListener((view) -> {
        // For auto-sensor presets the sensor is chosen at tap time by estimateBestSensor for the
        // device MAC, so the choice reflects current data rather than the data present at bind
        // time.
        String sensor = presetInstance.autoSensor
            ? IoTEndpointServerService.getNorthboundDataProcessor().estimateBestSensor(presetInstance.deviceMac)
            : presetInstance.sensorMac;

        // When no valid sensor string results, a toast is shown and no session is started.
        if (!DataUtils.validateString(sensor)) {
          Toast.makeText(view.getContext(), view.getContext().getString(R.string.fragments_bleconnect_error_nosensors), Toast.LENGTH_LONG).show();
        } else {
          ArubaIoTBLEConnectService.startSession(view.getContext(), presetInstance.deviceMac, sensor);

          // The matching tab is selected only while the activity's current fragment is the connect
          // fragment; otherwise only the session is started.
          if (adapterInstance.referenceConnectFragment() != null)
            adapterInstance.referenceConnectFragment().selectTab(presetInstance.deviceMac, sensor);
        }
      });

      // The dialog receives only the preset id and is shown through the presets fragment's parent
      // fragment manager.
      this.ItemEditButton.setOnClickListener((view) -> new ModifyBLEConnectPresetDialog(presetInstance.id)
          .show(adapterInstance.fragmentReference.get().getParentFragmentManager(), "dialogs_modify_bleconnect_preset"));
    }
  }

  /**
   * Swipes are accepted left and right. Drag flags are 0, so this callback enables no dragging,
   * and onMove returns true without reordering anything.
   */
  public final ItemTouchHelper.SimpleCallback SwipeToDeleteCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT) {
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
      return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
      // The preset is read from the current list at the swiped position before the database row is
      // deleted.
      BLEConnectPreset instance = ArubaIoTBLEConnectPresetsAdapter.this.presetListDiffer.getCurrentList().get(viewHolder.getAdapterPosition());
      // The adapter is not notified directly; the row disappears only when fetchPresets reloads
      // the list.
      IoTUtilitiesApplication.getInstance().getBLEConnectPresetDatabase().getInterface().deletePresetById(instance.id);
      ArubaIoTBLEConnectPresetsAdapter.this.fragmentReference.get().fetchPresets(null);

      // The removed instance is kept by the snackbar's undo action.
      this.showUndoSnackbar(ArubaIoTBLEConnectPresetsAdapter.this.fragmentReference.get(), instance);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
      // The delete decoration is drawn before the default call translates the swiped row.
      LayoutUtils.getDeleteSwipeDecorator(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive).decorate();

      super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    // Undo inserts the same preset object again, so it returns with its original id, and then
    // triggers another refetch.
    private void showUndoSnackbar(@NonNull ArubaIoTBLEConnectPresetsFragment fragment, BLEConnectPreset instance) {
      Snackbar.make(fragment.getView(), fragment.getString(R.string.fragments_bleconnect_remove_success), Snackbar.LENGTH_LONG)
          .setAction(fragment.getString(R.string.dialoginterface_action_undo), (_view) -> {
            IoTUtilitiesApplication.getInstance().getBLEConnectPresetDatabase().getInterface().insertPreset(instance);
            fragment.fetchPresets(null);
          }).show();
    }
  };

  /**
   * Tint precedence: an active session gives the positive color, a stored bonding record gives the
   * bonded color, and otherwise the theme's colorControlNormal attribute is used. The session
   * lookup takes the sensor MAC first, while the bonding query takes the device MAC first.
   */
  private static int getIconColor(@NonNull Context context, BLEConnectPreset presetInstance) {
    if (ArubaIoTBLEConnectService.getSession(presetInstance.sensorMac, presetInstance.deviceMac) != null)
      return R.color.colorPositive;
    else if (IoTUtilitiesApplication.getInstance().getBLEConnectBondingDatabase().getInterface()
        .querySpecificInstance(presetInstance.deviceMac, presetInstance.sensorMac) != null)
      return R.color.colorBonded;
    else
      return ResourceUtils.getColorAttributeId(context, android.R.attr.colorControlNormal);
  }

  @Override
  public void showGuide(GuideViewChain.ChainListener finishedListener) {
    // The Handler is bound to the looper of the calling thread, which is the thread where the
    // delayed guide setup later runs.
    Handler handler = new Handler();

    // When the list is empty, a random placeholder preset is added so the guide has a row to point
    // at; removeGuideView drops it again by refetching.
    if (this.presetListDiffer.getCurrentList().size() == 0) {
      ArrayList<BLEConnectPreset> currentList = new ArrayList<>(this.presetListDiffer.getCurrentList());
      currentList.add(BLEConnectPreset.random());
      this.submitUpdate(currentList);
    }

    // The 100 ms delay gives the async diff and layout time to produce row 0 before
    // findViewByPosition is called. If the row is still missing, the guide is skipped and the
    // placeholder row dropped.
    handler.postDelayed(() -> {
      // The guide is anchored to the first row, looked up through the fragment's layout manager.
      View referenceView = this.fragmentReference.get().PresetRecyclerManager.findViewByPosition(0);
      if (referenceView == null) {
        removeGuideView();
        return;
      }
      Context context = this.fragmentReference.get().getContext();

      //noinspection ConstantConditions
      GuideViewChain.newInstance(this.fragmentReference.get().getContext(), DataUtils.asArrayList(
          GuideProvider.createGuideViewChainHolder(referenceView,
              context.getString(R.string.guide_activity_main_bleconnect_presets_itemview_title),
              context.getString(R.string.guide_activity_main_bleconnect_presets_itemview_description)
          ),
          GuideProvider.createGuideViewChainHolder(referenceView.findViewById(R.id.bleconnect_presetitem_leadingicon),
              context.getString(R.string.guide_activity_main_bleconnect_presets_iconview_title),
              context.getString(R.string.guide_activity_main_bleconnect_presets_iconview_description)
          ),
          GuideProvider.createGuideViewChainHolder(referenceView.findViewById(R.id.bleconnect_presetitem_body),
              context.getString(R.string.guide_activity_main_bleconnect_presets_contentview_title),
              context.getString(R.string.guide_activity_main_bleconnect_presets_contentview_description)
          ),
          GuideProvider.createGuideViewChainHolder(referenceView.findViewById(R.id.bleconnect_presetitem_trailingicon),
              context.getString(R.string.guide_activity_main_bleconnect_presets_editview_title),
              context.getString(R.string.guide_activity_main_bleconnect_presets_editview_description)
          )
      ), true)
          .withChainListener(new GuideViewChain.ChainListener() {
            // Finish and dismiss both restore the real list, but only finish notifies the caller's
            // listener, and only when that listener is not null.
            @Override
            public void onFinish() {
              removeGuideView();
              if (finishedListener != null) finishedListener.onFinish();
            }

            @Override
            public void onDismiss() {
              removeGuideView();
            }
          })
          .invoke();
    }, 100);
  }

  /**
   * Reloading presets from the fragment replaces any placeholder row added for the guide.
   */
  private void removeGuideView() {
    this.fragmentReference.get().fetchPresets(null);
  }

  /**
   * Returns the connect fragment only when the hosting activity is MainActivity and its current
   * fragment has that type; otherwise it returns null.
   */
  private ArubaIoTBLEConnectFragment referenceConnectFragment() {
    return this.fragmentReference.get().getActivity() instanceof MainActivity
        && ((MainActivity) this.fragmentReference.get().getActivity()).getCurrentFragment() instanceof ArubaIoTBLEConnectFragment
        ? (ArubaIoTBLEConnectFragment) ((MainActivity) this.fragmentReference.get().getActivity()).getCurrentFragment()
        : null;
  }
}
