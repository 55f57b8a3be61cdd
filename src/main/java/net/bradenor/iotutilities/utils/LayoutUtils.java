/*
 * Static helpers for Android views: ValueAnimator-driven animations of height, width, colour,
 * scale and rotation, dp/pixel conversion, soft-keyboard control, wiring for dialogs and input
 * fields, bottom-sheet expansion, swipe-to-delete decoration, popup menus with icons, drawable
 * tinting, and conditional text display. Each animation starts as soon as its method is called.
 * The flash helpers split the given duration into two halves: a forward animation, then a reverse
 * one posted through AndroidUtils after half the duration. No state is kept between calls; each
 * method works only on the arguments it is given.
 */
package net.bradenor.iotutilities.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator;

import java.util.Arrays;
import java.util.Objects;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.resources.models.SystemEvent;

public class LayoutUtils {

	/**
	 * Makes the view visible, then steps layoutParams.height from its stored value to
	 * targetHeight, with requestLayout on every frame so the parent measures the view again. The
	 * start is the raw layout-param number, so the view needs an explicit pixel height there for a
	 * smooth run.
	 */
	public static void animateViewHeight(final  View targetView, int durationInMillis, int targetHeight) {
		targetView.setVisibility(View.VISIBLE);

		// Define initial and final values of animator
		int initialHeight = targetView.getLayoutParams().height;

		ValueAnimator valueAnimator = ValueAnimator.ofInt(initialHeight, targetHeight);
		valueAnimator.addUpdateListener(valueAnimator1 -> {
			targetView.getLayoutParams().height = (int) valueAnimator1.getAnimatedValue();
			targetView.requestLayout();
		});
		valueAnimator.setInterpolator(new DecelerateInterpolator());
		valueAnimator.setDuration(durationInMillis);
		valueAnimator.start();
	}

