package net.bradenor.iotutilities.aruba.northbound.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.slider.RangeSlider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.resources.GuideViewHolder;
import net.bradenor.iotutilities.utils.DataUtils;

/**
 * Filter section with a two-thumb slider between a fixed lower and upper limit. A thumb resting on
 * its limit is idle and does not filter; the data views read the values and apply the bounds
 * themselves. Every change asks the sheet's callback to filter again.
 */
public class ArubaIoTDataRangeFilterView extends ArubaIoTDataFilterView {

    public static final String State_RangeValues = "IOTUTIL2021_INSTANCESTATE_RANGEFILTERVIEW_VALUES_";

    private final float valueFrom;
    private final float valueTo;
    private final String unit;

    /**
     * Current bounds: index 0 lower, index 1 upper. Kept here so the values are readable before
     * and after the slider exists.
     */
    private final List<Float> values;

    private RangeSlider rangeSlider;
    private TextView valueView;

    public ArubaIoTDataRangeFilterView(@NonNull String identifier, @NonNull String name, float valueFrom, float valueTo, String unit) {
        super(identifier, name);
        this.valueFrom = valueFrom;
        this.valueTo = valueTo;
        this.unit = unit;
        this.values = new ArrayList<>(Arrays.asList(valueFrom, valueTo));
    }

    /**
     * RSSI range in dBm, found by the data views under the identifier "rssi".
     */
    public static ArubaIoTDataRangeFilterView transmissionStrength(Context c) {
        return new ArubaIoTDataRangeFilterView(
                "rssi",
                c.getString(R.string.filter_rssi_name),
                -100f,
                0f,
                "dBm"
        );
    }

    @Override
    public View generateLayout(ViewGroup parentView, ArubaIoTDataFilterSheet.FilterInterfaceCallback filterViewCallback) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(parentView.getContext()).inflate(R.layout.filtersheet_rangecontainer, parentView, false);

        ((TextView) view.findViewById(R.id.filtersheet_rangecontainer_nameview)).setText(this.getName());
        this.valueView = view.findViewById(R.id.filtersheet_rangecontainer_valueview);

        this.rangeSlider = view.findViewById(R.id.filtersheet_rangecontainer_slider);
        this.rangeSlider.setValueFrom(this.valueFrom);
        this.rangeSlider.setValueTo(this.valueTo);
        this.rangeSlider.setStepSize(1f);
        this.rangeSlider.setValues(new ArrayList<>(this.values));

        this.rangeSlider.addOnChangeListener((slider, value, fromUser) -> {
            List<Float> sliderValues = slider.getValues();
            // The slider keeps its thumbs ordered, so index 0 is always the lower bound.
            this.values.set(0, sliderValues.get(0));
            this.values.set(1, sliderValues.get(sliderValues.size() - 1));
            updateValueView();
            if (fromUser && filterViewCallback != null) {
                filterViewCallback.invokeFiltering();
            }
        });

        updateValueView();

        this.viewReference = view;

        return view;
    }

    private void updateValueView() {
        if (this.valueView == null) return;
        this.valueView.setText(this.valueView.getContext().getString(R.string.filter_range_values,
                Math.round(this.values.get(0)), Math.round(this.values.get(1)), this.unit));
    }

    @Override
    public void clearFilter() {
        this.values.set(0, this.valueFrom);
        this.values.set(1, this.valueTo);
        if (this.rangeSlider != null) {
            this.rangeSlider.setValues(new ArrayList<>(this.values));
        }
        updateValueView();
    }

    @Override
    public void showGuide(GuideViewChain.ChainListener optionalListener) {
        GuideViewChain.newInstance(this.viewReference.getContext(),
                DataUtils.asArrayList(new GuideViewHolder[]{
                        GuideProvider.createGuideViewChainHolder(
                                this.viewReference,
                                R.string.guide_filtersheet_range_title,
                                R.string.guide_filtersheet_range_description
                        )
                }), true)
                .withChainListener(optionalListener)
                .invoke();
    }

    @Override
    public boolean isFiltering() {
        return !isIdle();
    }

    @Override
    public void saveInstance(Bundle outState) {
        outState.putFloatArray(State_RangeValues + this.getIdentifier(), new float[]{this.values.get(0), this.values.get(1)});
    }

    @Override
    public void restoreInstance(Bundle savedInstanceState) {
        float[] restored = savedInstanceState.getFloatArray(State_RangeValues + this.getIdentifier());
        if (restored == null || restored.length != 2) return;
        this.values.set(0, Math.max(this.valueFrom, Math.min(this.valueTo, restored[0])));
        this.values.set(1, Math.max(this.valueFrom, Math.min(this.valueTo, restored[1])));
        if (this.rangeSlider != null) {
            this.rangeSlider.setValues(new ArrayList<>(this.values));
        }
        updateValueView();
    }

    /**
     * @return the bounds, index 0 lower and index 1 upper
     */
    public List<Float> getValues() {
        return new ArrayList<>(this.values);
    }

    public boolean lowerBoundsIdle() {
        return this.values.get(0) <= this.valueFrom;
    }

    public boolean upperBoundsIdle() {
        return this.values.get(1) >= this.valueTo;
    }

    public boolean isIdle() {
        return lowerBoundsIdle() && upperBoundsIdle();
    }

}
