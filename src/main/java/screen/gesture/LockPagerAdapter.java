/*
 * Three-page swipe adapter for SwipeLockMode. Blank pages sit on either side of the background in
 * the middle, and reaching either side page unlocks the Locker. The adapter is also the pager's
 * page-change listener, so the unlock check runs on every scroll callback.
 */
package screen.gesture;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

final class LockPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    final SwipeLockMode owner;
    /**
     * Built once in the constructor; instantiateItem adds the same View instances again each time.
     */
    private View[] pages = new View[3];

    public LockPagerAdapter(SwipeLockMode owner, View background) {
        this.owner = owner;

        pages[0] = new View(owner.locker.mContext);
        pages[1] = background;
        pages[2] = new View(owner.locker.mContext);
    }

    @Override
    public final Object instantiateItem(View view, int position) {
        final View page = pages[position];
        ((ViewPager) view).addView(page, 0);
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return pages.length;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the leftmost visible page. A position of 0 with no offset means the left
        // blank page fills the screen, and a position of 2 means the right blank page is showing;
        // either one unlocks. For example, dragging right from the middle page reports position 0
        // with an offset that falls toward 0.
        if ((position == 0 && positionOffset <= 0) || position == 2) {
            owner.locker.unlock();
        }
    }

    @Override
    public final void onPageSelected(int position) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

}
