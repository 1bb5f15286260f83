/*
 * Supplies a ViewPager with fragments built from a FragmentPagerItems list, using
 * FragmentStatePagerAdapter so that off-screen fragments can be destroyed and their state saved.
 * The pager calls getItem to create a fragment, and instantiateItem records each live fragment in
 * a weak-reference map keyed by position. destroyItem removes that entry, so getPage returns the
 * fragment currently at a position, or null.
 */
package cn.com.gardetix.modules.search.adapter;

import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.lang.ref.WeakReference;

public class MyFragmentPagerItemAdapter extends FragmentStatePagerAdapter {
    private final FragmentPagerItems pages;
    /**
     * Maps position to fragment through weak references, so the map never keeps a destroyed
     * fragment alive.
     */
    private final SparseArrayCompat<WeakReference<Fragment>> holder;

    public MyFragmentPagerItemAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm);
        this.pages = pages;
        this.holder = new SparseArrayCompat<>(pages.size());
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(final int position) {
        // Builds a new fragment each time the base adapter asks for one; the fragment is not
        // cached here.
        return getPagerItem(position).instantiate(pages.getContext(), position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base adapter may return a fragment it already holds instead of calling getItem, so
        // recording the result here covers both the new and the reused case.
        Object item = super.instantiateItem(container, position);
        if (item instanceof Fragment) {
            holder.put(position, new WeakReference<>((Fragment) item));
        }
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is removed before super so that getPage stops returning a fragment that is
        // being torn down.
        holder.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getPagerItem(position).getTitle();
    }

    @Override
    public float getPageWidth(int position) {
        return super.getPageWidth(position);
    }

    public Fragment getPage(int position) {
        final WeakReference<Fragment> weakRefItem = holder.get(position);
        // Null when the position was never shown, has been destroyed, or its fragment was
        // garbage-collected.
        return (weakRefItem != null) ? weakRefItem.get() : null;
    }

    protected FragmentPagerItem getPagerItem(int position) {
        return pages.get(position);
    }


    @Override
    public int getItemPosition(Object object) {
        // Every page is treated as changed, so notifyDataSetChanged rebuilds all pages
        return POSITION_NONE;
    }
}
