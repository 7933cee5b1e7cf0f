/*
 * Supplies a ViewPager with one DepositListFragment per area, titled with that area's name. All
 * fragments are created in the constructor, so page count and order follow the areas list as it
 * was at that moment.
 */
package cn.com.talnobex.evcar.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.com.talnobex.evcar.network.response.entity.OrgAreaInfo;
import cn.com.talnobex.evcar.ui.personal.DepositListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Explain: ViewPager适配器
 */
public class DepositRecordAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private ArrayList<OrgAreaInfo> areas;

    public DepositRecordAdapter(FragmentManager fm, ArrayList<OrgAreaInfo> areas) {
        super(fm); //父类构造器需要此参数
        this.areas = areas;
        // A null areas list throws NullPointerException here; an empty one gives a pager with no
        // pages.
        int size = areas.size();
        for (int i = 0; i< size; i++){
            fragments.add(new DepositListFragment(areas.get(i)));
        }
    }

    @Override
    public Fragment getItem(int position) { //返回第position位置的Fragment
        return fragments.get(position);
    }

    @Override
    public int getCount() { //返回Fragment个数
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return areas.get(position).getAreaName();
    }
}
