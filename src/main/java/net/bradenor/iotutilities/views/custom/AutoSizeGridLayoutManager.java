/*
 * Grid layout manager that can derive its column count from the screen width instead of taking it
 * directly. The float constructor computes the count with calculateColumnCount and hands it to the
 * int constructor; the other constructors forward to GridLayoutManager unchanged.
 */
package net.bradenor.iotutilities.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.GridLayoutManager;

public class AutoSizeGridLayoutManager extends GridLayoutManager {

    public AutoSizeGridLayoutManager(Context context, float columnWidthDp) {
        this(context, calculateColumnCount(context, columnWidthDp));
    }

    public AutoSizeGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public AutoSizeGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public AutoSizeGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    // Screen width in dp divided by the column width, rounded to the nearest whole column
    public static int calculateColumnCount(Context context, float columnWidthDp) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds to the nearest column. A 1080 px screen at density
        // 2.75 is about 392.7 dp, and with 120 dp columns that gives 392.7 / 120 + 0.5 = 3.77, so
        // 3 columns.
        return (int) ((dm.widthPixels / dm.density) / columnWidthDp + 0.5);
    }
}
