/*
 * Lists the logged-in user's messages and opens a popup for the one that is tapped. onCreate wires
 * the presenter and adapter, then calls the presenter's showHint with the user ID; results come
 * back into showMessages, which refills the list shared with the adapter. Each time the screen
 * stops, onStop calls presenter.showSubtitle with the same user ID.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.adapter.MessageAdapter;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerPersonalComponent;
import cn.com.talnobex.evcar.entity.EvMessage;
import cn.com.talnobex.evcar.presenter.MessagePresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcar.ui.view.NoDataTipsView;
import cn.com.talnobex.evcar.ui.view.TTToolbar;
import cn.com.talnobex.evcar.ui.view.dialog.MsgPopupWindow;
import cn.com.talnobex.evcar.view.MessageListView;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseIIActivity<MessagePresenter> implements MessageListView {

    @BindView(R.id.top_bar)
    TTToolbar topBar;

    @BindView(R.id.list_view)
    ListView listView;

    @BindView(R.id.content_view)
    RelativeLayout contentView;

    @BindView(R.id.root_view)
    LinearLayout rootView;

    private MessageAdapter adapter;
    private NoDataTipsView noDataTipsView;

    /**
     * Handed to the adapter by reference and changed only in place, in showMessages.
     */
    private ArrayList<EvMessage> messages = new ArrayList<>();
    /**
     * Created on the first tap and reused for later taps.
     */
    private MsgPopupWindow msgPopupWindow;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(this);
        }
        topBar.setTitle(R.string.my_msg_text);
        topBar.setLeftIcon(R.drawable.ic_left, this);
        adapter = new MessageAdapter(this);
        adapter.setItems(messages);
        listView.setAdapter(adapter);
        // Registers this activity for item taps; handleItemClick then reads the tapped message by
        // its position.
        listView.setOnItemClickListener(this);

        noDataTipsView = Navigator.attachNoDataTipsView(listView);

        presenter.showHint(TTApplication.getInstance().getLoginUserId());
    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.left_ll:
                this.finish();
                break;
        }
    }

    @Override
    public void handleItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter's items, which are the entries of messages.
        EvMessage msg = (EvMessage) adapter.getItem(position);
        showMessagePopup(rootView, msg);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs after super.onStop every time the screen stops, not only when it closes.
        presenter.showSubtitle(TTApplication.getInstance().getLoginUserId());
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        DaggerPersonalComponent.builder()
                .initialize(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void showMessages(List<EvMessage> evMessages) {
        // Expects a non-null list, whose items replace the current contents in place.
        messages.clear();
        messages.addAll(evMessages);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.setView(null);
            presenter.setContext(null);
        }
        super.onDestroy();
    }

    private void showMessagePopup(View parent, EvMessage message) {
        if (msgPopupWindow == null) {
            msgPopupWindow = new MsgPopupWindow(activity);
        }
        // The same popup is toggled on each tap, anchored on rootView.
        msgPopupWindow.toggleMessage(parent, message);
    }
}
