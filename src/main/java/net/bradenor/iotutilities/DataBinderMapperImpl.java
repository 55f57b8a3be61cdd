/*
 * Turns layout resource IDs and root-view tags into binding objects for the two advertiser-editing
 * layouts. getDataBinder converts an R.layout ID into a local code of 1 or 2 through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and builds the matching binding class.
 * getLayoutId goes the other way, from tag to layout ID, and convertBrIdToString turns a BR ID
 * into its name. collectDependencies adds the data binding library's base adapters mapper.
 */
package net.bradenor.iotutilities;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.bradenor.iotutilities.databinding.ActivityAddadvertiserEddystoneTlmBindingImpl;
import net.bradenor.iotutilities.databinding.ActivityAddadvertiserIbeaconBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYADDADVERTISEREDDYSTONETLM = 1;

  private static final int LAYOUT_ACTIVITYADDADVERTISERIBEACON = 2;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local codes start at 1 and 0 means the
   * layout is not one of these two.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_addadvertiser_eddystone_tlm, LAYOUT_ACTIVITYADDADVERTISEREDDYSTONETLM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_addadvertiser_ibeacon, LAYOUT_ACTIVITYADDADVERTISERIBEACON);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout ID not in the lookup skips the checks and the method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDADVERTISEREDDYSTONETLM: {
          // The tag must equal this exact string; any other tag on a known layout throws
          // IllegalArgumentException instead of returning null.
          if ("layout/activity_addadvertiser_eddystone_tlm_0".equals(tag)) {
            return new ActivityAddadvertiserEddystoneTlmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_addadvertiser_eddystone_tlm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDADVERTISERIBEACON: {
          if ("layout/activity_addadvertiser_ibeacon_0".equals(tag)) {
            return new ActivityAddadvertiserIbeaconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_addadvertiser_ibeacon is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Variant for layouts with several root views; no layout has a case here, so a non-empty array
   * either throws on an untagged first view or returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example "layout/activity_addadvertiser_ibeacon_0" gives
    // R.layout.activity_addadvertiser_ibeacon; an unknown or null tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an ID outside 0 to 13.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names indexed by the BR constants; each entry must match the value of the BR field with the
   * same name.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "EddyStoneTLMViewModel");
      sKeys.put(2, "IBeaconViewModel");
      sKeys.put(3, "TransmissionFrequencyOptions");
      sKeys.put(4, "TransmissionPowerOptions");
      sKeys.put(5, "instanceDataValidity");
      sKeys.put(6, "instanceMajor");
      sKeys.put(7, "instanceMinor");
      sKeys.put(8, "instanceName");
      sKeys.put(9, "instanceTemperature");
      sKeys.put(10, "instanceTransmissionFrequency");
      sKeys.put(11, "instanceTransmissionPower");
      sKeys.put(12, "instanceUUID");
      sKeys.put(13, "instanceVoltage");
    }
  }

  /**
   * Holds the same tag strings that getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_addadvertiser_eddystone_tlm_0", R.layout.activity_addadvertiser_eddystone_tlm);
      sKeys.put("layout/activity_addadvertiser_ibeacon_0", R.layout.activity_addadvertiser_ibeacon);
    }
  }
}
