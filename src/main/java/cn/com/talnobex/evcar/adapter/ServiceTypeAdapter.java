/*
 * Feeds a ViewPager one ServiceTypeFragment per vehicle type, titled with its service type name.
 * setVehicleTypes replaces both lists and raises baseId, so the new fragments get fresh item ids.
 * getItemPosition reports dropped fragments as POSITION_NONE, so the pager removes them.
 */
package cn.com.talnobex.evcar.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.com.talnobex.evcar.network.response.entity.VehicleTypeInfo;
import cn.com.talnobex.evcar.ui.ServiceTypeFragment;

import java.util.ArrayList;
import java.util.List;

public class ServiceTypeAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private ArrayList<VehicleTypeInfo> vehicleTypes = new ArrayList<>();
    private long baseId = 0;

    public ServiceTypeAdapter(FragmentManager fm) {
        super(fm);
    }


    public void setVehicleTypes(ArrayList<VehicleTypeInfo> vehicleTypes) {
        this.vehicleTypes.clear();
        this.vehicleTypes.addAll(vehicleTypes);
        int menuSize = this.vehicleTypes.size();
        // FragmentPagerAdapter finds existing fragments by a tag built from getItemId, and
        // shifting by the old count keeps the ids unique. Example: three old fragments have ids 0
        // to 2; after two new types arrive, baseId becomes 3 and the new ids are 3 and 4.
        baseId += fragments.size();
        fragments.clear();
        for (int i = 0; i < menuSize; i++) {
            fragments.add(new ServiceTypeFragment(this.vehicleTypes.get(i)));
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return baseId + position;
    }

    @Override
    public int getItemPosition(Object object) {
        int index = fragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return vehicleTypes.get(position).getServiceTypeName();
    }
}
