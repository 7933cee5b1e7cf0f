/*
 * Butter Knife view binding for TravelBillActivity. The constructors look up the view for each
 * bound field by id under a root view and store it on the activity, and unbind sets those fields
 * back to null. ButterKnife.bind(this) in onCreate returns an instance of this class, and
 * onDestroy calls its unbind.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.ui.view.TTToolbar;

// Generated code from Butter Knife. Do not modify!
public class TravelBillActivity_ViewBinding implements Unbinder {
    /**
     * Set while bound and nulled by unbind; a null value means the bindings were already cleared.
     */
    private TravelBillActivity target;

    @UiThread
    public TravelBillActivity_ViewBinding(TravelBillActivity target) {
        // The one-argument form searches the activity's decor view, so every id is looked up
        // across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TravelBillActivity_ViewBinding(TravelBillActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an error when the id is missing from the layout or the
        // view has the wrong type; the quoted field name is used in that error's message.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TTToolbar.class);
        target.payBtn = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'payBtn'", Button.class);
        target.payTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'payTv'", TextView.class);
        target.discountAmountTv = Utils.findRequiredViewAsType(source, R.id.discount_amount_tv, "field 'discountAmountTv'", TextView.class);
        target.payLl = Utils.findRequiredViewAsType(source, R.id.pay_ll, "field 'payLl'", LinearLayout.class);
        target.totalAmountTv = Utils.findRequiredViewAsType(source, R.id.total_amount_tv, "field 'totalAmountTv'", TextView.class);
        target.takeTv = Utils.findRequiredViewAsType(source, R.id.take_tv, "field 'takeTv'", TextView.class);
        target.qtyTv = Utils.findRequiredViewAsType(source, R.id.qty_tv, "field 'qtyTv'", TextView.class);
        target.infoLl = Utils.findRequiredViewAsType(source, R.id.info_ll, "field 'infoLl'", LinearLayout.class);
        target.contractTv = Utils.findRequiredViewAsType(source, R.id.contract_tv, "field 'contractTv'", TextView.class);
        target.contractInfoLl = Utils.findRequiredViewAsType(source, R.id.contract_info_ll, "field 'contractInfoLl'", LinearLayout.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
        target.rechargeTypeTv = Utils.findRequiredViewAsType(source, R.id.recharge_type_tv, "field 'rechargeTypeTv'", TextView.class);
        target.rechargeTypeIv = Utils.findRequiredViewAsType(source, R.id.recharge_type_iv, "field 'rechargeTypeIv'", ImageView.class);
        target.payRl = Utils.findRequiredViewAsType(source, R.id.pay_rl, "field 'payRl'", RelativeLayout.class);
        target.billInfoTv = Utils.findRequiredViewAsType(source, R.id.bill_info_tv, "field 'billInfoTv'", TextView.class);
        target.billInfoTipIv = Utils.findRequiredViewAsType(source, R.id.bill_info_tip_iv, "field 'billInfoTipIv'", ImageView.class);
        target.billInfoLl = Utils.findRequiredViewAsType(source, R.id.bill_info_ll, "field 'billInfoLl'", LinearLayout.class);
        target.billInfoContentLl = Utils.findRequiredViewAsType(source, R.id.bill_info_content_ll, "field 'billInfoContentLl'", LinearLayout.class);
        target.travelBillTv = Utils.findRequiredViewAsType(source, R.id.travel_bill_tv, "field 'travelBillTv'", TextView.class);
        target.travelTipIv = Utils.findRequiredViewAsType(source, R.id.travel_tip_iv, "field 'travelTipIv'", ImageView.class);
        target.travelBillLl = Utils.findRequiredViewAsType(source, R.id.travel_bill_ll, "field 'travelBillLl'", LinearLayout.class);
        target.travelBillContentLl = Utils.findRequiredViewAsType(source, R.id.travel_bill_content_ll, "field 'travelBillContentLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read and cleared before the fields are nulled, so a second unbind throws
        // instead of clearing twice.
        TravelBillActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity holds no view references; any later access to these fields gets
        // null.
        target.topBar = null;
        target.payBtn = null;
        target.payTv = null;
        target.discountAmountTv = null;
        target.payLl = null;
        target.totalAmountTv = null;
        target.takeTv = null;
        target.qtyTv = null;
        target.infoLl = null;
        target.contractTv = null;
        target.contractInfoLl = null;
        target.rootView = null;
        target.rechargeTypeTv = null;
        target.rechargeTypeIv = null;
        target.payRl = null;
        target.billInfoTv = null;
        target.billInfoTipIv = null;
        target.billInfoLl = null;
        target.billInfoContentLl = null;
        target.travelBillTv = null;
        target.travelTipIv = null;
        target.travelBillLl = null;
        target.travelBillContentLl = null;
    }
}
