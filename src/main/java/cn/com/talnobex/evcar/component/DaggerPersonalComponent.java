/*
 * Wires presenter providers into the personal, account, auth, order and deposit screens. A single
 * ApiServiceProvider reads the API client from the AppComponent handed to the builder, and every
 * presenter factory in initialize() is built from that provider plus Dagger's no-op members
 * injector. Each screen's members injector is then built from its presenter provider. The builder
 * must receive an AppComponent before build(), which runs initialize() once in the constructor so
 * every field is assigned before any inject call. All inject methods but the DepositPayActivity
 * one forward the given object to a stored injector and return it; one provider is shared by the
 * AuthPass and AuthStatus screens, and another by PayDepositFragment and DepositPayActivity.
 */
package cn.com.talnobex.evcar.component;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.presenter.AccountPresenterFactory;
import cn.com.talnobex.evcar.presenter.AccountPresenterFactory3;
import cn.com.talnobex.evcar.presenter.AuthPresenter;
import cn.com.talnobex.evcar.presenter.ChargeRecordPresenter;
import cn.com.talnobex.evcar.presenter.ChargeRecordPresenterFactory;
import cn.com.talnobex.evcar.presenter.ContractListPresenter;
import cn.com.talnobex.evcar.presenter.ContractListPresenterFactory;
import cn.com.talnobex.evcar.presenter.ContractPresenter;
import cn.com.talnobex.evcar.presenter.ContractPresenterFactory;
import cn.com.talnobex.evcar.presenter.DepositPresenter;
import cn.com.talnobex.evcar.presenter.DepositPresenter2;
import cn.com.talnobex.evcar.presenter.DepositPresenter3;
import cn.com.talnobex.evcar.presenter.DepositPresenterFactory;
import cn.com.talnobex.evcar.presenter.DepositPresenterFactory2;
import cn.com.talnobex.evcar.presenter.DepositPresenterFactory3;
import cn.com.talnobex.evcar.presenter.DepositRulePresenter;
import cn.com.talnobex.evcar.presenter.DepositRulePresenterFactory;
import cn.com.talnobex.evcar.presenter.FeedbackPresenter;
import cn.com.talnobex.evcar.presenter.FeedbackPresenterFactory;
import cn.com.talnobex.evcar.presenter.IntegralPresenter;
import cn.com.talnobex.evcar.presenter.IntegralPresenterFactory;
import cn.com.talnobex.evcar.presenter.InvoicePresenter;
import cn.com.talnobex.evcar.presenter.InvoicePresenterFactory;
import cn.com.talnobex.evcar.presenter.LoginPresenter;
import cn.com.talnobex.evcar.presenter.LoginPresenterFactory;
import cn.com.talnobex.evcar.presenter.MessagePresenter;
import cn.com.talnobex.evcar.presenter.MessagePresenterFactory;
import cn.com.talnobex.evcar.presenter.OrderActionPresenter;
import cn.com.talnobex.evcar.presenter.OrderActionPresenterFactory;
import cn.com.talnobex.evcar.presenter.OrderPresenterFactory;
import cn.com.talnobex.evcar.presenter.PasswordPresenter;
import cn.com.talnobex.evcar.presenter.PasswordPresenterFactory;
import cn.com.talnobex.evcar.presenter.PayPresenter;
import cn.com.talnobex.evcar.presenter.PayPresenterFactory;
import cn.com.talnobex.evcar.presenter.PaymentPresenter;
import cn.com.talnobex.evcar.presenter.PaymentPresenter2;
import cn.com.talnobex.evcar.presenter.PaymentPresenterFactory;
import cn.com.talnobex.evcar.presenter.PaymentPresenterFactory2;
import cn.com.talnobex.evcar.presenter.PushSettingPresenter;
import cn.com.talnobex.evcar.presenter.PushSettingPresenterFactory;
import cn.com.talnobex.evcar.presenter.RegisterPresenter;
import cn.com.talnobex.evcar.presenter.RegisterPresenterFactory;
import cn.com.talnobex.evcar.presenter.SaveInfoPresenter;
import cn.com.talnobex.evcar.presenter.SaveInfoPresenterFactory;
import cn.com.talnobex.evcar.presenter.SesameCreditPresenter;
import cn.com.talnobex.evcar.presenter.SesameCreditPresenterFactory;
import cn.com.talnobex.evcar.presenter.ServiceContractPresenter;
import cn.com.talnobex.evcar.presenter.ServiceContractPresenterFactory;
import cn.com.talnobex.evcar.presenter.ServiceOrderListPresenter;
import cn.com.talnobex.evcar.presenter.ServiceOrderListPresenterFactory;
import cn.com.talnobex.evcar.presenter.ServiceOrderPresenter3;
import cn.com.talnobex.evcar.presenter.ServiceOrderPresenterFactory3;
import cn.com.talnobex.evcar.presenter.ServiceProductPresenter;
import cn.com.talnobex.evcar.presenter.UserAuthPresenter;
import cn.com.talnobex.evcar.presenter.UserAuthPresenter2;
import cn.com.talnobex.evcar.presenter.UserAuthPresenterFactory;
import cn.com.talnobex.evcar.presenter.UserFormPresenter;
import cn.com.talnobex.evcar.presenter.UserFormPresenterFactory;
import cn.com.talnobex.evcar.presenter.UserInfoPresenter;
import cn.com.talnobex.evcar.presenter.UserInfoPresenterFactory;
import cn.com.talnobex.evcar.ui.auth.AuthActivity;
import cn.com.talnobex.evcar.ui.auth.AuthActivity_MembersInjector;
import cn.com.talnobex.evcar.ui.auth.AuthListActivity;
import cn.com.talnobex.evcar.ui.auth.AuthListActivity_MembersInjector;
import cn.com.talnobex.evcar.ui.auth.AuthPassActivity;
import cn.com.talnobex.evcar.ui.auth.AuthPassActivity_MembersInjector;
import cn.com.talnobex.evcar.ui.auth.AuthStatusActivity;
import cn.com.talnobex.evcar.ui.auth.AuthStatusActivity_MembersInjector;
import cn.com.talnobex.evcar.ui.personal.ContractInfoActivity;
import cn.com.talnobex.evcar.ui.personal.ContractInfoActivity_MembersInjector;
import cn.com.talnobex.evcar.ui.personal.ContractListFragment;
import cn.com.talnobex.evcar.ui.personal.ContractListFragment_MembersInjector;
import cn.com.talnobex.evcar.ui.personal.CreditActivity;
import cn.com.talnobex.evcar.ui.personal.DepositPayActivity;
import cn.com.talnobex.evcar.ui.personal.CreditActivity_MembersInjector;
import cn.com.talnobex.evcar.ui.personal.DepositListActivity;
import cn.com.talnobex.evcar.ui.personal.DepositListActivity_MembersInjector;
import cn.com.talnobex.evcar.ui.personal.DepositListFragment;
import cn.com.talnobex.evcar.ui.personal.DepositListFragment_MembersInjector;
import cn.com.talnobex.evcar.ui.personal.IntegralActivity;
import cn.com.talnobex.evcar.ui.personal.IntegralActivity_MembersInjector;
import cn.com.talnobex.evcar.ui.personal.LoginActivity;
import cn.com.talnobex.evcar.ui.personal.LoginActivity_MembersInjector;
import cn.com.talnobex.evcar.ui.personal.MessageActivity;
import cn.com.talnobex.evcar.ui.personal.MessageActivityMembersInjector;
import cn.com.talnobex.evcar.ui.personal.OrderInfoActivity;
import cn.com.talnobex.evcar.ui.personal.OrderInfoActivityMembersInjector;
import cn.com.talnobex.evcar.ui.personal.OrderListActivity;
import cn.com.talnobex.evcar.ui.personal.OrderListActivityMembersInjector;
import cn.com.talnobex.evcar.ui.personal.OrderListFragment;
import cn.com.talnobex.evcar.ui.personal.OrderListFragmentMembersInjector;
import cn.com.talnobex.evcar.ui.personal.PasswordActivity;
import cn.com.talnobex.evcar.ui.personal.PasswordActivityMembersInjector;
import cn.com.talnobex.evcar.ui.personal.PayActivity;
import cn.com.talnobex.evcar.ui.personal.PayActivityMembersInjector;
import cn.com.talnobex.evcar.ui.personal.PayDepositActivity;
import cn.com.talnobex.evcar.ui.personal.PayDepositActivityMembersInjector;
import cn.com.talnobex.evcar.ui.personal.PayDepositFragment;
import cn.com.talnobex.evcar.ui.personal.PayDepositFragmentMembersInjector;
import cn.com.talnobex.evcar.ui.personal.PersonalActivity;
import cn.com.talnobex.evcar.ui.personal.PersonalActivityMembersInjector;
import cn.com.talnobex.evcar.ui.personal.PinCodeActivity;
import cn.com.talnobex.evcar.ui.personal.PinCodeActivityMembersInjector;
import cn.com.talnobex.evcar.ui.personal.RefundDepositActivity;
import cn.com.talnobex.evcar.ui.personal.RefundDepositActivityMembersInjector;
import cn.com.talnobex.evcar.ui.personal.RefundDepositFragment;
import cn.com.talnobex.evcar.ui.personal.RefundDepositFragmentMembersInjector;
import cn.com.talnobex.evcar.ui.personal.RegisterActivity;
import cn.com.talnobex.evcar.ui.personal.RegisterActivityMembersInjector;
import cn.com.talnobex.evcar.ui.personal.ServiceProductActivity;
import cn.com.talnobex.evcar.ui.personal.ServiceProductActivityMembersInjector;
import cn.com.talnobex.evcar.ui.personal.ServiceProductListActivity;
import cn.com.talnobex.evcar.ui.personal.ServiceProductListActivityMembersInjector;
import cn.com.talnobex.evcar.ui.personal.SetPinCodeActivity;
import cn.com.talnobex.evcar.ui.personal.SetPinCodeActivityMembersInjector;
import cn.com.talnobex.evcar.ui.personal.SettingActivity;
import cn.com.talnobex.evcar.ui.personal.SettingActivityMembersInjector;
import cn.com.talnobex.evcar.ui.personal.TravelBillActivity;
import cn.com.talnobex.evcar.ui.personal.TravelBillActivityMembersInjector;
import cn.com.talnobex.evcar.ui.personal.UserInfoActivity;
import cn.com.talnobex.evcar.ui.personal.UserInfoActivityMembersInjector;
import cn.com.talnobex.evcar.ui.station.PhotoActivity;
import cn.com.talnobex.evcar.ui.station.PhotoActivityInjector;
import cn.com.talnobex.evcar.ui.BaseIIActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider field per presenter and one injector field per screen. They cannot be final
 * because Java only lets final fields be assigned in a constructor or initializer, and these are
 * assigned in the separate initialize() method.
 */
