/*
 * Declares the members-injection contract for the personal, account, auth, order, deposit and
 * photo screens, in a Dagger component that depends on AppComponent. Each method takes an already
 * created screen or fragment and returns it once its fields are filled. DaggerPersonalComponent
 * implements every method here, mostly by forwarding to a per-screen injector built from a
 * presenter provider.
 */
package cn.com.talnobex.evcar.component;

import dagger.Component;

import cn.com.talnobex.evcar.ui.auth.AuthActivity;
import cn.com.talnobex.evcar.ui.auth.AuthListActivity;
import cn.com.talnobex.evcar.ui.auth.AuthPassActivity;
import cn.com.talnobex.evcar.ui.auth.AuthStatusActivity;
import cn.com.talnobex.evcar.ui.personal.ContractInfoActivity;
import cn.com.talnobex.evcar.ui.personal.ContractListFragment;
import cn.com.talnobex.evcar.ui.personal.CreditActivity;
import cn.com.talnobex.evcar.ui.personal.DepositPayActivity;
import cn.com.talnobex.evcar.ui.personal.DepositListActivity;
import cn.com.talnobex.evcar.ui.personal.DepositListFragment;
import cn.com.talnobex.evcar.ui.personal.IntegralActivity;
import cn.com.talnobex.evcar.ui.personal.LoginActivity;
import cn.com.talnobex.evcar.ui.personal.MessageActivity;
import cn.com.talnobex.evcar.ui.personal.OrderInfoActivity;
import cn.com.talnobex.evcar.ui.personal.OrderListActivity;
import cn.com.talnobex.evcar.ui.personal.OrderListFragment;
import cn.com.talnobex.evcar.ui.personal.PasswordActivity;
import cn.com.talnobex.evcar.ui.personal.PayActivity;
import cn.com.talnobex.evcar.ui.personal.PayDepositActivity;
import cn.com.talnobex.evcar.ui.personal.PayDepositFragment;
import cn.com.talnobex.evcar.ui.personal.PersonalActivity;
import cn.com.talnobex.evcar.ui.personal.PinCodeActivity;
import cn.com.talnobex.evcar.ui.personal.RefundDepositActivity;
import cn.com.talnobex.evcar.ui.personal.RefundDepositFragment;
import cn.com.talnobex.evcar.ui.personal.RegisterActivity;
import cn.com.talnobex.evcar.ui.personal.ServiceProductActivity;
import cn.com.talnobex.evcar.ui.personal.ServiceProductListActivity;
import cn.com.talnobex.evcar.ui.personal.SetPinCodeActivity;
import cn.com.talnobex.evcar.ui.personal.SettingActivity;
import cn.com.talnobex.evcar.ui.personal.TravelBillActivity;
import cn.com.talnobex.evcar.ui.personal.UserInfoActivity;
import cn.com.talnobex.evcar.ui.station.PhotoActivity;

/**
 * Listing AppComponent under dependencies makes an AppComponent instance a required builder input;
 * DaggerPersonalComponent's build() throws IllegalStateException when it is missing.
 */
@Component(
        dependencies = AppComponent.class
)
public interface PersonalComponent {
    /**
     * All methods share the name inject and differ only in parameter type, so Java picks the
     * overload from the argument's static type; a subclass passed through a supertype reference
     * resolves to the supertype's method.
     */
    PersonalActivity inject(PersonalActivity personalActivity);
    SettingActivity inject(SettingActivity settingActivity);
    UserInfoActivity inject(UserInfoActivity userInfoActivity);
    LoginActivity inject(LoginActivity loginActivity);
    RegisterActivity inject(RegisterActivity registerActivity);
    PasswordActivity inject(PasswordActivity passwordActivity);
    AuthListActivity inject(AuthListActivity authActivity);
    AuthActivity inject(AuthActivity authActivity);
    /**
     * In DaggerPersonalComponent, this method and the next draw from one shared AuthPresenter
     * provider.
     */
    AuthPassActivity inject(AuthPassActivity authActivity);
    AuthStatusActivity inject(AuthStatusActivity authActivity);
    OrderListActivity inject(OrderListActivity orderListActivity);
    OrderListFragment inject(OrderListFragment orderListFragment);
    OrderInfoActivity inject(OrderInfoActivity orderInfoActivity);
    TravelBillActivity inject(TravelBillActivity travelBillActivity);
    PinCodeActivity inject(PinCodeActivity pinCodeActivity);
    PayActivity inject(PayActivity payActivity);
    ContractListFragment inject(ContractListFragment contractListFragment);
    ContractInfoActivity inject(ContractInfoActivity contractInfoActivity);
    ServiceProductListActivity inject(ServiceProductListActivity serviceProductListActivity);
    ServiceProductActivity inject(ServiceProductActivity serviceProductActivity);
    SetPinCodeActivity inject(SetPinCodeActivity setPinCodeActivity);
    IntegralActivity inject(IntegralActivity integralActivity);
    MessageActivity inject(MessageActivity messageActivity);
    PayDepositActivity inject(PayDepositActivity payDepositActivity);
    /**
     * Its presenter provider is also used by the DepositPayActivity method below.
     */
    PayDepositFragment inject(PayDepositFragment payDepositFragment);
    DepositListActivity inject(DepositListActivity depositListActivity);
    DepositListFragment inject(DepositListFragment depositListFragment);
    RefundDepositActivity inject(RefundDepositActivity refundDepositActivity);
    RefundDepositFragment inject(RefundDepositFragment refundDepositFragment);
    CreditActivity inject(CreditActivity creditActivity);
    /**
     * The only method DaggerPersonalComponent implements without a stored injector; it reuses the
     * PayDepositFragment provider.
     */
    DepositPayActivity inject(DepositPayActivity depositPayActivity);
    PhotoActivity inject(PhotoActivity photoActivity);
}
