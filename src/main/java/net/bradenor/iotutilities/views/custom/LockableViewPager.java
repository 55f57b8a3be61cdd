/*
 * ViewPager that can limit paging to one horizontal direction or turn it off, and remembers the
 * page shown before the last setCurrentItem call. Touch handling and interception both pass
 * through IsSwipeAllowed first. canScrollHorizontally reports false whenever swiping is None.
 */
package net.bradenor.iotutilities.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class LockableViewPager extends ViewPager {

    private int lastItem = 0;
    float LastXTouch;
    public enum SwipeDirection {All, Left, Right, None}
    public SwipeDirection AllowedSwipeDirection = SwipeDirection.All;

    public LockableViewPager(Context context) {
        super(context);
    }

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        // Only this one-argument overload records lastItem. Swipes and the two-argument
        // setCurrentItem leave it unchanged.
        lastItem = getCurrentItem();
        super.setCurrentItem(item);
    }

    public int getLastItem() {
        return lastItem;
    }

    public int getItemDifference() {
        // Moving from page 1 to page 3 gives 2, and a negative result means a move to a lower
        // index.
        return getCurrentItem() - lastItem;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return IsSwipeAllowed(ev) && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return IsSwipeAllowed(ev) && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return AllowedSwipeDirection != SwipeDirection.None && super.canScrollHorizontally(direction);
    }

    public boolean IsSwipeAllowed(MotionEvent event) {
        if (AllowedSwipeDirection == SwipeDirection.All) {
            return true;
        }
        if (AllowedSwipeDirection == SwipeDirection.None) {
            return false;
        }

        // A down event only records the starting X. Each move is then measured from that start, so
        // with Left allowed a finger going from 300 to 250 gives -50 and is accepted, while 300 to
        // 320 is rejected. Up and other actions pass.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            LastXTouch = event.getX();
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float currentX = event.getX();
            float direction = currentX - LastXTouch;
            if (direction > 0) {
                return AllowedSwipeDirection == SwipeDirection.Right;
            }
            else if (direction < 0) {
                return AllowedSwipeDirection == SwipeDirection.Left;
            }
            // No horizontal movement
            return false;
        }
        return true;
    }

    public void setAllowedSwipeDirection(SwipeDirection direction) {
        AllowedSwipeDirection = direction;
    }
}
