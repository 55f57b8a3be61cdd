/*
 * Turns a fixed list of type names into a row of selectable chips for the filter sheet, and keeps
 * those chips so their selection can be read or set later. generateLayout must run first. It
 * builds the chips, reports each selection change through the sheet callback under this filter's
 * identifier, and stores the view that showGuide anchors to. Static factories fill the name list
 * from enum constant names or string resources.
 */
package net.bradenor.iotutilities.aruba.northbound.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import fenvarex.ArubaIotNbBleData;
import fenvarex.ArubaIotTypes;

import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.bluetooth.advertising.BLEAdvertiserInstance;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.resources.GuideViewHolder;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.views.custom.SelectableChip;

public class ArubaIoTDataTypeFilterView extends ArubaIoTDataFilterView {

    /**
     * Chips created by generateLayout, in the order of possibleTypes. Each call appends, so after
     * a second layout the earlier chips are still in the list, and clearFilter and setSelected act
     * on them too.
     */
    private final ArrayList<SelectableChip> typeChips = new ArrayList<>();
    /**
     * Names shown as chip labels and sent as filter values. The constructor keeps the caller's
     * list as given.
     */
    private final ArrayList<String> possibleTypes;

    public ArubaIoTDataTypeFilterView(@NonNull String identifier, @NonNull String name, ArrayList<String> possibleTypes) {
        super(identifier, name);
        this.possibleTypes = possibleTypes;
    }

    @Override
    public View generateLayout(ViewGroup parentView, ArubaIoTDataFilterSheet.FilterInterfaceCallback filterViewCallback) {
        // Inflated without attaching to the parent, so the caller decides where the returned view
        // goes.
        LinearLayout view = (LinearLayout) LayoutInflater.from(parentView.getContext()).inflate(R.layout.filtersheet_chipcontainer, parentView, false);

        ((TextView)view.findViewById(R.id.filtersheet_chipcontainer_nameview)).setText(this.getName());

        // One chip per name, so a name listed twice yields two chips with the same label.
        this.possibleTypes.forEach(s -> {

            SelectableChip chip = new SelectableChip(parentView.getContext());

            chip.setText(s);
            chip.setChipCallback(new SelectableChip.SelectableChipCallback() {
                @Override
                public void onChipSelected(SelectableChip instance) {
                    // The chip's label is the filter value. Selecting a chip in the bleProtocols
                    // view adds a filter whose parameter is that view's identifier and whose value
                    // is the protocol's enum name.
                    filterViewCallback.addFilter(ArubaIoTDataTypeFilterView.this.getIdentifier(), instance.getText().toString());
                }

                @Override
                public void onChipUnselected(SelectableChip instance) {
                    // Removal passes the same identifier and label pair as selection, so the
                    // callback can find the filter that selection added.
                    filterViewCallback.removeFilter(ArubaIoTDataTypeFilterView.this.getIdentifier(), instance.getText().toString());
                }
            });
            ((ChipGroup)view.findViewById(R.id.filtersheet_chipcontainer_chipgroup)).addView(chip);

            this.typeChips.add(chip);

        });

        // showGuide reads this reference for its context and target, so it can only run after
        // generateLayout.
        this.viewReference = view;

        return view;

    }

    @Override
    public void clearFilter() {
        // Deselects every chip through setSelectedSilent and does not call filterViewCallback
        // itself.
        this.typeChips.forEach(chip -> chip.setSelectedSilent(false));
    }

    @Override
    public void showGuide(GuideViewChain.ChainListener optionalListener) {
        GuideViewChain.newInstance(this.viewReference.getContext(),
                DataUtils.asArrayList(new GuideViewHolder[]{
                        GuideProvider.createGuideViewChainHolder(
                                this.viewReference,
                                R.string.guide_filtersheet_type_title,
                                R.string.guide_filtersheet_type_description
                        )
                }), true)
                .withChainListener(optionalListener)
                .invoke();
    }

