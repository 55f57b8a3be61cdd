/*
 * Keeps filters grouped by lowercased parameter name, shows them as closable chips in a chip group
 * found inside a horizontal scroll view, and tests data items against them. Every add, remove or
 * clear rebuilds the chips through updateInstance and then sends an Event to the change listener.
 * Closing a chip calls removeFilter for that chip's filter. A caller-supplied FilterCallback
 * decides single matches, and its default logic requires each parameter group to have at least one
 * match. Filters survive recreation as Gson JSON strings written by writeToBundle and read back by
 * onViewAttached.
 */
package net.bradenor.iotutilities.components;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.utils.DataUtils;

/**
 * A class to provide simple and general filter behavior, showing the active filters
 * as removable chips in a ChipGroup inside the given HorizontalScrollView.
 */
@SuppressWarnings("unused")
public class FilterInterface<DataType> {

    /**
     * Collects the constructor arguments. addFilter, removeFilter and clearFilter call the
     * listener without a null check, so withChangedListener must be called before build whenever
     * filters will change.
     */
    public static class Builder<DataType> {

        private final FilterInterface.FilterCallback<DataType> builderCallback;
        private final Activity builderReference;
        private final HorizontalScrollView builderChipParentView;

        private FilterInterface.OnFilterChangedListener builderChangedListener;

        public Builder(@NonNull FilterInterface.FilterCallback<DataType> callback, Activity ActivityReference,
                @NonNull HorizontalScrollView chipParent){
            this.builderCallback = callback;
            this.builderReference = ActivityReference;
            this.builderChipParentView = chipParent;
        }

        public Builder<DataType> withChangedListener(FilterInterface.OnFilterChangedListener changedListener){
            this.builderChangedListener = changedListener;
            return this;
        }

        public FilterInterface<DataType> build(){
            return new FilterInterface<>(this.builderCallback,
                    this.builderChangedListener,
                    this.builderReference,
                    this.builderChipParentView);
        }

    }

    /**
     * Looked up once by onAttachView during construction. updateInstance needs it, so no filter
     * may be added, removed or cleared after destroyInstance sets it to null.
     */
    private ChipGroup FilterChipGroup;

    /**
     * Held weakly so this object does not keep the activity alive; it only supplies the inflater
     * context for chips.
     */
    private final WeakReference<Activity> activityReference;
    private final HorizontalScrollView chipParentView;

    public static final String State_FilterInstances = "IOTUTIL2020_INSTANCESTATE_FILTERINTERFACE_FILTERINSTANCES_PRIMITIVE";

    private final OnFilterChangedListener listener;
    private final FilterCallback<DataType> callback;

    /**
     * Maps a lowercased parameter to its filters, so "Room" and "room" share one group. A key is
     * dropped when its list empties, so every stored list has at least one entry.
     * ConcurrentHashMap keeps no insertion order, so chips and groups come out in hash order.
     */
    private final Map<String, ArrayList<FilterInstance>> filterMap = new ConcurrentHashMap<>();

    public FilterInterface(FilterCallback<DataType> callback, OnFilterChangedListener listener, @NonNull Activity ActivityReference,
            @NonNull HorizontalScrollView chipParentLayout){
        this.callback = callback;
        this.listener = listener;
        chipParentView = chipParentLayout;
        activityReference = new WeakReference<>(ActivityReference);
        onAttachView();
    }

    /**
     * Skips a start filter when its value fails isValidValue, or when a current filter of any
     * parameter already has an equal value (case-sensitive). The current list is read again for
     * each item, so a value repeated inside startFilters is added once.
     */
    public void applyStartFilters(ArrayList<FilterInstance> startFilters){
        startFilters.forEach( (filter) -> {
            if(getCurrentFilters().stream().noneMatch(o -> o.value.equals(filter.value)) && FilterInstance.isValidValue(filter.value))
                addFilter(filter);
        });
    }

    /**
     * Appends without a duplicate check, so adding an equal filter twice gives two chips. The
     * stored filter keeps its case for display, while the event carries a lowercased parameter and
     * value.
     */
    public void addFilter(FilterInstance filter){
        ArrayList<FilterInstance> currentFlags;
        if(filterMap.containsKey(filter.getParameter().toLowerCase())){
            currentFlags = filterMap.get(filter.getParameter().toLowerCase());
        }else{
            currentFlags = new ArrayList<>();
        }
        currentFlags.add(filter);
        filterMap.put(filter.getParameter().toLowerCase(), currentFlags);
        updateInstance();
        // The listener hears about the change after the map and chips changed (it may re-query at once).
        listener.onFilterChanged(new OnFilterChangedListener.Event(OnFilterChangedListener.Event.EventType.FilterAdded,
                filter.getParameter().toLowerCase(), filter.getValue().toLowerCase()));
    }