public final class DaggerPersonalComponent implements PersonalComponent {
  /**
   * Declaration order of the fields has no effect; what matters is the assignment order inside
   * initialize(), where this injector is set only after orderInfoPresenter.
   */
  private MembersInjector<OrderInfoActivity> orderInfoActivityInjector;
  /**
   * Read only by TravelBillActivityMembersInjector.create in initialize(); no inject method reads
   * it directly.
   */
  private Provider<PaymentPresenter2> travelBillPresenter;
  private MembersInjector<TravelBillActivity> travelBillActivityInjector;
  private Provider<PasswordPresenter> pinCodePresenter;
  private MembersInjector<PinCodeActivity> pinCodeActivityInjector;
  private Provider<PayPresenter> payPresenter;
  private MembersInjector<PayActivity> payActivityInjector;
  private Provider<ContractListPresenter> contractListPresenter;
  private MembersInjector<ContractListFragment> contractListFragmentInjector;
  private Provider<ContractPresenter> contractInfoPresenter;
  private MembersInjector<ContractInfoActivity> contractInfoActivityInjector;
  private Provider<ServiceProductPresenter> serviceProductListPresenter;
  private MembersInjector<ServiceProductListActivity> serviceProductListActivityInjector;
  private Provider<ServiceContractPresenter> serviceProductPresenter;
  private MembersInjector<ServiceProductActivity> serviceProductActivityInjector;
  private Provider<UserFormPresenter> setPinCodePresenter;
  private MembersInjector<SetPinCodeActivity> setPinCodeActivityInjector;
  private Provider<IntegralPresenter> integralPresenter;
  private MembersInjector<IntegralActivity> integralActivityInjector;
  private Provider<MessagePresenter> messagePresenter;
  private MembersInjector<MessageActivity> messageActivityInjector;
  private Provider<DepositRulePresenter> payDepositPresenter;
  private MembersInjector<PayDepositActivity> payDepositActivityInjector;
  /**
   * Read in two places: by the PayDepositFragment injector and directly by
   * inject(DepositPayActivity), which has no injector field of its own.
   */
  private Provider<DepositPresenter> payDepositFragmentPresenter;
  private MembersInjector<PayDepositFragment> payDepositFragmentInjector;
  private Provider<InvoicePresenter> depositListPresenter;
  private MembersInjector<DepositListActivity> depositListActivityInjector;
  private Provider<DepositPresenter3> depositListFragmentPresenter;
  private MembersInjector<DepositListFragment> depositListFragmentInjector;
  private Provider<FeedbackPresenter> refundDepositPresenter;
  private MembersInjector<RefundDepositActivity> refundDepositActivityInjector;
  private Provider<DepositPresenter2> refundDepositFragmentPresenter;
  private MembersInjector<RefundDepositFragment> refundDepositFragmentInjector;
  private Provider<SesameCreditPresenter> creditPresenter;
  private MembersInjector<CreditActivity> creditActivityInjector;
  private Provider<PaymentPresenter> photoPresenter;
  private MembersInjector<PhotoActivity> photoActivityInjector;
  private Provider<UserInfoPresenter> personalPresenter;
  /**
   * The only TTApiClient source in this component; every presenter factory below receives this
   * same provider object, so it has to be the first field assigned in initialize().
   */
  private Provider<TTApiClient> apiClientProvider;
  private MembersInjector<PersonalActivity> personalActivityInjector;
  private Provider<PushSettingPresenter> settingPresenter;
  private MembersInjector<SettingActivity> settingActivityInjector;
  private Provider<SaveInfoPresenter> userInfoPresenter;
  private MembersInjector<UserInfoActivity> userInfoActivityInjector;
  private Provider<LoginPresenter> loginPresenter;
  private MembersInjector<LoginActivity> loginActivityInjector;
  private Provider<RegisterPresenter> registerPresenter;
  private MembersInjector<RegisterActivity> registerActivityInjector;
  private Provider<OrderActionPresenter> passwordPresenter;
  private MembersInjector<PasswordActivity> passwordActivityInjector;
  private Provider<UserAuthPresenter> authListPresenter;
  private MembersInjector<AuthListActivity> authListActivityInjector;
  private Provider<UserAuthPresenter2> authPresenter;
  private MembersInjector<AuthActivity> authActivityInjector;
  /**
   * Shared by two injectors, authPassActivityInjector and authStatusActivityInjector, so replacing
   * this provider changes what both auth screens receive.
   */
  private Provider<AuthPresenter> authInfoPresenter;
  private MembersInjector<AuthPassActivity> authPassActivityInjector;
  private MembersInjector<AuthStatusActivity> authStatusActivityInjector;
  private Provider<ChargeRecordPresenter> orderListPresenter;
  private MembersInjector<OrderListActivity> orderListActivityInjector;
  private Provider<ServiceOrderListPresenter> orderListFragmentPresenter;
  private MembersInjector<OrderListFragment> orderListFragmentInjector;
  /**
   * Last in declaration order but assigned in the middle of initialize(), just before
   * orderInfoActivityInjector, which is the only reader.
   */
  private Provider<ServiceOrderPresenter3> orderInfoPresenter;

