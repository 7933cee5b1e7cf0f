package cn.com.talnobex.evcar.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.network.response.entity.ContractInfo;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The contract row of the booking screen, three cards wide as HomeActivity makes it. */
@RunWith(RobolectricTestRunner.class)
public class ContractAdapterTest {

    /** After scrolling away and back, tapping another card also clears the tick of the chosen one. */
    @Test
    public void tapClearsTheCardThatNowShowsTheChosenContract() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView row = new RecyclerView(a);
        row.setLayoutManager(new LinearLayoutManager(a, LinearLayoutManager.HORIZONTAL, false));
        ContractAdapter adapter = new ContractAdapter(a, 100, 100, (position, selected) -> { });
        row.setAdapter(adapter);
        a.setContentView(row);
        List<ContractInfo> contracts = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            ContractInfo c = new ContractInfo();
            c.setContractId("C" + i);
            contracts.add(c);
        }
        adapter.setContracts(contracts);
        layout(row);
        row.findViewHolderForAdapterPosition(0).itemView.performClick();
        for (int to : new int[] {7, 3, 0}) {
            row.scrollToPosition(to);
            layout(row);
        }
        row.findViewHolderForAdapterPosition(1).itemView.performClick();
        ImageView tick = row.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.state_iv);
        assertEquals(R.drawable.ic_product_tick_gary, shadowOf(tick.getDrawable()).getCreatedFromResId());
    }

    private static void layout(RecyclerView row) {
        row.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 300, 100);
    }
}
