/*
 * Creates one PayDepositFragment for each OrgAreaInfo when the adapter is built and serves them to
 * a fragment pager. Page i always pairs fragments[i] with areas[i]: the fragment comes from the
 * first list and the title from that area's name.
 */
package cn.com.talnobex.evcar.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.com.talnobex.evcar.network.response.entity.OrgAreaInfo;
import cn.com.talnobex.evcar.ui.personal.PayDepositFragment;

import java.util.ArrayList;
import java.util.List;

public class PayDepositAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private ArrayList<OrgAreaInfo> areas;

    public PayDepositAdapter(FragmentManager fm, ArrayList<OrgAreaInfo> areas)
    {
        super(fm);
        this.areas=areas;
        // The fragment list is filled in the same order as areas, so an empty list gives a pager
        // with zero pages.
        int size=areas.size();
        for (int i=0; i<size;i++){
            fragments.add(new PayDepositFragment(areas.get(i)));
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
        return areas.get(position).getAreaName();
    }
}