    /**
     * The parameter must already be a key, because the looked-up list is used directly.
     * List.remove uses equals, which FilterInstance does not override, so only that same object is
     * removed. The chip close listeners pass the instance each chip was built from.
     */
    public void removeFilter(FilterInstance filter){
        filterMap.get(filter.getParameter().toLowerCase()).remove(filter);
        if(filterMap.get(filter.getParameter().toLowerCase()).size() == 0) filterMap.remove(filter.getParameter().toLowerCase());
        updateInstance();
        listener.onFilterChanged(new OnFilterChangedListener.Event(OnFilterChangedListener.Event.EventType.FilterRemoved,
                filter.getParameter().toLowerCase(), filter.getValue().toLowerCase()));
    }

    /**
     * Case-insensitive because keys are stored lowercased.
     */
    public boolean hasFilter(String parameterName){
        return (filterMap.containsKey(parameterName.toLowerCase()));
    }

    /**
     * Sends FilterCleared with a null parameter and value, so listeners must not read those fields
     * for this type.
     */
    public void clearFilter(){
        filterMap.clear();
        updateInstance();
        listener.onFilterChanged(new OnFilterChangedListener.Event(OnFilterChangedListener.Event.EventType.FilterCleared,
                null, null));
    }

    /**
     * Returns a new flat list, so changing it leaves the map alone; its elements are still the
     * stored instances.
     */
    public ArrayList<FilterInstance> getCurrentFilters(){
        ArrayList<FilterInstance> tmpArray = new ArrayList<>();
        filterMap.values().forEach(tmpArray::addAll);
        return tmpArray;
    }

    /**
     * Example with type:lamp, type:plug and room:kitchen: the item must match lamp or plug, and
     * also kitchen. With no filters, the default logic returns true.
     */
    public boolean query(DataType data){
        return callback.matchesFilterCollection(data, getFilterGroups());
    }

    /**
     * Only the outer list is new; each inner list is the live list in filterMap.
     */
    public ArrayList<ArrayList<FilterInstance>> getFilterGroups(){
        return new ArrayList<>(filterMap.values());
    }

    public boolean isFiltering(){
        return filterMap.size() != 0;
    }

    /**
     * Runs before any updateInstance because the chip group is found here. Passing null to
     * onViewAttached restores nothing.
     */
    private void onAttachView(){
        FilterChipGroup = chipParentView.findViewById(R.id.filtersheet_filtertop_chipgroup);
        onViewAttached(null);
    }

    /**
     * When the key is present, replaces the filters with the saved ones. Each one passes through
     * addFilter, so the listener gets one FilterAdded per filter.
     */
    public void onViewAttached(@Nullable Bundle savedInstanceState){
        if(savedInstanceState != null && savedInstanceState.containsKey(State_FilterInstances)){
            filterMap.clear();
            savedInstanceState.getStringArrayList(State_FilterInstances).forEach( (e) -> addFilter(FilterInstance.fromJson(e)));
        }
    }

    /**
     * Removes all chips and inflates one per filter. Inflate gets the group for its layout
     * parameters but does not attach, and addView then attaches the chip.
     */
    public void updateInstance(){
        FilterChipGroup.removeAllViews();
        getCurrentFilters().forEach( instance -> {
            Chip tempChip = (Chip) LayoutInflater.from(activityReference.get())
                    .inflate(R.layout.filterinterface_filterchip, FilterChipGroup,
                            false);
            tempChip.setText(instance.getDisplayString());
            tempChip.setCheckable(false);
            tempChip.setOnCloseIconClickListener(view -> removeFilter(instance));
            FilterChipGroup.addView(tempChip);
        });
    }

    /**
     * Drops the chip group and all filters without telling the listener.
     */
    public void destroyInstance(){
        FilterChipGroup = null;
        this.filterMap.clear();
    }

    public interface FilterCallback<DataType>{

