/*
 * Describes a card with a header icon and title followed by an ordered list of data views, and can
 * render it as a standalone view. The nested Builder collects data views in the order its with*
 * methods are called and hands its list to the card at build time. renderStandalone inflates the
 * card layout, fills in the header and appends each data view's rendered view in list order.
 */
package net.bradenor.iotutilities.views.cardviewadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Objects;

import net.bradenor.iotutilities.R;

public class CardViewAdapter implements CardViewAdapterListItem {
    private final int headerIconRes;
    private final String headerText;
    /**
     * Public, and returned as-is by getDataViews, so callers edit the card's live list; the copy
     * constructor is the way to get an independent list.
     */
    public ArrayList<CardViewAdapterDataView> dataViews;
    private final boolean autoHideNulls;
    private final String instanceId;

    private CardViewAdapter(@NonNull String instanceId, int headerIconRes, String headerText, ArrayList<CardViewAdapterDataView> dataViews, boolean autoHideNulls) {
        this.instanceId = instanceId;
        this.headerIconRes = headerIconRes;
        this.headerText = headerText;
        this.dataViews = dataViews;
        this.autoHideNulls = autoHideNulls;
    }

    /**
     * The id, header and flag are copied directly; both cards share the same data view objects,
     * and only the list that holds them is new.
     */
    public CardViewAdapter(CardViewAdapter instanceCopy) {
        this.instanceId = instanceCopy.instanceId;
        this.headerIconRes = instanceCopy.headerIconRes;
        this.headerText = instanceCopy.headerText;
        // The list is copied, so adding or removing data views in one instance does not affect the other.
        this.dataViews = new ArrayList<>(instanceCopy.dataViews);
        this.autoHideNulls = instanceCopy.autoHideNulls;
    }

    public View renderStandalone(Context buildContext, ViewGroup parent) {
        // Inflated against the parent so layout params apply, but not attached; the caller adds
        // the returned view.
        View itemLayout = LayoutInflater.from(buildContext).inflate(R.layout.cardviewadapter_dataviewitem, parent, false);
        ((TextView) itemLayout.findViewById(R.id.cardviewadapter_dataviewitem_headertitle)).setText(getHeaderText());
        ((ImageView) itemLayout.findViewById(R.id.cardviewadapter_dataviewitem_headericon)).setImageResource(getHeaderIconResource());
        // Each data view's render is called once on every call of this method, in list order.
        for (CardViewAdapterDataView itemDataView : dataViews) {
            ((LinearLayout) itemLayout.findViewById(R.id.cardviewadapter_dataviewitem_sublayout)).addView(itemDataView.render(buildContext));
        }
        return itemLayout;
    }

    public String getInstanceID() {
        return instanceId;
    }

    public String getHeaderText() {
        return headerText;
    }

    public int getHeaderIconResource() {
        return headerIconRes;
    }

    public ArrayList<CardViewAdapterDataView> getDataViews() {
        return dataViews;
    }

    public int getDataViewCount() {
        return dataViews.size();
    }

    @Override
    public boolean equals(Object compare) {
        if (this == compare) {
            return true;
        }

        if (compare == null || getClass() != compare.getClass()) {
            return false;
        }

        CardViewAdapter compareAdapter = (CardViewAdapter) compare;

        // The instance id is not compared, so cards with different ids but the same header, flag
        // and data views are equal; headerText must be non-null here. The data view lists are
        // compared element by element, in order, using each view's equals.
        if (!this.headerText.equals(compareAdapter.headerText)) {
            return false;
        }
        if (!Objects.equals(this.headerIconRes, compareAdapter.headerIconRes)) {
            return false;
        }
        if (!Objects.equals(this.autoHideNulls, compareAdapter.autoHideNulls)) {
            return false;
        }
        return Objects.equals(this.dataViews, compareAdapter.dataViews);
    }

    public static class Builder {
        protected long instanceId;
        private final ArrayList<CardViewAdapterDataView> builderDataViews = new ArrayList<>();
        private int builderHeaderIconRes;
        private String builderHeaderText;
        private boolean headerAutoHideNulls;

        /**
         * The card keeps the builder's own list rather than a copy, so data views added to this
         * builder after build also appear in cards already built from it. Unset values default to
         * header icon 0, null header text and autoHideNulls false.
         */
        public CardViewAdapter build(String instanceID) {
            return new CardViewAdapter(instanceID, builderHeaderIconRes, builderHeaderText, builderDataViews, headerAutoHideNulls);
        }

        public Builder withHeader(String headerText, @DrawableRes int headerIcon) {
            builderHeaderIconRes = headerIcon;
            builderHeaderText = headerText;
            return this;
        }

        public Builder withTitleView(String title, String buildID) {
            builderDataViews.add(new TitleCardViewAdapterView(buildID, title));
            return this;
        }

        public Builder withPlaceHolderView(int height, String buildID) {
            builderDataViews.add(new PlaceHolderCardViewAdapterView(buildID, height));
            return this;
        }

        public Builder withDataView(CardViewAdapterDataView dataView) {
            builderDataViews.add(dataView);
            return this;
        }

        /**
         * Appends all the given views after those already added, keeping their order.
         */
        public Builder withDataViews(ArrayList<CardViewAdapterDataView> dataView) {
            builderDataViews.addAll(dataView);
            return this;
        }

        public Builder withSimpleDataView(String hint, String data, String buildID) {
            builderDataViews.add(new SimpleCardViewAdapterView.Builder().withHint(hint).withData(data).build(buildID));
            return this;
        }

        /**
         * Unlike withSimpleDataView this needs a Context, which the copy end icon's click handler
         * passes on when it copies the data.
         */
        public Builder withAdvancedDataView(Context context, String hint, String data, String buildID) {
            builderDataViews.add(new AdvancedCardViewAdapterView.Builder(context).withHint(hint).withData(data).withCopyEndIcon().build(buildID));
            return this;
        }

        public Builder withCheckBoxDataView(String text, boolean checked, String buildID) {
            builderDataViews.add(new CheckBoxCardViewAdapterView.Builder().withHint(text).withData(checked).build(buildID));
            return this;
        }

        @SuppressWarnings("UnusedReturnValue")
        public Builder setAutoHideNulls(boolean value) {
            headerAutoHideNulls = value;
            return this;
        }
    }
}
