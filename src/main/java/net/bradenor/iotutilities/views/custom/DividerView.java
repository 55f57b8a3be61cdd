/*
 * View that acts as a thin divider line whose direction and thickness come from XML attributes.
 * Constructors that receive attributes store both values in fields through applyStyling.
 * onAttachedToWindow then rewrites the layout params: a vertical divider becomes that many pixels
 * wide and fills the parent's height, and a horizontal one does the reverse. The context-only
 * constructor stores no orientation, so that view keeps whatever layout params it is given.
 */
package net.bradenor.iotutilities.views.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import net.bradenor.iotutilities.R;

public class DividerView extends View {

    public enum DividerOrientation { Vertical, Horizontal }

    public DividerView(Context context) {
        super(context);
    }

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyling(context, attrs);
    }

    public DividerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyling(context, attrs);
    }

    public DividerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyStyling(context, attrs);
    }

    private void applyStyling(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.DividerView, 0, 0);

        // The integer at index 0 is used as an enum ordinal, so 0 (also the default) is Vertical
        // and 1 is Horizontal.
        DividerOrientation orientation = DividerOrientation.values()[typedArray.getInteger(0, 0)];
        // getDimension returns pixels, and the default is a raw 2. The later int cast truncates,
        // so a 1.5 px value becomes 1.
        float boldness = typedArray.getDimension(1, 2);

        // Layout params do not exist yet while the constructor runs (the parent sets them after
        // inflation), so they are applied once the view is attached.
        this.styledOrientation = orientation;
        this.styledBoldness = boldness;

        typedArray.recycle();
    }

    private DividerOrientation styledOrientation;
    private float styledBoldness;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewGroup.LayoutParams params = getLayoutParams();
        if (styledOrientation == null || params == null) return;
        params.width = styledOrientation.equals(DividerOrientation.Vertical) ? (int)styledBoldness : ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = styledOrientation.equals(DividerOrientation.Vertical) ? ViewGroup.LayoutParams.MATCH_PARENT : (int)styledBoldness;
        setLayoutParams(params);
    }
}
