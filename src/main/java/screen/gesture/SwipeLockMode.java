/*
 * Swipe-to-unlock mode: it adds a ViewPager with the background as the middle of three pages, and
 * LockPagerAdapter unlocks the Locker when a side page is reached. Disabling input installs a
 * touch listener that consumes every touch; enabling input removes it and snaps back to the middle
 * page.
 */
package screen.gesture;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

final class SwipeLockMode extends LockMode implements View.OnTouchListener {

    private ViewPager pager;

    SwipeLockMode(Locker locker, ViewGroup lockerPanel, View background) {
        super(locker);

        pager = new ViewPager(locker.mContext);

        final LockPagerAdapter adapter = new LockPagerAdapter(this, background);
        pager.setAdapter(adapter);
        pager.setCurrentItem(1, false);
        pager.setOnPageChangeListener(adapter);

        lockerPanel.addView(pager);
    }

    @Override
    final void setInputEnabled(boolean enabled) {
        if (enabled) {
            pager.setOnTouchListener(null);
            // Returns to the middle page without animation, so the pager is not left partway
            // toward a side page.
            pager.setCurrentItem(1, false);

        } else {
            pager.setOnTouchListener(this);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }

}
