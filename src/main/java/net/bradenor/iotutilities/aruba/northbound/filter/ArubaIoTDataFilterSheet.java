package net.bradenor.iotutilities.aruba.northbound.filter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.resources.GuideViewHolder;
import net.bradenor.iotutilities.utils.DataUtils;

/**
 * Expandable filter panel of the data views. The expand button shows and hides it. It offers a
 * free-text filter on one of the given parameters, one section per filter view, and a button that
 * clears everything; all changes go to the callback, which owns the active filters.
 */
public class ArubaIoTDataFilterSheet {

    /**
     * Implemented by the hosting data view, which forwards the calls to its FilterInterface.
     */
    public interface FilterInterfaceCallback {
        void addFilter(String parameter, String value);

        void removeFilter(String parameter, String value);

        void clearAllFilters();

        /**
         * Asks for the data to be filtered again, e.g. after a range changed, without any filter
         * being added or removed.
         */
        void invokeFiltering();
    }

    public static final String State_Expanded = "IOTUTIL2021_INSTANCESTATE_FILTERSHEET_EXPANDED";

    private final View sheetView;
    private final ArrayList<ArubaIoTDataFilterView> filterViews;
    private final ArrayList<String> filterParameters;
    private FloatingActionButton expandButton;
    private final FilterInterfaceCallback callback;

    private Spinner parameterSpinner;
    private EditText valueInput;
    private Button addButton;
    private Button clearButton;