  /**
   * Private, so the builder's build() is the only way in, and build() already rejects a missing
   * AppComponent. The assert is checked only when the JVM runs with assertions enabled.
   */
  private DaggerPersonalComponent(PersonalComponentBuilder builder) {  
    assert builder != null;
    // Every field is assigned here, so the component is fully wired by the time build() returns
    // it.
    initialize(builder);
  }

  /**
   * Entry point for callers: get a builder, pass an AppComponent through appComponent() or
   * initialize(), then call build().
   */
  public static PersonalComponentBuilder builder() {  
    return new PersonalComponentBuilder();
  }

  private void initialize(final PersonalComponentBuilder builder) {  
    // Reads builder.appModule once. The ApiServiceProvider keeps its own reference, so later calls
    // on the same builder do not change this component.
    this.apiClientProvider =
        new ApiServiceProvider(builder.appModule);
    // MembersInjectors.noOp() is Dagger's injector that does nothing, so the presenter gets no
    // field injection step; its only input from this component is the API client provider.
    this.personalPresenter =
        UserInfoPresenterFactory.create(
            MembersInjectors.<UserInfoPresenter>noOp(), apiClientProvider);
    this.personalActivityInjector = PersonalActivityMembersInjector.create(personalPresenter);
    this.settingPresenter =
        PushSettingPresenterFactory.create(
            MembersInjectors.<PushSettingPresenter>noOp(), apiClientProvider);
    this.settingActivityInjector = SettingActivityMembersInjector.create(settingPresenter);
    this.userInfoPresenter =
        SaveInfoPresenterFactory.create(
            MembersInjectors.<SaveInfoPresenter>noOp(), apiClientProvider);
    this.userInfoActivityInjector = UserInfoActivityMembersInjector.create(userInfoPresenter);
    // Built with newFactory rather than create, but with the same two arguments as the other
    // presenters.
    this.loginPresenter =
        LoginPresenterFactory.newFactory(
            MembersInjectors.<LoginPresenter>noOp(), apiClientProvider);
    this.loginActivityInjector = LoginActivity_MembersInjector.create(loginPresenter);
    this.registerPresenter =
        RegisterPresenterFactory.create(
            MembersInjectors.<RegisterPresenter>noOp(), apiClientProvider);
    this.registerActivityInjector = RegisterActivityMembersInjector.create(registerPresenter);
    this.passwordPresenter =
        OrderActionPresenterFactory.create(
            MembersInjectors.<OrderActionPresenter>noOp(), apiClientProvider);
    this.passwordActivityInjector = PasswordActivityMembersInjector.create(passwordPresenter);
    // AccountPresenterFactory.newFactory yields the UserAuthPresenter provider that feeds only the
    // AuthList screen.
    this.authListPresenter =
        AccountPresenterFactory.newFactory(
            MembersInjectors.<UserAuthPresenter>noOp(), apiClientProvider);
    this.authListActivityInjector = AuthListActivity_MembersInjector.create(authListPresenter);
    this.authPresenter =
        UserAuthPresenterFactory.create(
            MembersInjectors.<UserAuthPresenter2>noOp(), apiClientProvider);
    this.authActivityInjector = AuthActivity_MembersInjector.create(authPresenter);
    // One AuthPresenter provider feeds both of the next two injectors.
    this.authInfoPresenter =
        AccountPresenterFactory3.create(
            MembersInjectors.<AuthPresenter>noOp(), apiClientProvider);
    this.authPassActivityInjector = AuthPassActivity_MembersInjector.create(authInfoPresenter);
    // Reuses authInfoPresenter instead of building a second provider, so AuthPass and AuthStatus
    // screens draw from the same factory.
    this.authStatusActivityInjector = AuthStatusActivity_MembersInjector.create(authInfoPresenter);
    this.orderListPresenter =
        ChargeRecordPresenterFactory.create(
            MembersInjectors.<ChargeRecordPresenter>noOp(), apiClientProvider);
    this.orderListActivityInjector = OrderListActivityMembersInjector.create(orderListPresenter);
    this.orderListFragmentPresenter =
        ServiceOrderListPresenterFactory.create(
            MembersInjectors.<ServiceOrderListPresenter>noOp(), apiClientProvider);
    this.orderListFragmentInjector =
        OrderListFragmentMembersInjector.create(orderListFragmentPresenter);
    this.orderInfoPresenter =
        ServiceOrderPresenterFactory3.create(
            MembersInjectors.<ServiceOrderPresenter3>noOp(), apiClientProvider);
    this.orderInfoActivityInjector = OrderInfoActivityMembersInjector.create(orderInfoPresenter);
    this.travelBillPresenter =
        PaymentPresenterFactory2.create(
            MembersInjectors.<PaymentPresenter2>noOp(), apiClientProvider);
    this.travelBillActivityInjector =
        TravelBillActivityMembersInjector.create(travelBillPresenter);
    this.pinCodePresenter =
        PasswordPresenterFactory.create(
            MembersInjectors.<PasswordPresenter>noOp(), apiClientProvider);
    this.pinCodeActivityInjector = PinCodeActivityMembersInjector.create(pinCodePresenter);
    this.payPresenter =
        PayPresenterFactory.create(
            MembersInjectors.<PayPresenter>noOp(), apiClientProvider);
    this.payActivityInjector = PayActivityMembersInjector.create(payPresenter);
    this.contractListPresenter =
        ContractListPresenterFactory.create(
            MembersInjectors.<ContractListPresenter>noOp(), apiClientProvider);
    this.contractListFragmentInjector =
        ContractListFragment_MembersInjector.create(contractListPresenter);
    this.contractInfoPresenter =
        ContractPresenterFactory.create(
            MembersInjectors.<ContractPresenter>noOp(), apiClientProvider);
    this.contractInfoActivityInjector =
        ContractInfoActivity_MembersInjector.create(contractInfoPresenter);
    // OrderPresenterFactory is the factory that builds the ServiceProductPresenter provider held
    // in serviceProductListPresenter.
    this.serviceProductListPresenter =
        OrderPresenterFactory.create(
            MembersInjectors.<ServiceProductPresenter>noOp(), apiClientProvider);
    this.serviceProductListActivityInjector =
        ServiceProductListActivityMembersInjector.create(serviceProductListPresenter);
    this.serviceProductPresenter =
        ServiceContractPresenterFactory.create(
            MembersInjectors.<ServiceContractPresenter>noOp(), apiClientProvider);
    this.serviceProductActivityInjector =
        ServiceProductActivityMembersInjector.create(serviceProductPresenter);
    this.setPinCodePresenter =
            UserFormPresenterFactory.create(MembersInjectors.<UserFormPresenter>noOp(), apiClientProvider);
    this.setPinCodeActivityInjector = SetPinCodeActivityMembersInjector.create(setPinCodePresenter);
    this.integralPresenter =
        IntegralPresenterFactory.newFactory(
            MembersInjectors.<IntegralPresenter>noOp(), apiClientProvider);
    this.integralActivityInjector = IntegralActivity_MembersInjector.create(integralPresenter);
    this.messagePresenter =
        MessagePresenterFactory.create(
            MembersInjectors.<MessagePresenter>noOp(), apiClientProvider);
    this.messageActivityInjector = MessageActivityMembersInjector.create(messagePresenter);
    this.payDepositPresenter =
            DepositRulePresenterFactory.create(MembersInjectors.<DepositRulePresenter>noOp(), apiClientProvider);
    this.payDepositActivityInjector = PayDepositActivityMembersInjector.create(payDepositPresenter);
    // This provider is also passed straight into inject(DepositPayActivity), so it must stay
    // assigned here even if the PayDepositFragment injector is removed.
    this.payDepositFragmentPresenter =
        DepositPresenterFactory.create(
            MembersInjectors.<DepositPresenter>noOp(), apiClientProvider);
    this.payDepositFragmentInjector =
        PayDepositFragmentMembersInjector.create(payDepositFragmentPresenter);
    this.depositListPresenter =
        InvoicePresenterFactory.create(
            MembersInjectors.<InvoicePresenter>noOp(), apiClientProvider);
    this.depositListActivityInjector =
        DepositListActivity_MembersInjector.create(depositListPresenter);
    this.depositListFragmentPresenter =
        DepositPresenterFactory3.create(
            MembersInjectors.<DepositPresenter3>noOp(), apiClientProvider);
    this.depositListFragmentInjector =
        DepositListFragment_MembersInjector.create(depositListFragmentPresenter);
    this.refundDepositPresenter =
        FeedbackPresenterFactory.create(
            MembersInjectors.<FeedbackPresenter>noOp(), apiClientProvider);
    this.refundDepositActivityInjector =
        RefundDepositActivityMembersInjector.create(refundDepositPresenter);
    this.refundDepositFragmentPresenter =
        DepositPresenterFactory2.create(
            MembersInjectors.<DepositPresenter2>noOp(), apiClientProvider);
    this.refundDepositFragmentInjector =
        RefundDepositFragmentMembersInjector.create(refundDepositFragmentPresenter);
    this.creditPresenter =
        SesameCreditPresenterFactory.create(
            MembersInjectors.<SesameCreditPresenter>noOp(), apiClientProvider);
    this.creditActivityInjector =
        CreditActivity_MembersInjector.create(creditPresenter);
    // PaymentPresenterFactory produces the PaymentPresenter provider, and PhotoActivityInjector,
    // from the station package, consumes it for PhotoActivity.
    this.photoPresenter =
        PaymentPresenterFactory.create(
            MembersInjectors.<PaymentPresenter>noOp(), apiClientProvider);
    // Last assignment; after this line every field declared above has a value.
    this.photoActivityInjector =
        PhotoActivityInjector.create(photoPresenter);
  }