        /**
         * Entry point used by query. By default it defers to matchesFilterGroups, and an
         * implementation may override it to combine groups differently.
         */
        default boolean matchesFilterCollection(DataType data, ArrayList<ArrayList<FilterInstance>> groups){
            return this.matchesFilterGroups(data, groups);
        }

        /**
         * Requires a match in every group, but only one match within a group. Returns false at the
         * first group with no match, and true for an empty group list. Each group's filters are
         * all checked, even after one matches.
         */
        default boolean matchesFilterGroups(DataType data, ArrayList<ArrayList<FilterInstance>> groups){
            for(ArrayList<FilterInstance> group : groups){
                boolean groupSatisfied = false;
                for(FilterInstance filter : group){
                    if(matchesFilterInstance(data, filter)) groupSatisfied = true;
                }
                if(!groupSatisfied) return false;
            }
            return true;
        }

        /**
         * The one method an implementation must supply: whether one filter matches one item.
         */
        boolean matchesFilterInstance(DataType data, FilterInstance filter);

    }

    public interface OnFilterChangedListener{

        /**
         * ViewUpdate is never sent by this class.
         */
        class Event{
            public enum EventType{ FilterRemoved, FilterAdded, FilterCleared, ViewUpdate }

            public Event(EventType type, String parameter, String value){
                this.type = type;
                this.parameter = parameter;
                this.value = value;
            }

            public EventType type;
            public String parameter, value;
        }

        void onFilterChanged(Event event);

    }

    public void writeToBundle(Bundle outState) {
        ArrayList<String> filterArray = new ArrayList<>();
        getCurrentFilters().forEach(instance -> filterArray.add(instance.writeToJson()));
        outState.putStringArrayList(State_FilterInstances, filterArray);
    }

    @SuppressWarnings("WeakerAccess")
    public static class FilterInstance{

        private final String param;
        private final String value;

        /**
         * Defaults to true in the two-argument constructor. It is saved in the JSON and read
         * through modeContains.
         */
        private boolean contains;

        public FilterInstance(String parameter, String filterValue){
            this.param = parameter;
            this.value = filterValue;
            this.contains = true;
        }

        public FilterInstance(String parameter, String filterValue, boolean modeContains){
            this.param = parameter;
            this.value = filterValue;
            this.contains = modeContains;
        }

        public FilterInstance(FilterInstance other){
            // copy constructor
            this.param = other.param;
            this.value = other.value;
            this.contains = other.contains;
        }

        /**
         * Gson fills fields by reflection from keys named after them (param, value, contains), so
         * renaming a field loses that value from earlier saved JSON.
         */
        public static FilterInstance fromJson(String json){
            return new Gson().fromJson(json, FilterInstance.class);
        }

        public String getParameter() {
            return param;
        }

        public String getValue() {
            return value;
        }

        public String getDisplayString(){
            return param + ": " + value;
        }

        public void useContainsMode(boolean contains){
            this.contains = contains;
        }

        public boolean modeContains(){
            return this.contains;
        }

        /**
         * Tests the lowercased stored parameter with DataUtils.containsIgnoreCase, unlike the
         * whole-string, case-insensitive equality that findInstance uses.
         */
        public static boolean containsParameter(ArrayList<FilterInstance> instances, String parameterName){
            return instances.stream().anyMatch((i) -> DataUtils.containsIgnoreCase(i.getParameter().toLowerCase(), parameterName));
        }

        /**
         * Same test as containsParameter; returns the first hit in list order, or null.
         */
        public static FilterInstance findParameter(ArrayList<FilterInstance> instances, String parameterName){
            for(FilterInstance instance : instances){
                if (DataUtils.containsIgnoreCase(instance.getParameter().toLowerCase(), parameterName)) return instance;
            }
            return null;
        }

        /**
         * Parameter and value must both be equal, ignoring case; returns the first such instance
         * or null.
         */
        public static FilterInstance findInstance(ArrayList<FilterInstance> instances, String parameterName, String value){
            for(FilterInstance instance : instances){
                if(instance.getParameter().equalsIgnoreCase(parameterName) && instance.getValue().equalsIgnoreCase(value)) return instance;
            }
            return null;
        }

        /**
         * Example: "lamp" and "desk lamp" pass, while null, "", " lamp" and "lamp " fail.
         */
        public static boolean isValidValue(String value){
            return (value != null && value.length() > 0 && !value.startsWith(" ") && !value.endsWith(" "));
        }

        public String writeToJson(){
            return new Gson().toJson(this);
        }

    }


}
