/*
 * Shows the signed-in user's service products in a list, with a no-data tip when there are none.
 * onCreate binds the views, attaches the presenter as view and context, and then setupViews builds
 * the toolbar, adapter and tip and calls presenter.showHint with the login user id. The presenter
 * answers through the ProductListView callbacks: showProducts refills the shared list, and
 * showEmpty calls showHint again. Tapping a row opens that product's screen, and onDestroy
 * detaches the presenter before releasing the bindings.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.adapter.ServiceProductAdapter;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerPersonalComponent;
import cn.com.talnobex.evcar.network.response.entity.ServiceProduct;
import cn.com.talnobex.evcar.presenter.ServiceProductPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcar.ui.view.NoDataTipsView;
import cn.com.talnobex.evcar.ui.view.TTToolbar;
import cn.com.talnobex.evcar.view.ProductListView;

import java.util.ArrayList;
import java.util.List;

public class ServiceProductListActivity extends BaseIIActivity<ServiceProductPresenter>
        implements ProductListView {
    @BindView(R.id.top_bar)
    TTToolbar topBar;
    @BindView(R.id.list_view)
    ListView listView;
    Unbinder unbinder;
    private ServiceProductAdapter adapter;
    private NoDataTipsView noDataView;
    /**
     * One list object backs the adapter for the whole screen. It is handed to adapter.setItems
     * once and is later refilled in place by showProducts, never replaced.
     */
    private ArrayList<ServiceProduct> products = new ArrayList<ServiceProduct>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_product_list);
        // The layout must be set before binding, because the binding looks the views up in the
        // window's decor view.
        unbinder=ButterKnife.bind(this);

        // setupViews calls presenter.showHint, so the view and context are attached before it
        // runs.
        if(null!=presenter){
            presenter.setView(this);
            presenter.setContext(this);
        }
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setupViews(){
        topBar.setTitle(R.string.service_shop2_text);
        topBar.setLeftButton(R.drawable.ic_left,this);
        topBar.showBackButton();

        adapter=new ServiceProductAdapter(activity);
        adapter.setItems(products);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        noDataView = Navigator.attachNoDataTipsView(listView);
        noDataView.getNoDataIv().setImageResource(R.drawable.ic_inanition);
        noDataView.getNoDataTv().setText(R.string.tips_no_data_service);

        presenter.showHint(TTApplication.getInstance().getLoginUserId());
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        DaggerPersonalComponent.builder().initialize(appComponent).build().inject(this);
    }

    @Override
    public void handleItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter, which reads the same list that showProducts fills.
        ServiceProduct item=(ServiceProduct) adapter.getItem(position);
        Navigator.startServiceProductActivity(activity,item.getServiceProductId(),"100",null);
    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()){
            case R.id.left_ll:finish();break;
        }
    }

    @Override
    public void showProducts(List<ServiceProduct> products) {
        // A null or empty result only shows the tip and leaves any rows already shown untouched.
        // Otherwise the old rows are cleared before the new ones are added, so a call with 3 items
        // after one with 5 shows exactly 3.
        if (products == null||products.size()==0) {
            showNoDataTip();
        } else {
            this.products.clear();
            this.products.addAll(products);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void showNoDataTip() {
        // The tip view exists only after setupViews has run, so a call before then is ignored.
        if (noDataView != null) {
            noDataView.showTips(true,R.string.tips_no_data_service);
        }
    }

    @Override
    public void showEmpty() {
        presenter.showHint(TTApplication.getInstance().getLoginUserId());
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached first so it no longer holds this activity; then unbind nulls
        // the bound view fields.
        if(null!=presenter){
            presenter.setView(null);
            presenter.setContext(null);
        }
        unbinder.unbind();
        super.onDestroy();
    }
}