  /**
   * Runs the stored injector on the passed instance and returns that same instance, so a caller
   * can inject and keep using the reference in one expression. The injector was assigned in
   * initialize() during construction.
   */
  @Override  
  public PersonalActivity inject(PersonalActivity activity) {
    personalActivityInjector.injectMembers(activity);
    return activity;
  }

  @Override  
  public SettingActivity inject(SettingActivity activity) {
    settingActivityInjector.injectMembers(activity);
    return activity;
  }

  @Override  
  public UserInfoActivity inject(UserInfoActivity activity) {
    userInfoActivityInjector.injectMembers(activity);
    return activity;
  }

  @Override  
  public LoginActivity inject(LoginActivity activity) {
    loginActivityInjector.injectMembers(activity);
    return activity;
  }

  @Override  
  public RegisterActivity inject(RegisterActivity activity) {
    registerActivityInjector.injectMembers(activity);
    return activity;
  }

  @Override  
  public PasswordActivity inject(PasswordActivity activity) {
    passwordActivityInjector.injectMembers(activity);
    return activity;
  }

  @Override  
  public AuthListActivity inject(AuthListActivity activity) {
    authListActivityInjector.injectMembers(activity);
    return activity;
  }

  @Override  
  public AuthActivity inject(AuthActivity activity) {
    authActivityInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Fills the screen from authInfoPresenter, the same provider used by inject(AuthStatusActivity).
   */
  @Override  
  public AuthPassActivity inject(AuthPassActivity activity) {
    authPassActivityInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Shares authInfoPresenter with AuthPassActivity, through a separate injector object.
   */
  @Override  
  public AuthStatusActivity inject(AuthStatusActivity activity) {
    authStatusActivityInjector.injectMembers(activity);
    return activity;
  }

  @Override  
  public OrderListActivity inject(OrderListActivity activity) {
    orderListActivityInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Fragments follow the same pattern as activities: the stored injector fills the fragment and
   * the same fragment is returned.
   */
  @Override  
  public OrderListFragment inject(OrderListFragment fragment) {
    orderListFragmentInjector.injectMembers(fragment);
    return fragment;
  }

  /**
   * Backed by orderInfoPresenter, the ServiceOrderPresenter3 provider built by
   * ServiceOrderPresenterFactory3.
   */
  @Override  
  public OrderInfoActivity inject(OrderInfoActivity activity) {
    orderInfoActivityInjector.injectMembers(activity);
    return activity;
  }

  @Override  
  public TravelBillActivity inject(TravelBillActivity activity) {
    travelBillActivityInjector.injectMembers(activity);
    return activity;
  }

  @Override  
  public PinCodeActivity inject(PinCodeActivity activity) {
    pinCodeActivityInjector.injectMembers(activity);
    return activity;
  }

  @Override  
  public PayActivity inject(PayActivity activity) {
    payActivityInjector.injectMembers(activity);
    return activity;
  }

  @Override  
  public ContractListFragment inject(ContractListFragment fragment) {
    contractListFragmentInjector.injectMembers(fragment);
    return fragment;
  }

  @Override  
  public ContractInfoActivity inject(ContractInfoActivity activity) {
    contractInfoActivityInjector.injectMembers(activity);
    return activity;
  }

  @Override  
  public ServiceProductListActivity inject(ServiceProductListActivity activity) {
    serviceProductListActivityInjector.injectMembers(activity);
    return activity;
  }

  @Override  
  public ServiceProductActivity inject(ServiceProductActivity activity) {
    serviceProductActivityInjector.injectMembers(activity);
    return activity;
  }

  @Override  
  public SetPinCodeActivity inject(SetPinCodeActivity activity) {
    setPinCodeActivityInjector.injectMembers(activity);
    return activity;
  }

  @Override  
  public IntegralActivity inject(IntegralActivity activity) {
    integralActivityInjector.injectMembers(activity);
    return activity;
  }

  @Override  
  public MessageActivity inject(MessageActivity activity) {
    messageActivityInjector.injectMembers(activity);
    return activity;
  }

  @Override  
  public PayDepositActivity inject(PayDepositActivity activity) {
    payDepositActivityInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Uses payDepositFragmentPresenter, which inject(DepositPayActivity) also reads.
   */
  @Override  
  public PayDepositFragment inject(PayDepositFragment fragment) {
    payDepositFragmentInjector.injectMembers(fragment);
    return fragment;
  }

  @Override  
  public DepositListActivity inject(DepositListActivity activity) {
    depositListActivityInjector.injectMembers(activity);
    return activity;
  }

  @Override  
  public DepositListFragment inject(DepositListFragment fragment) {
    depositListFragmentInjector.injectMembers(fragment);
    return fragment;
  }

  @Override  
  public RefundDepositActivity inject(RefundDepositActivity activity) {
    refundDepositActivityInjector.injectMembers(activity);
    return activity;
  }

  @Override  
  public RefundDepositFragment inject(RefundDepositFragment fragment) {
    refundDepositFragmentInjector.injectMembers(fragment);
    return fragment;
  }

  @Override  
  public CreditActivity inject(CreditActivity activity) {
    creditActivityInjector.injectMembers(activity);
    return activity;
  }

  /**
   * The pay screen shares the deposit presenter provider of PayDepositFragment.
   */
  @Override
  public DepositPayActivity inject(DepositPayActivity activity) {
    // No MembersInjector field exists for this screen. The activity and the provider go directly
    // to the static BaseIIActivity_MembersInjector.injectWithProvider, so changing
    // payDepositFragmentPresenter in initialize() affects this screen too.
    BaseIIActivity_MembersInjector.injectWithProvider(activity, payDepositFragmentPresenter);
    return activity;
  }

  /**
   * PhotoActivity belongs to the station package but is injected here through
   * photoActivityInjector and the photoPresenter provider.
   */
  @Override
  public PhotoActivity inject(PhotoActivity activity) {
    photoActivityInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Adapts the AppComponent into a Provider<TTApiClient> for the presenter factories. It caches
   * nothing, so each get() asks the AppComponent again.
   */
  private static class ApiServiceProvider implements Provider<TTApiClient> {
    /**
     * Holds the AppComponent passed from the builder; it is assigned once in the constructor and
     * never changed.
     */
    private final AppComponent module;

    ApiServiceProvider(AppComponent module) {  
      this.module = module;
    }

    /**
     * Delegates to provideApiService(), so both entry points share the same null check.
     */
    @Override  
    public TTApiClient get() {  
      return provideApiService();
    }
    /**
     * Preconditions.checkNotNull throws NullPointerException with this message when
     * getRepository() returns null, so get() never returns null.
     */
    public TTApiClient provideApiService() {  
      return Preconditions.checkNotNull(module.getRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the single required input, an AppComponent, before the component is created.
   */
  public static final class PersonalComponentBuilder {
    private AppComponent appModule;

    /**
     * Private, so instances come only from DaggerPersonalComponent.builder().
     */
    private PersonalComponentBuilder() {  
    }

    /**
     * Throws IllegalStateException naming AppComponent's canonical class name when no AppComponent
     * was set. It can be called again, and each call creates a separate component from the
     * AppComponent currently held.
     */
    public PersonalComponent build() {  
      if (appModule == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonalComponent(this);
    }

    /**
     * Rejects null immediately with a NullPointerException instead of deferring the failure to
     * build(). A second call replaces the earlier value, so the last call wins.
     */
    public PersonalComponentBuilder initialize(AppComponent appModule) {  
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same effect as initialize(appModule), under the name used by the component's dependency.
     */
    public PersonalComponentBuilder appComponent(AppComponent appModule) {
      return initialize(appModule);
    }
  }
}