    /**
     * Returns the held list itself rather than a new one.
     */
    public ArrayList<String> getPossibleTypes() {
        return this.possibleTypes;
    }

    public boolean hasType(String typeQuery) {
        // Only the stored names are lower-cased, so typeQuery matches only when it is already in
        // lower case. For example, a stored name "Tag" matches "tag" but not "Tag".
        return this.possibleTypes.stream().map(s -> s.toLowerCase()).collect(Collectors.toCollection(ArrayList::new)).contains(typeQuery);
    }

    public void setSelected(String type, boolean selected) {

        // Compares labels ignoring case and updates every matching chip. A type with no chip
        // changes nothing.
        for(SelectableChip chip : this.typeChips) {
            if(chip.getText().toString().equalsIgnoreCase(type)) {
                chip.setSelectedSilent(selected);
            }
        }

    }

    public void setAllSelected(boolean selected) {
        this.typeChips.forEach(chip -> chip.setSelectedSilent(selected));
    }

    public ArrayList<String> getSelectedTypes() {
        // Collects the labels of selected chips in layout order. The result is empty when nothing
        // is selected or generateLayout has not run.
        return this.typeChips.stream().filter(c -> c.isSelected()).map(c -> c.getText().toString()).collect(Collectors.toCollection(ArrayList::new));
    }

    /**
     * Names come from the BLEProtocol constants in declaration order.
     */
    public static ArubaIoTDataTypeFilterView bleProtocols(Context c) {
        return new ArubaIoTDataTypeFilterView(
                c.getString(R.string.filter_protocols_identifier),
                c.getString(R.string.filter_protocols_name),
                Arrays.stream(BLEAdvertiserInstance.BLEProtocol.values()).map(p -> p.name()).collect(Collectors.toCollection(ArrayList::new))
        );
    }

    public static ArubaIoTDataTypeFilterView bleMacTypes(Context c) {
        return new ArubaIoTDataTypeFilterView(
                c.getString(R.string.filter_ble_mac_types_identifier),
                c.getString(R.string.filter_ble_mac_types_name),
                Arrays.stream(ArubaIotNbBleData.MacAddrType.values()).map(p -> p.name()).collect(Collectors.toCollection(ArrayList::new))
        );
    }

    public static ArubaIoTDataTypeFilterView deviceClasses(Context c) {
        return new ArubaIoTDataTypeFilterView(
                c.getString(R.string.filter_device_classes_identifier),
                c.getString(R.string.filter_device_classes_name),
                Arrays.stream(ArubaIotTypes.deviceClassEnum.values()).map(p -> p.name()).collect(Collectors.toCollection(ArrayList::new))
        );
    }

    public static ArubaIoTDataTypeFilterView wifiClasses(Context c) {

        // Offers only three Wi-Fi device classes, a subset of the names that deviceClasses lists.
        return new ArubaIoTDataTypeFilterView(
                c.getString(R.string.filter_wifi_classes_identifier),
                c.getString(R.string.filter_wifi_classes_name),
                DataUtils.asArrayList(new String[]{
                        ArubaIotTypes.deviceClassEnum.wifiUnassocSta.name(),
                        ArubaIotTypes.deviceClassEnum.wifiAssocSta.name(),
                        ArubaIotTypes.deviceClassEnum.wifiTag.name()
                })
        );

    }

    public static ArubaIoTDataTypeFilterView wifiMacTypes(Context c) {
        // Unlike the enum-based factories, the labels here come from string resources, so the
        // filter values are the app's text for public and private.
        return new ArubaIoTDataTypeFilterView(
                c.getString(R.string.filter_wifi_mac_types_identifier),
                c.getString(R.string.filter_wifi_mac_types_name),
                DataUtils.asArrayList(new String[]{
                        c.getString(R.string.filter_wifi_mac_types_public),
                        c.getString(R.string.filter_wifi_mac_types_private)
                })
        );
    }

}
