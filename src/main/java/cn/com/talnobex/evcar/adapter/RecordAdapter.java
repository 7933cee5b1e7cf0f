package cn.com.talnobex.evcar.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages and titles come from two parallel lists. titleIds needs an entry, a string resource id,
 * for every fragment.
 */
public class RecordAdapter extends FragmentPagerAdapter {
    private List<Integer> titleIds;
    private List<Fragment> fragments;
    private Context context;

    /**
     * The raw List is stored as a List of Fragment. Any element that is not a Fragment fails
     * when getItem returns it.
     */
    public RecordAdapter(FragmentManager fm,Context context, List<Integer> titleIds,List fragments)
    {
        super(fm);
        this.titleIds=titleIds;
        this.fragments = fragments;
        this.context = context;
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
        return context.getString(titleIds.get(position));
    }
}
