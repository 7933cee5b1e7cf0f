/*
 * Shows a ContractAdapter holding eight contracts in a horizontal RecyclerView inside a bare
 * Robolectric activity. The row is measured and laid out by hand at 300 by 100 pixels, after setup
 * and after each scroll, so view holders exist at once. The tests tap, scroll and lock the row,
 * then read the state of the card views that holders show at given positions.
 */
package cn.com.talnobex.evcar.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The contract row of the booking screen, three cards wide as HomeActivity makes it, holding eight contracts. */
@RunWith(RobolectricTestRunner.class)
public class ContractAdapterTest {
    private RecyclerView row;
    private ContractAdapter adapter;

    @Before
    public void showRow() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        row = new RecyclerView(a);
        row.setLayoutManager(new LinearLayoutManager(a, LinearLayoutManager.HORIZONTAL, false));
        // The selection listener does nothing; results are read from the card views.
        adapter = new ContractAdapter(a, 100, 100, (position, selected) -> { });
        row.setAdapter(adapter);
        a.setContentView(row);
        List<ContractInfo> contracts = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            ContractInfo c = new ContractInfo();
            c.setContractId("C" + i);
            contracts.add(c);
        }
        adapter.setContracts(contracts);
        // Measuring directly creates the holders without waiting for a layout pass.
        layout();
    }

    /** After scrolling away and back, tapping another card also clears the tick of the chosen one. */
    @Test
    public void tapClearsTheCardThatNowShowsTheChosenContract() {
        row.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Scrolling to 7, to 3 and back to 0 recycles card views, so the holder now at position 0
        // need not be the view first tapped.
        for (int to : new int[] {7, 3, 0}) {
            row.scrollToPosition(to);
            layout();
        }
        row.findViewHolderForAdapterPosition(1).itemView.performClick();
        ImageView tick = row.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.state_iv);
        // The card at 0 must show the unticked drawable, identified by the resource it was created
        // from.
        assertEquals(R.drawable.ic_product_tick_gary, shadowOf(tick.getDrawable()).getCreatedFromResId());
    }

    /** HomeActivity locks the row by its number of contracts, more than the cards made so far. */
    @Test
    public void lockingAllContractsLocksTheCardsMade() {
        // Passes 8, more than the holders bound so far; the card at 0 must still not be clickable.
        adapter.disableClicksBefore(adapter.getContracts().size());
        assertFalse(row.findViewHolderForAdapterPosition(0).itemView.isClickable());
    }

    /**
     * Exactly 300 by 100 pixels, laid out at the origin.
     */
    private void layout() {
        row.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 300, 100);
    }
}
