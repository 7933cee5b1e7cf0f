package cn.com.talnobex.evcar.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.com.talnobex.evcar.JobTest;
import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.network.response.entity.TravelBillInfo;
import cn.com.talnobex.evcar.ui.personal.ContractInfoActivity;
import cn.com.talnobex.evcar.ui.personal.ContractListActivity;
import cn.com.talnobex.evcar.ui.personal.PayActivity;
import cn.com.talnobex.evcar.ui.personal.ServiceProductActivity;
import cn.com.talnobex.evcar.ui.personal.ServiceProductListActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ContractJobsTest extends JobTest {

    @Test
    public void browseAndBuyProduct() {
        signIn();
        ServiceProductListActivity list = open(ServiceProductListActivity.class, new Intent(app, ServiceProductListActivity.class));
        ListView lv = list.findViewById(R.id.list_view);
        waitFor("products", () -> lv.getAdapter().getCount() == 2);
        shadowOf(lv).performItemClick(0);
        Intent i = nextStarted();
        assertEquals("P1", i.getStringExtra("serviceProductId"));
        ServiceProductActivity p = open(ServiceProductActivity.class, i);
        waitFor("product", () -> text(p, R.id.product_name_tv).length() > 0);
        click(p, R.id.order_product_btn);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.action_btn).performClick();
        Intent pay = nextStarted();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1, pay.getIntExtra("payType", 0));
        JsonObject c = server.contracts(PHONE).get(0).getAsJsonObject();
        assertEquals("P1", c.get("serviceProductId").getAsString());
        assertEquals(c.get("billNo").getAsString(), ((TravelBillInfo) pay.getSerializableExtra("travelBillInfo")).getBillNo());
    }

    @Test
    public void myContractsTabs() throws IOException {
        signIn();
        paidContract("P1");
        paidContract("P2");
        ContractListActivity a = open(ContractListActivity.class, new Intent(app, ContractListActivity.class));
        ListView usable = tab(a, 1), all = tab(a, 0), ended = tab(a, 2);
        waitFor("contracts", () -> usable.getAdapter().getCount() == 2 && all.getAdapter().getCount() == 2);
        assertEquals(0, ended.getAdapter().getCount());
        click(a, R.id.right_ll);
        assertEquals(ServiceProductListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void setDefaultFromList() throws IOException {
        signIn();
        paidContract("P1");
        String second = paidContract("P2");
        ContractListActivity a = open(ContractListActivity.class, new Intent(app, ContractListActivity.class));
        ListView usable = tab(a, 1);
        waitFor("contracts", () -> usable.getAdapter().getCount() == 2);
        // newest first: the P2 contract is not the default and offers "set default"
        TextView status = row(usable, 0).findViewById(R.id.status_tv);
        assertEquals(a.getString(R.string.set_def_text), status.getText().toString());
        status.performClick();
        waitFor("default moved", () -> isDefault(second));
        waitFor("list reloaded", () -> a.getString(R.string.def_text).equals(
                ((TextView) row(usable, 0).findViewById(R.id.status_tv)).getText().toString()));
    }

    @Test
    public void contractDetailSetsDefault() throws IOException {
        signIn();
        paidContract("P1");
        String second = paidContract("P2");
        ContractListActivity a = open(ContractListActivity.class, new Intent(app, ContractListActivity.class));
        ListView usable = tab(a, 1);
        waitFor("contracts", () -> usable.getAdapter().getCount() == 2);
        row(usable, 0).performClick();
        Intent i = nextStarted();
        ContractInfoActivity info = open(ContractInfoActivity.class, i);
        waitFor("detail", () -> text(info, R.id.name_tv).length() > 0);
        assertEquals("拱北-珠海北专线包", text(info, R.id.name_tv));
        assertEquals(View.VISIBLE, info.findViewById(R.id.sub_btn).getVisibility());
        click(info, R.id.sub_btn);
        waitFor("default set", () -> isDefault(second) && info.findViewById(R.id.sub_btn).getVisibility() == View.GONE);
        // the list behind reloads and shows the new default
        waitFor("list reloaded", () -> a.getString(R.string.def_text).equals(
                ((TextView) row(usable, 0).findViewById(R.id.status_tv)).getText().toString()));
    }

    private static ListView tab(ContractListActivity a, int page) {
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + page);
        return f.getView().findViewById(R.id.list_view);
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private boolean isDefault(String contractId) {
        for (JsonElement c : server.contracts(PHONE))
            if (c.getAsJsonObject().get("contractId").getAsString().equals(contractId))
                return c.getAsJsonObject().get("isDefault").getAsInt() == 1;
        return false;
    }

    /** A contract signed through the server's endpoint and paid by the payment service's notice; its id. */
    private String paidContract(String productId) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/contract/signContract").openConnection();
        c.setRequestProperty("userId", app.getLoginUserId());
        c.setRequestProperty("token", server.user(PHONE).get("token").getAsString());
        c.setDoOutput(true);
        c.getOutputStream().write(("{\"serviceProductId\":\"" + productId + "\"}").getBytes(StandardCharsets.UTF_8));
        JsonObject bill = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("contractBill");
        assertTrue(server.payCharge(bill.get("billNo").getAsString()));
        return bill.get("contractId").getAsString();
    }
}
