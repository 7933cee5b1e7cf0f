/*
 * Assembles the screen-level object graph on top of an AppComponent and fills the presenter fields
 * of activities and fragments. The builder takes the AppComponent, and the constructor then calls
 * initialize. initialize wraps the AppComponent's repository in RepositoryProvider, builds a
 * presenter provider for each presenter type over that shared repository provider, and builds a
 * members injector for each screen type over the matching presenter provider. Each inject method
 * hands its screen to the stored injector and returns the same instance. The only things screens
 * share here are the repository provider and, for the two search screens, one presenter provider.
 */
package cn.com.talnobex.evcar.component;

import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.presenter.AccountPresenter;
import cn.com.talnobex.evcar.presenter.AccountPresenterFactory2;
import cn.com.talnobex.evcar.presenter.ChargePresenter;
import cn.com.talnobex.evcar.presenter.ChargePresenterFactory;
import cn.com.talnobex.evcar.presenter.ChargeRecordPresenter2;
import cn.com.talnobex.evcar.presenter.ChargeRecordPresenterFactory2;
import cn.com.talnobex.evcar.presenter.MainPresenter;
import cn.com.talnobex.evcar.presenter.OrderDetailPresenter;
import cn.com.talnobex.evcar.presenter.OrderDetailPresenterFactory;
import cn.com.talnobex.evcar.presenter.PresenterFactory;
import cn.com.talnobex.evcar.presenter.ReOrderPresenter;
import cn.com.talnobex.evcar.presenter.ReOrderPresenterFactory;
import cn.com.talnobex.evcar.presenter.ServiceOrderListPresenter2;
import cn.com.talnobex.evcar.presenter.ServiceOrderListPresenterFactory2;
import cn.com.talnobex.evcar.presenter.ServiceOrderPresenter;
import cn.com.talnobex.evcar.presenter.ServiceOrderPresenter2;
import cn.com.talnobex.evcar.presenter.ServiceOrderPresenter4;
import cn.com.talnobex.evcar.presenter.ServiceOrderPresenterFactory;
import cn.com.talnobex.evcar.presenter.ServiceOrderPresenterFactory2;
import cn.com.talnobex.evcar.presenter.ServiceOrderPresenterFactory4;
import cn.com.talnobex.evcar.presenter.ServiceStartPresenter;
import cn.com.talnobex.evcar.presenter.ServiceStartPresenterFactory;
import cn.com.talnobex.evcar.presenter.StationListPresenter;
import cn.com.talnobex.evcar.presenter.StationListPresenter2;
import cn.com.talnobex.evcar.presenter.StationListPresenterFactory;
import cn.com.talnobex.evcar.presenter.StationListPresenterFactory2;
import cn.com.talnobex.evcar.presenter.VehicleControlPresenter;
import cn.com.talnobex.evcar.presenter.VehicleControlPresenterFactory;
import cn.com.talnobex.evcar.presenter.VehicleInfoPresenter;
import cn.com.talnobex.evcar.presenter.VehicleInfoPresenterFactory;
import cn.com.talnobex.evcar.ui.HomeActivity;
import cn.com.talnobex.evcar.ui.HomeActivity_MembersInjector;
import cn.com.talnobex.evcar.ui.HomeMapActivity;
import cn.com.talnobex.evcar.ui.HomeMapActivity_MembersInjector;
import cn.com.talnobex.evcar.ui.MapActivity;
import cn.com.talnobex.evcar.ui.MapActivity_MembersInjector;
import cn.com.talnobex.evcar.ui.ServiceTypeFragment;
import cn.com.talnobex.evcar.ui.ServiceTypeFragment_MembersInjector;
import cn.com.talnobex.evcar.ui.WelcomeActivity;
import cn.com.talnobex.evcar.ui.WelcomeActivity_MembersInjector;
import cn.com.talnobex.evcar.ui.station.CarOptActivity;
import cn.com.talnobex.evcar.ui.station.CarOptActivityInjector;
import cn.com.talnobex.evcar.ui.station.CarOptFragment;
import cn.com.talnobex.evcar.ui.station.CarOptFragmentInjector;
import cn.com.talnobex.evcar.ui.station.CarOrderFragment;
import cn.com.talnobex.evcar.ui.station.CarOrderFragmentInjector;
import cn.com.talnobex.evcar.ui.station.CarSelActivity;
import cn.com.talnobex.evcar.ui.station.CarSelActivityInjector;
import cn.com.talnobex.evcar.ui.station.DriveRouteActivity;
import cn.com.talnobex.evcar.ui.station.DriveRouteActivityInjector;
import cn.com.talnobex.evcar.ui.station.MapDisplayActivity;
import cn.com.talnobex.evcar.ui.station.MapDisplayActivityInjector;
import cn.com.talnobex.evcar.ui.station.OrderExeFragment;
import cn.com.talnobex.evcar.ui.station.OrderExeFragmentInjector;
import cn.com.talnobex.evcar.ui.station.OrderExeListActivity;
import cn.com.talnobex.evcar.ui.station.OrderExeListActivityInjector;
import cn.com.talnobex.evcar.ui.station.SearchActivity;
import cn.com.talnobex.evcar.ui.station.SearchActivityInjector;
import cn.com.talnobex.evcar.ui.station.SearchMapActivity;
import cn.com.talnobex.evcar.ui.station.SearchMapActivityInjector;
import cn.com.talnobex.evcar.ui.station.StationMapActivity;
import cn.com.talnobex.evcar.ui.station.StationMapActivityInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Callers receive this typed as MapComponent from Builder.build, so only MapComponent's inject
 * overloads are reachable through it.
 */
