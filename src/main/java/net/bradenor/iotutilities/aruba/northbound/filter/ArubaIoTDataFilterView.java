package net.bradenor.iotutilities.aruba.northbound.filter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import net.bradenor.iotutilities.resources.GuideViewChain;

/**
 * One section of the filter sheet. The identifier is the filter parameter the section reports to
 * the sheet's callback (and the key it is found by), the name is the title shown above it.
 */
public abstract class ArubaIoTDataFilterView {

    private final String identifier;
    private final String name;

    /**
     * Set by generateLayout; null until the sheet has built the section.
     */
    protected View viewReference;

    public ArubaIoTDataFilterView(@NonNull String identifier, @NonNull String name) {
        this.identifier = identifier;
        this.name = name;
    }

    public String getIdentifier() {
        return this.identifier;
    }

    public String getName() {
        return this.name;
    }

    public View getViewReference() {
        return this.viewReference;
    }

    public abstract View generateLayout(ViewGroup parentView, ArubaIoTDataFilterSheet.FilterInterfaceCallback filterViewCallback);

    public abstract void clearFilter();

    public abstract void showGuide(GuideViewChain.ChainListener optionalListener);

    /**
     * True while this section narrows the data on its own, beside the filters it passes to the
     * callback. Sections that only add filters through the callback never filter on their own.
     */
    public boolean isFiltering() {
        return false;
    }

    public void saveInstance(Bundle outState) {
    }

    public void restoreInstance(Bundle savedInstanceState) {
    }

}
