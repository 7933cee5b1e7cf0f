/*
 * Declares members-injection entry points for the home, map, search, car-selection and
 * order-execution screens, in a Dagger component that depends on AppComponent. Each method fills
 * the given object's injectable fields and returns that same object, so the instance must already
 * exist before it is passed in.
 */
package cn.com.talnobex.evcar.component;

import dagger.Component;

import cn.com.talnobex.evcar.ui.HomeActivity;
import cn.com.talnobex.evcar.ui.HomeMapActivity;
import cn.com.talnobex.evcar.ui.MapActivity;
import cn.com.talnobex.evcar.ui.ServiceTypeFragment;
import cn.com.talnobex.evcar.ui.WelcomeActivity;
import cn.com.talnobex.evcar.ui.station.CarOptActivity;
import cn.com.talnobex.evcar.ui.station.CarOptFragment;
import cn.com.talnobex.evcar.ui.station.CarOrderFragment;
import cn.com.talnobex.evcar.ui.station.CarSelActivity;
import cn.com.talnobex.evcar.ui.station.DriveRouteActivity;
import cn.com.talnobex.evcar.ui.station.MapDisplayActivity;
import cn.com.talnobex.evcar.ui.station.OrderExeFragment;
import cn.com.talnobex.evcar.ui.station.OrderExeListActivity;
import cn.com.talnobex.evcar.ui.station.SearchActivity;
import cn.com.talnobex.evcar.ui.station.SearchMapActivity;
import cn.com.talnobex.evcar.ui.station.StationMapActivity;

/**
 * Because AppComponent is listed as a dependency, an AppComponent instance must be passed to the
 * generated builder, and no modules are declared here.
 */
@Component(
        dependencies = AppComponent.class
)
public interface MapComponent {
    /**
     * The methods are overloads of one name, chosen by the argument's static type.
     */
    HomeActivity inject(HomeActivity homeActivity);
    HomeMapActivity inject(HomeMapActivity homeMapActivity);
    MapActivity inject(MapActivity mapActivity);
    ServiceTypeFragment inject(ServiceTypeFragment serviceTypeFragment);
    WelcomeActivity inject(WelcomeActivity welcomeActivity);
    CarOptActivity inject(CarOptActivity carOptActivity);
    CarOptFragment inject(CarOptFragment carOptFragment);
    CarOrderFragment inject(CarOrderFragment carOrderFragment);
    CarSelActivity inject(CarSelActivity carSelActivity);
    DriveRouteActivity inject(DriveRouteActivity driveRouteActivity);
    MapDisplayActivity inject(MapDisplayActivity mapDisplayActivity);

    OrderExeFragment inject(OrderExeFragment orderExeFragment);
    OrderExeListActivity inject(OrderExeListActivity orderExeListActivity);
    SearchActivity inject(SearchActivity searchActivity);
    SearchMapActivity inject(SearchMapActivity searchMapActivity);

    StationMapActivity inject(StationMapActivity searchMapActivity);
}
