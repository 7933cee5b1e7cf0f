/*
 * Feeds a fixed list of fragments to a ViewPager and gives every page an empty title. The given
 * list is copied into the adapter's own, so later changes to the caller's list do not change the
 * page count.
 */
package cn.com.talnobex.evcar.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CarOptAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public CarOptAdapter(FragmentManager supportFragmentManager, List<Fragment> lists) {
        super(supportFragmentManager);
        fragments = new ArrayList<>();
        fragments.clear();
        // An empty list leaves zero pages, and a null list throws at the size call.
        if (lists.size() > 0) {
            fragments.addAll(lists);
        }

    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }
}