public final class DaggerUiComponent implements MapComponent {
    /**
     * Presenter providers. Every one is created in initialize over repositoryProvider, so every
     * presenter reaches the API client through the same AppComponent.
     */
    private Provider<AccountPresenter> accountPresenterProvider;
    /**
     * Members injectors, one per screen type. Each is bound in initialize to a single presenter
     * provider and used only by the matching inject overload.
     */
    private MembersInjector<CarOptActivity> carOptActivityMembersInjector;
    private MembersInjector<CarOptFragment> carOptFragmentMembersInjector;
    private MembersInjector<CarOrderFragment> carOrderFragmentMembersInjector;
    private MembersInjector<CarSelActivity> carSelActivityMembersInjector;
    private Provider<ChargePresenter> chargePresenterProvider;
    private Provider<ChargeRecordPresenter2> chargeRecordPresenter2Provider;
    private MembersInjector<DriveRouteActivity> driveRouteActivityMembersInjector;
    private MembersInjector<HomeActivity> homeActivityMembersInjector;
    private MembersInjector<HomeMapActivity> homeMapActivityMembersInjector;
    private Provider<MainPresenter> mainPresenterProvider;
    private MembersInjector<MapActivity> mapActivityMembersInjector;
    private MembersInjector<MapDisplayActivity> mapDisplayActivityMembersInjector;
    private Provider<OrderDetailPresenter> orderDetailPresenterProvider;
    private MembersInjector<OrderExeFragment> orderExeFragmentMembersInjector;
    private MembersInjector<OrderExeListActivity> orderExeListActivityMembersInjector;
    private Provider<ReOrderPresenter> reOrderPresenterProvider;
    private MembersInjector<SearchActivity> searchActivityMembersInjector;
    private MembersInjector<SearchMapActivity> searchMapActivityMembersInjector;
    private Provider<ServiceOrderListPresenter2> serviceOrderListPresenter2Provider;
    private Provider<ServiceOrderPresenter> serviceOrderPresenterProvider;
    private Provider<ServiceOrderPresenter2> serviceOrderPresenter2Provider;
    private Provider<ServiceOrderPresenter4> serviceOrderPresenter4Provider;
    private Provider<ServiceStartPresenter> serviceStartPresenterProvider;
    private MembersInjector<ServiceTypeFragment> serviceTypeFragmentMembersInjector;
    private Provider<StationListPresenter> stationListPresenterProvider;
    private Provider<StationListPresenter2> stationListPresenter2Provider;
    private MembersInjector<StationMapActivity> stationMapActivityMembersInjector;
    /**
     * Common source of the API client for all presenter factories. It is assigned first in
     * initialize because every later factory call takes it as an argument.
     */
    private Provider<TTApiClient> repositoryProvider;
    private Provider<VehicleControlPresenter> vehicleControlPresenterProvider;
    private MembersInjector<WelcomeActivity> welcomeActivityMembersInjector;
    private Provider<VehicleInfoPresenter> vehicleInfoPresenterProvider;

