/*
 * Card-like container whose rounded, stroked background is a CutoutDrawable with a gap in the top
 * stroke where a text label sits. Styling comes from a fixed card style, and the label text, label
 * padding and ripple flag come from the view's own XML attributes. The constructor inflates the
 * layout, reads attributes and then builds the background. After that, XML children are redirected
 * into the inner content area. A layout listener on the label keeps the cutout sized to the label
 * whenever the label moves or resizes.
 */
package net.bradenor.iotutilities.views.compound;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

import net.bradenor.iotutilities.R;

public class LabeledCardView extends ConstraintLayout {
    private static final float DEFAULT_LABEL_PADDING = 10f;
    /**
     * Replaced by the label attribute when attrs are given.
     */
    private String currentLabel = "label";
    private boolean showRipple;
    /**
     * Extra gap on each side of the label inside the cutout; the 10-unit default applies only when
     * attrs are given.
     */
    private float labelPaddingLeft, labelPaddingRight;

    private TextView labelView;
    private RelativeLayout contentView;

    private float elevation, strokeWidth, cardCornerRadius;
    private int strokeColor, backgroundColor;
    private boolean clickable;

    public LabeledCardView(Context context) {
        this(context, null);
    }

    /**
     * Order matters: createView finds labelView and contentView, obtainAttributes fills the style
     * fields, and initializeView uses both.
     */
    public LabeledCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        createView(context);
        obtainAttributes(context, attrs);
        initializeView();
    }

    protected void createView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.compound_cutoutcardview, this, true);
        labelView = findViewById(R.id.cutoutcardview_label);
        contentView = findViewById(R.id.cutoutcardview_content);
    }

    protected void obtainAttributes(Context context, AttributeSet attrs) {
        // Values come from the fixed CardViewStyle, not from the XML attrs; the getters below use
        // positions in this array, so index 3 means android clickable.
        TypedArray typedArray = context.obtainStyledAttributes(R.style.CardViewStyle, new int[] {
                R.attr.elevation,
                R.attr.strokeColor,
                R.attr.strokeWidth,
                android.R.attr.clickable,
                R.attr.cardCornerRadius });
        elevation = typedArray.getDimension(0, 0);
        strokeColor = typedArray.getColor(1, Color.BLACK);
        strokeWidth  = typedArray.getDimension(2, 4f);
        clickable  = typedArray.getBoolean(3, true);
        cardCornerRadius  = typedArray.getDimension(4, 16f);
        typedArray.recycle();

        // LabeledCardView styleable indices as used here: 0 label, 1 left padding, 2 right
        // padding, 3 ripple.
        if(attrs != null) {
            TypedArray innerTypedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.LabeledCardView, 0, 0);

            currentLabel  = innerTypedArray.getString(0);
            showRipple = innerTypedArray.getBoolean(3, false);
            labelPaddingLeft = innerTypedArray.getDimension(1, DEFAULT_LABEL_PADDING);
            labelPaddingRight = innerTypedArray.getDimension(2, DEFAULT_LABEL_PADDING);

            innerTypedArray.recycle();
        }

        backgroundColor = ContextCompat.getColor(context, R.color.alternativeCardBackground);
    }

    protected void initializeView() {
        ViewCompat.setElevation(this, elevation);
        setClickable(clickable);

        ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setAllCorners(new RoundedCornerTreatment())
                .setAllCornerSizes(cardCornerRadius)
                .build();

        // contentView's foreground from the layout is removed unless ripple is requested.
        if(!showRipple)
            contentView.setForeground(null);

        CutoutDrawable contentCutoutDrawable = new CutoutDrawable(shapeAppearanceModel);
        contentCutoutDrawable.setStroke(strokeWidth, strokeColor);
        contentCutoutDrawable.setFillColor(ColorStateList.valueOf(backgroundColor));
        contentView.setBackground(contentCutoutDrawable);

        labelView.setText(currentLabel);
        // Converts the label's bounds into contentView's coordinates and widens them by the
        // padding; the cutout is strokeWidth tall at the top edge. Example: label left 40, right
        // 100, padding 10, contentView left 16 gives a cutout from 14 to 94.
        labelView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                contentCutoutDrawable.setCutout(
                        left - labelPaddingLeft - contentView.getLeft(),
                        0,
                        right + labelPaddingRight - contentView.getLeft(),
                        strokeWidth);
        });
    }

    /**
     * During createView's inflation contentView is still null, so the card's own layout children
     * go to the superclass. Children added afterwards, including those declared inside this view
     * in XML, land in contentView.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if(contentView != null) {
            contentView.addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public String getLabel() {
        return currentLabel;
    }

    /**
     * New text changes the label's width; the requested layout re-runs the label's layout
     * listener, which resizes the cutout.
     */
    public void setLabel(String newLabel) {
        currentLabel = newLabel;
        labelView.setText(newLabel);
        invalidate();
        requestLayout();
    }
}
