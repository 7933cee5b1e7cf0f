/*
 * Serves a fixed list of fragments as pager pages: position i maps to the i-th fragment, and the
 * page count is the list size. The raw list must hold only Fragment instances, since getItem
 * returns its elements as Fragment.
 */
package cn.com.talnobex.evcar.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderExeAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<Fragment> fragments;

    public OrderExeAdapter(FragmentManager fm,  Context context, ArrayList fragments) {
        super(fm);
        this.fragments = fragments;
        this.context = context;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