	/**
	 * Behaves like the three-argument version, and also runs whenFinished when the animator ends;
	 * onAnimationEnd also fires if the animation is cancelled.
	 */
	public static void animateViewHeight(final  View targetView, int durationInMillis, int targetHeight, Runnable whenFinished) {
		targetView.setVisibility(View.VISIBLE);

		// Define initial and final values of animator
		int initialHeight = targetView.getLayoutParams().height;

		ValueAnimator valueAnimator = ValueAnimator.ofInt(initialHeight, targetHeight);
		valueAnimator.addUpdateListener(valueAnimator1 -> {
			targetView.getLayoutParams().height = (int) valueAnimator1.getAnimatedValue();
			targetView.requestLayout();
		});
		valueAnimator.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				whenFinished.run();
			}
		});
		valueAnimator.setInterpolator(new DecelerateInterpolator());
		valueAnimator.setDuration(durationInMillis);
		valueAnimator.start();
	}

	/**
	 * Width counterpart of animateViewHeight. The decelerate interpolator makes most of the size
	 * change happen early in the run.
	 */
	public static void animateViewWidth(final  View targetView, int durationInMillis, int targetWidth) {
		targetView.setVisibility(View.VISIBLE);

		// Define initial and final values of animator
		int initialWidth = targetView.getLayoutParams().width;

		ValueAnimator valueAnimator = ValueAnimator.ofInt(initialWidth, targetWidth);
		valueAnimator.addUpdateListener(valueAnimator1 -> {
			targetView.getLayoutParams().width = (int) valueAnimator1.getAnimatedValue();
			targetView.requestLayout();
		});
		valueAnimator.setInterpolator(new DecelerateInterpolator());
		valueAnimator.setDuration(durationInMillis);
		valueAnimator.start();
	}

	/**
	 * whenFinished may be null here; it is checked before it runs.
	 */
	public static void animateViewWidth(final  View targetView, int durationInMillis, int targetWidth, Runnable whenFinished) {
		targetView.setVisibility(View.VISIBLE);

		// Define initial and final values of animator
		int initialWidth = targetView.getLayoutParams().width;

		ValueAnimator valueAnimator = ValueAnimator.ofInt(initialWidth, targetWidth);
		valueAnimator.addUpdateListener(valueAnimator1 -> {
			targetView.getLayoutParams().width = (int) valueAnimator1.getAnimatedValue();
			targetView.requestLayout();
		});
		valueAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				if (whenFinished != null) {
					whenFinished.run();
				}
			}
		});
		valueAnimator.setInterpolator(new DecelerateInterpolator());
		valueAnimator.setDuration(durationInMillis);
		valueAnimator.start();
	}

	/**
	 * The first animator blends the background from defaultColor to targetColor over duration/2
	 * ms, and a second animator, posted after the same delay, blends it back. With 500 ms, each
	 * half lasts 250 ms. With 501 ms, integer division still gives two 250 ms halves.
	 * setBackgroundColor replaces any drawable background with a plain colour.
	 */
	public static void flashView(View targetView, int defaultColor, int targetColor, int duration) {
		ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(),defaultColor, targetColor);
		valueAnimator.setDuration(duration / 2);
		valueAnimator.addUpdateListener(animator -> {
			targetView.setBackgroundColor((int) animator.getAnimatedValue());
		});
		valueAnimator.start();

		// reverse the animation
		AndroidUtils.postDelayedOnNullableUIThread(targetView, () -> {
			ValueAnimator valueAnimator1 = ValueAnimator.ofObject(new ArgbEvaluator(), targetColor, defaultColor);
			valueAnimator1.setDuration(duration / 2);
			valueAnimator1.addUpdateListener(animator -> {
				targetView.setBackgroundColor((int) animator.getAnimatedValue());
			});
			valueAnimator1.start();
		}, duration / 2L);
	}

	/**
	 * Each half gets duration/2 ms: the highlight runs first, and the unhighlight is posted after
	 * that delay. The size values reach the view as scaleX and scaleY, so 1f means normal size,
	 * not a text size in sp.
	 */
	public static void flashTextView(TextView targetView, int defaultColor, int targetColor, float defaultSize, float targetSize, int duration) {
		highlightTextView(targetView, defaultColor, targetColor, defaultSize, targetSize, duration / 2);

		AndroidUtils.postDelayedOnNullableUIThread(targetView, () -> {
			unhighlightTextView(targetView, defaultColor, targetColor, defaultSize, targetSize, duration / 2);
		}, duration / 2);
	}

	/**
	 * Colour and scale animators run in parallel with the same duration. Scaling only changes how
	 * the view is drawn, so its layout bounds stay the same.
	 */
	public static void highlightTextView(TextView targetView, int defaultColor, int targetColor, float defaultSize, float targetSize, int duration) {
		// Color
		ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), defaultColor, targetColor);
		valueAnimator.setDuration(duration);
		valueAnimator.addUpdateListener(animator -> {
			targetView.setTextColor((int) animator.getAnimatedValue());
		});
		valueAnimator.start();

		// Size
		ValueAnimator sizeAnimator = ValueAnimator.ofFloat(defaultSize, targetSize);
		sizeAnimator.setDuration(duration);
		sizeAnimator.addUpdateListener(animator -> {
			targetView.setScaleX((float) animator.getAnimatedValue());
			targetView.setScaleY((float) animator.getAnimatedValue());
		});
		sizeAnimator.start();
	}

	/**
	 * Mirror of highlightTextView. Colour goes from highlightColor back to defaultColor, and scale
	 * goes from targetSize back to defaultSize, so passing the same values as the highlight call
	 * restores the starting look.
	 */
	public static void unhighlightTextView(TextView targetView, int defaultColor, int highlightColor, float defaultSize, float targetSize, int duration) {
		// Color
		ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), highlightColor, defaultColor);
		valueAnimator.setDuration(duration);
		valueAnimator.addUpdateListener(animator -> {
			targetView.setTextColor((int) animator.getAnimatedValue());
		});
		valueAnimator.start();

		// Size
		ValueAnimator sizeAnimator = ValueAnimator.ofFloat(targetSize, defaultSize);
		sizeAnimator.setDuration(duration);
		sizeAnimator.addUpdateListener(animator -> {
			targetView.setScaleX((float) animator.getAnimatedValue());
			targetView.setScaleY((float) animator.getAnimatedValue());
		});
		sizeAnimator.start();
	}

	// Animations
	public static void shakeView(View targetView, long duration, int stepsCount, float maxAngle) {
		// The animated angle runs from 0 to stepsCount full sine periods of 2π each, and the
		// rotation is maxAngle times its sine. The view swings stepsCount times between +maxAngle
		// and -maxAngle and ends near 0 degrees. For example, 3 steps at 10 gives an angle of 0 to
		// 6π, with peaks of ±10 degrees three times.
		ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, stepsCount * 2 * Double.valueOf(Math.PI).floatValue());
		valueAnimator.setDuration(duration);
		valueAnimator.addUpdateListener(animator -> {
			targetView.setRotation(maxAngle * Double.valueOf(Math.sin((float) animator.getAnimatedValue())).floatValue());
		});
		valueAnimator.start();
	}

	//// Layout
	/// Dimensions
	public static int convertToPixels(Context context, int DpSize) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// applyDimension multiplies dp by the display density, and the cast truncates: 10 dp at
		// density 2.625 gives 26.25, which becomes 26 px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DpSize, metrics);
	}

	public static int convertFromPixels(Context context, int pixels) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// Divides by the display density, so the pixel value is converted to dp.
		return (int) (pixels / metrics.density);
	}

	/// Keyboard
	public static TextView.OnEditorActionListener getAutoSaveDialogListener(AlertDialog targetSaveDialog, int actionId) {
		// When the action id matches and the positive button is enabled, the returned listener
		// clicks that button and returns true to consume the action. Otherwise it returns false so
		// the default editor handling runs. getButton is only non-null once the dialog has been
		// shown.
		return (textView, id, keyEvent) -> {
			if (id == actionId && targetSaveDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled()) {
				targetSaveDialog.getButton(AlertDialog.BUTTON_POSITIVE).callOnClick();
				return true;
			}
			return false;
		};
	}

	public static void attachClearEndIconListener(TextInputLayout targetInputLayout) {
		// Replaces any existing end-icon mode with a non-checkable custom icon whose click empties
		// the field. The null check covers a layout that holds no EditText.
		targetInputLayout.setEndIconCheckable(false);
		targetInputLayout.setEndIconActivated(true);
		targetInputLayout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
		targetInputLayout.setEndIconDrawable(R.drawable.ic_certificate_status_expired_24dp);
		targetInputLayout.setEndIconOnClickListener(view -> {
			if (targetInputLayout.getEditText() != null) {
				targetInputLayout.getEditText().setText("");
			}
		});
	}

	public static void hideKeyboard(Activity targetActivity) {
		try {
			InputMethodManager inputManager = (InputMethodManager) targetActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Find the currently focused view, so we can grab the correct window token from it.
			View view = targetActivity.getCurrentFocus();
			// If no view currently has focus, create a new one, just so we can grab a window token from it
			if (view == null) {
				view = new View(targetActivity);
			}
			// Flag 0 requests no special hide behaviour. Any exception in this block is logged and
			// not passed to the caller.
			inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		} catch (Exception exception) {
			IoTUtilitiesApplication.getInstance().getLogger().error("Failed to hide keyboard: " + exception.getMessage(), SystemEvent.MessageType.Default);
		}
	}

	public static void showKeyboard(Activity targetActivity, View inputElement) {
		try {
			InputMethodManager inputManager = (InputMethodManager) targetActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// SHOW_IMPLICIT makes this an implicit show request. As in hideKeyboard, failures are
			// only logged.
			inputManager.showSoftInput(inputElement, InputMethodManager.SHOW_IMPLICIT);
		} catch (Exception exception) {
			IoTUtilitiesApplication.getInstance().getLogger().error("Failed to show keyboard: " + exception.getMessage(), SystemEvent.MessageType.Default);
		}
	}

	// Bottom sheet
	public static ViewTreeObserver.OnGlobalLayoutListener getBottomSheetLandscapeExpandListener(Dialog bottomSheetDialog) {
		// The listener runs on every global layout pass it is registered for. Each time, it finds
		// the dialog's design_bottom_sheet container, forces the sheet expanded and sets the peek
		// height to 0, so the sheet has no partly open state. It never removes itself.
		return () -> {
			BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetDialog.findViewById(R.id.design_bottom_sheet));
			behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
			behavior.setPeekHeight(0);
		};
	}

	// Swipe
	public static RecyclerViewSwipeDecorator getDeleteSwipeDecorator(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
		// Builds a decorator for a single draw pass from the values the swipe callback gives. Both
		// swipe directions get the same delete label and colours, so either direction shows
		// delete. Colours come from the RecyclerView's context so they resolve against its theme.
		return new RecyclerViewSwipeDecorator
				.Builder(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
				.addBackgroundColor(ContextCompat.getColor(recyclerView.getContext(), R.color.colorCritical))
				.addActionIcon(R.drawable.ic_baseline_delete_forever_24)
				.setActionIconTint(ContextCompat.getColor(recyclerView.getContext(), R.color.colorPrimaryContrast))
				.addSwipeLeftLabel(recyclerView.getContext().getString(R.string.dialoginterface_action_delete))
				.setSwipeLeftLabelColor(ContextCompat.getColor(recyclerView.getContext(), R.color.colorPrimaryContrast))
				.addSwipeRightLabel(recyclerView.getContext().getString(R.string.dialoginterface_action_delete))
				.setSwipeRightLabelColor(ContextCompat.getColor(recyclerView.getContext(), R.color.colorPrimaryContrast))
				.create();
	}

	public static void showMenuWithForcedIcons(Context context, Menu menu, View anchorView) {
		// The cast requires the Menu to be a MenuBuilder. setForceShowIcon makes the popup show
		// item icons.
		MenuPopupHelper popupHelper = new MenuPopupHelper(context, (MenuBuilder) menu, anchorView);
		popupHelper.setForceShowIcon(true);
		popupHelper.show();
	}

	public static void setCompoundDrawablesTint(TextView targetTextView, int tintColor) {
		// getCompoundDrawables returns four slots: left, top, right and bottom. SRC_ATOP keeps
		// each drawable's own alpha shape and paints tintColor over it.
		for (Drawable drawable : targetTextView.getCompoundDrawables()) {
			// Only apply if there is a drawable at the current position
			if (drawable != null) {
				drawable.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP));
			}
		}
	}

	public static void setTextWithVisibility(TextView targetTextView, int messageResourceId, Object... formatArgs) {
		// Hides the view when any format argument is null, so text such as "null" is never shown.
		// With no arguments the stream is empty, anyMatch is false, and the plain string is shown.
		// VISIBLE is set every time to undo an earlier GONE.
		if (Arrays.stream(formatArgs).anyMatch(Objects::isNull)) {
			// Any argument is null -> Hide

			targetTextView.setVisibility(View.GONE);
			return;
		}

		targetTextView.setVisibility(View.VISIBLE);
		targetTextView.setText(targetTextView.getContext().getString(messageResourceId, formatArgs));
	}
}