    /**
     * Collects the single required dependency, the AppComponent. Unlike
     * DaggerAppComponent.Builder, there is no module here to fall back to a default.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException when appComponent was never supplied, so a component never
         * exists without a repository source.
         */
        public MapComponent build() {
            if (this.appComponent != null) {
                return new DaggerUiComponent(this);
            }
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }

        /**
         * Preconditions.checkNotNull rejects null immediately, so build's null check only catches
         * the case where no setter was called at all.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Alias for appComponent: both store the same field and return this for chaining.
         */
        public Builder initialize(AppComponent appComponent) {
            return appComponent(appComponent);
        }
    }

    /**
     * Only reachable through Builder.build, which has already checked that appComponent is
     * non-null.
     */
    private DaggerUiComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order of assignments matters. repositoryProvider must be set before any presenter
     * factory is created, and each presenter provider must be set before the injector built from
     * it. The field values are read as arguments at call time, so a field that is still null at
     * that point would be passed as null.
     */
    private void initialize(Builder builder) {
        this.repositoryProvider = new RepositoryProvider(builder.appComponent);
        // MembersInjectors.noOp() gives the presenter a members injector that does nothing, so no
        // field injection runs on the presenter itself. The same pattern repeats for every
        // presenter below.
        this.chargePresenterProvider = ChargePresenterFactory.create(MembersInjectors.noOp(), this.repositoryProvider);
        this.mapActivityMembersInjector = MapActivity_MembersInjector.create(this.chargePresenterProvider);
        this.serviceOrderListPresenter2Provider = ServiceOrderListPresenterFactory2.create(MembersInjectors.noOp(), this.repositoryProvider);
        // WelcomeActivity is served by the service-order list presenter rather than by a presenter
        // of its own.
        this.welcomeActivityMembersInjector = WelcomeActivity_MembersInjector.create(this.serviceOrderListPresenter2Provider);
        this.serviceOrderPresenter4Provider = ServiceOrderPresenterFactory4.create(MembersInjectors.noOp(), this.repositoryProvider);
        this.carOptActivityMembersInjector = CarOptActivityInjector.create(this.serviceOrderPresenter4Provider);
        this.vehicleInfoPresenterProvider = VehicleInfoPresenterFactory.newFactory(MembersInjectors.noOp(), this.repositoryProvider);
        this.mapDisplayActivityMembersInjector = MapDisplayActivityInjector.create(this.vehicleInfoPresenterProvider);
        this.stationListPresenterProvider = StationListPresenterFactory.create(MembersInjectors.noOp(), this.repositoryProvider);
        // SearchActivity and SearchMapActivity are both fed from this one
        // stationListPresenterProvider object. Whether they receive one presenter instance or
        // separate ones depends on that provider.
        this.searchActivityMembersInjector = SearchActivityInjector.create(this.stationListPresenterProvider);
        this.searchMapActivityMembersInjector = SearchMapActivityInjector.create(this.stationListPresenterProvider);
        this.accountPresenterProvider = AccountPresenterFactory2.create(MembersInjectors.noOp(), this.repositoryProvider);
        // OrderExeListActivity receives the account presenter, while the fragment below receives
        // ServiceOrderPresenter2.
        this.orderExeListActivityMembersInjector = OrderExeListActivityInjector.create(this.accountPresenterProvider);
        this.serviceOrderPresenter2Provider = ServiceOrderPresenterFactory2.create(MembersInjectors.noOp(), this.repositoryProvider);
        this.orderExeFragmentMembersInjector = OrderExeFragmentInjector.create(this.serviceOrderPresenter2Provider);
        this.serviceOrderPresenterProvider = ServiceOrderPresenterFactory.create(MembersInjectors.noOp(), this.repositoryProvider);
        this.homeActivityMembersInjector = HomeActivity_MembersInjector.create(this.serviceOrderPresenterProvider);
        this.stationListPresenter2Provider = StationListPresenterFactory2.create(MembersInjectors.noOp(), this.repositoryProvider);
        // StationMapActivity uses the second station list presenter, which is separate from the
        // one behind the search screens.
        this.stationMapActivityMembersInjector = StationMapActivityInjector.create(this.stationListPresenter2Provider);
        this.serviceStartPresenterProvider = ServiceStartPresenterFactory.create(MembersInjectors.noOp(), this.repositoryProvider);
        this.carSelActivityMembersInjector = CarSelActivityInjector.create(this.serviceStartPresenterProvider);
        this.reOrderPresenterProvider = ReOrderPresenterFactory.create(MembersInjectors.noOp(), this.repositoryProvider);
        this.driveRouteActivityMembersInjector = DriveRouteActivityInjector.create(this.reOrderPresenterProvider);
        this.chargeRecordPresenter2Provider = ChargeRecordPresenterFactory2.create(MembersInjectors.noOp(), this.repositoryProvider);
        this.serviceTypeFragmentMembersInjector = ServiceTypeFragment_MembersInjector.create(this.chargeRecordPresenter2Provider);
        this.vehicleControlPresenterProvider = VehicleControlPresenterFactory.create(MembersInjectors.noOp(), this.repositoryProvider);
        this.carOptFragmentMembersInjector = CarOptFragmentInjector.create(this.vehicleControlPresenterProvider);
        this.orderDetailPresenterProvider = OrderDetailPresenterFactory.create(MembersInjectors.noOp(), this.repositoryProvider);
        this.carOrderFragmentMembersInjector = CarOrderFragmentInjector.create(this.orderDetailPresenterProvider);
        // MainPresenter is created through PresenterFactory and serves HomeMapActivity. It is the
        // last dependency this graph needs.
        this.mainPresenterProvider = PresenterFactory.create(MembersInjectors.noOp(), this.repositoryProvider);
        this.homeMapActivityMembersInjector = HomeMapActivity_MembersInjector.create(this.mainPresenterProvider);
    }

    /**
     * Fills MapActivity's presenter from chargePresenterProvider and returns the same object, so
     * the call can be used inline.
     */
    @Override // cn.com.talnobex.evcar.component.MapComponent
    public MapActivity inject(MapActivity app) {
        this.mapActivityMembersInjector.injectMembers(app);
        return app;
    }

    /**
     * Fills WelcomeActivity from serviceOrderListPresenter2Provider and returns the argument
     * unchanged.
     */
    @Override // cn.com.talnobex.evcar.component.MapComponent
    public WelcomeActivity inject(WelcomeActivity app) {
        this.welcomeActivityMembersInjector.injectMembers(app);
        return app;
    }

    /**
     * Fills CarOptActivity from serviceOrderPresenter4Provider. The return value is the object
     * passed in.
     */
    @Override // cn.com.talnobex.evcar.component.MapComponent
    public CarOptActivity inject(CarOptActivity app) {
        this.carOptActivityMembersInjector.injectMembers(app);
        return app;
    }

    /**
     * Fills MapDisplayActivity from vehicleInfoPresenterProvider.
     */
    @Override // cn.com.talnobex.evcar.component.MapComponent
    public MapDisplayActivity inject(MapDisplayActivity app) {
        this.mapDisplayActivityMembersInjector.injectMembers(app);
        return app;
    }

    /**
     * Fills SearchActivity from stationListPresenterProvider, the same provider used for
     * SearchMapActivity.
     */
    @Override // cn.com.talnobex.evcar.component.MapComponent
    public SearchActivity inject(SearchActivity app) {
        this.searchActivityMembersInjector.injectMembers(app);
        return app;
    }

    /**
     * Fills SearchMapActivity from the shared stationListPresenterProvider.
     */
    @Override // cn.com.talnobex.evcar.component.MapComponent
    public SearchMapActivity inject(SearchMapActivity app) {
        this.searchMapActivityMembersInjector.injectMembers(app);
        return app;
    }

    /**
     * Fills OrderExeListActivity from accountPresenterProvider.
     */
    @Override // cn.com.talnobex.evcar.component.MapComponent
    public OrderExeListActivity inject(OrderExeListActivity app) {
        this.orderExeListActivityMembersInjector.injectMembers(app);
        return app;
    }

    /**
     * Fills OrderExeFragment from serviceOrderPresenter2Provider. Fragments go through the same
     * path as activities.
     */
    @Override // cn.com.talnobex.evcar.component.MapComponent
    public OrderExeFragment inject(OrderExeFragment app) {
        this.orderExeFragmentMembersInjector.injectMembers(app);
        return app;
    }

    /**
     * Fills HomeActivity from serviceOrderPresenterProvider.
     */
    @Override // cn.com.talnobex.evcar.component.MapComponent
    public HomeActivity inject(HomeActivity app) {
        this.homeActivityMembersInjector.injectMembers(app);
        return app;
    }

    /**
     * Fills StationMapActivity from stationListPresenter2Provider.
     */
    @Override // cn.com.talnobex.evcar.component.MapComponent
    public StationMapActivity inject(StationMapActivity app) {
        this.stationMapActivityMembersInjector.injectMembers(app);
        return app;
    }

    /**
     * Fills CarSelActivity from serviceStartPresenterProvider.
     */
    @Override // cn.com.talnobex.evcar.component.MapComponent
    public CarSelActivity inject(CarSelActivity app) {
        this.carSelActivityMembersInjector.injectMembers(app);
        return app;
    }

    /**
     * Fills DriveRouteActivity from reOrderPresenterProvider.
     */
    @Override // cn.com.talnobex.evcar.component.MapComponent
    public DriveRouteActivity inject(DriveRouteActivity app) {
        this.driveRouteActivityMembersInjector.injectMembers(app);
        return app;
    }

    /**
     * Fills ServiceTypeFragment from chargeRecordPresenter2Provider.
     */
    @Override // cn.com.talnobex.evcar.component.MapComponent
    public ServiceTypeFragment inject(ServiceTypeFragment app) {
        this.serviceTypeFragmentMembersInjector.injectMembers(app);
        return app;
    }

    /**
     * Fills CarOptFragment from vehicleControlPresenterProvider, a different presenter from the
     * one given to CarOptActivity.
     */
    @Override // cn.com.talnobex.evcar.component.MapComponent
    public CarOptFragment inject(CarOptFragment app) {
        this.carOptFragmentMembersInjector.injectMembers(app);
        return app;
    }

    /**
     * Fills CarOrderFragment from orderDetailPresenterProvider.
     */
    @Override // cn.com.talnobex.evcar.component.MapComponent
    public CarOrderFragment inject(CarOrderFragment app) {
        this.carOrderFragmentMembersInjector.injectMembers(app);
        return app;
    }

    /**
     * Fills HomeMapActivity from mainPresenterProvider.
     */
    @Override // cn.com.talnobex.evcar.component.MapComponent
    public HomeMapActivity inject(HomeMapActivity app) {
        this.homeMapActivityMembersInjector.injectMembers(app);
        return app;
    }

    /**
     * Adapts AppComponent.getRepository to the Provider interface that the presenter factories
     * accept. It holds no client itself and asks the AppComponent again on every get.
     */
    private static class RepositoryProvider implements Provider<TTApiClient> {
        private final AppComponent appComponent;

        RepositoryProvider(AppComponent appComponent2) {
            this.appComponent = appComponent2;
        }

        @Override
        public TTApiClient get() {
            // Preconditions.checkNotNull throws NullPointerException with this message when the
            // AppComponent returns null, so a missing client fails here rather than later inside a
            // presenter.
            return Preconditions.checkNotNull(this.appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