    public ArubaIoTDataFilterSheet(Activity activity, @NonNull View sheetView, ArrayList<ArubaIoTDataFilterView> filterViews,
                                   ArrayList<String> filterParameters, @Nullable FloatingActionButton expandButton,
                                   @NonNull FilterInterfaceCallback callback) {
        this.sheetView = sheetView;
        this.filterViews = filterViews != null ? filterViews : new ArrayList<>();
        this.filterParameters = filterParameters != null ? filterParameters : new ArrayList<>();
        this.expandButton = expandButton;
        this.callback = callback;

        this.parameterSpinner = sheetView.findViewById(R.id.filtersheet_parameterspinner);
        ArrayAdapter<String> parameterAdapter = new ArrayAdapter<>(activity != null ? activity : sheetView.getContext(),
                android.R.layout.simple_spinner_item, new ArrayList<>(this.filterParameters));
        parameterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.parameterSpinner.setAdapter(parameterAdapter);

        this.valueInput = sheetView.findViewById(R.id.filtersheet_valueinput);
        this.valueInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitTextFilter();
                return true;
            }
            return false;
        });

        this.addButton = sheetView.findViewById(R.id.filtersheet_addbutton);
        this.addButton.setOnClickListener(v -> submitTextFilter());

        this.clearButton = sheetView.findViewById(R.id.filtersheet_clearbutton);
        this.clearButton.setOnClickListener(v -> {
            this.filterViews.forEach(ArubaIoTDataFilterView::clearFilter);
            this.callback.clearAllFilters();
            this.callback.invokeFiltering();
        });

        // The text filter row is pointless without parameters to choose from.
        sheetView.findViewById(R.id.filtersheet_textfilter).setVisibility(this.filterParameters.isEmpty() ? View.GONE : View.VISIBLE);

        LinearLayout viewContainer = sheetView.findViewById(R.id.filtersheet_viewcontainer);
        for (ArubaIoTDataFilterView filterView : this.filterViews) {
            viewContainer.addView(filterView.generateLayout(viewContainer, callback));
        }

        if (this.expandButton != null) {
            this.expandButton.setOnClickListener(v -> setExpanded(!isExpanded()));
        }

        setExpanded(false);
    }

    private void submitTextFilter() {
        if (this.parameterSpinner.getSelectedItem() == null) return;
        String value = this.valueInput.getText().toString().trim();
        if (value.isEmpty()) return;
        this.callback.addFilter(this.parameterSpinner.getSelectedItem().toString(), value);
        this.valueInput.setText("");
    }

    public boolean isExpanded() {
        return this.sheetView.getVisibility() == View.VISIBLE;
    }

    public void setExpanded(boolean expanded) {
        this.sheetView.setVisibility(expanded ? View.VISIBLE : View.GONE);
        if (this.expandButton != null) {
            this.expandButton.setImageResource(expanded ? R.drawable.ic_baseline_close_24 : R.drawable.ic_filter_list_black_24dp);
        }
    }

    /**
     * Called when a filter was removed outside the sheet (e.g. from the chip bar), so a chip of the
     * section with that identifier is unselected. Parameter and value may come lower-cased.
     */
    public void notifyFilterRemoved(String parameter, String value) {
        if (parameter == null || value == null) return;
        for (ArubaIoTDataFilterView filterView : this.filterViews) {
            if (filterView instanceof ArubaIoTDataTypeFilterView && filterView.getIdentifier().equalsIgnoreCase(parameter)) {
                ((ArubaIoTDataTypeFilterView) filterView).setSelected(value, false);
            }
        }
    }

    public void onDestroyView() {
        if (this.expandButton != null) {
            this.expandButton.setOnClickListener(null);
        }
        this.expandButton = null;
    }

    public void saveInstance(Bundle outState) {
        outState.putBoolean(State_Expanded, isExpanded());
        this.filterViews.forEach(filterView -> filterView.saveInstance(outState));
    }

    public void restoreInstance(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        setExpanded(savedInstanceState.getBoolean(State_Expanded, false));
        this.filterViews.forEach(filterView -> filterView.restoreInstance(savedInstanceState));
        this.callback.invokeFiltering();
    }

    /**
     * True while a section narrows the data by itself (e.g. a range that is not idle). Filters
     * passed on through the callback are counted by the callback's owner.
     */
    public boolean isFiltering() {
        return this.filterViews.stream().anyMatch(ArubaIoTDataFilterView::isFiltering);
    }

    /**
     * @return the first section of that class whose identifier matches (ignoring case), or null
     */
    public <T extends ArubaIoTDataFilterView> T tryFindFilterView(Class<T> filterClass, String identifier) {
        for (ArubaIoTDataFilterView filterView : this.filterViews) {
            if (filterClass.isInstance(filterView) && filterView.getIdentifier().equalsIgnoreCase(identifier)) {
                return filterClass.cast(filterView);
            }
        }
        return null;
    }

    public ArrayList<ArubaIoTDataFilterView> getFilterViews() {
        return this.filterViews;
    }

    /**
     * Shows the expand button first, then, with the sheet opened, each section in turn; the
     * listener is told when the last step finishes.
     */
    public void showGuide(GuideViewChain.ChainListener finishedListener) {
        View anchor = this.expandButton != null ? this.expandButton : this.sheetView;
        GuideViewChain.newInstance(anchor.getContext(),
                DataUtils.asArrayList(new GuideViewHolder[]{
                        GuideProvider.createGuideViewChainHolder(
                                anchor,
                                R.string.guide_filtersheet_sheet_title,
                                R.string.guide_filtersheet_sheet_description
                        )
                }), true)
                .withChainListener(new GuideViewChain.ChainListener() {
                    @Override
                    public void onFinish() {
                        if (ArubaIoTDataFilterSheet.this.filterViews.isEmpty()) {
                            if (finishedListener != null) finishedListener.onFinish();
                            return;
                        }
                        setExpanded(true);
                        showSectionGuide(0, finishedListener);
                    }

                    @Override
                    public void onDismiss() {
                        if (finishedListener != null) finishedListener.onDismiss();
                    }
                })
                .invoke();
    }

    private void showSectionGuide(int index, GuideViewChain.ChainListener finishedListener) {
        if (index >= this.filterViews.size()) {
            if (finishedListener != null) finishedListener.onFinish();
            return;
        }
        this.filterViews.get(index).showGuide(new GuideViewChain.ChainListener() {
            @Override
            public void onFinish() {
                showSectionGuide(index + 1, finishedListener);
            }

            @Override
            public void onDismiss() {
                if (finishedListener != null) finishedListener.onDismiss();
            }
        });
    }

}
