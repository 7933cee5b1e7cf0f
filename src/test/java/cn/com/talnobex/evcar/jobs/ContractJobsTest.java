/*
 * Tests the service-product and contract screens against the test server. Products are bought
 * through the product screen's confirm popup. The contracts needed by the list tests are instead
 * signed directly over HTTP and marked paid on the server. Results are checked both on screen and
 * in the server's contract records. The fields list and second are set only by twoContracts and
 * are read by tab, row-status checks and isDefault, so any test using them must call twoContracts
 * first. The contract list's tabs are its pager fragments: 0 shows all contracts, 1 the usable
 * ones and 2 the ended ones.
 */
package cn.com.talnobex.evcar.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;
import android.widget.ListView;

import cn.com.talnobex.evcar.JobTest;
import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.network.response.entity.TravelBillInfo;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcar.ui.personal.ContractInfoActivity;
import cn.com.talnobex.evcar.ui.personal.ContractListActivity;
import cn.com.talnobex.evcar.ui.personal.PayActivity;
import cn.com.talnobex.evcar.ui.personal.ServiceProductActivity;
import cn.com.talnobex.evcar.ui.personal.ServiceProductListActivity;
import cn.com.talnobex.evcar.ui.view.dialog.TipPopupWindow;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Service products and contracts: browse, buy, my contracts, default contract, contract detail. */
public class ContractJobsTest extends JobTest {
    /**
     * The contract list opened by twoContracts; it is null until then.
     */
    private ContractListActivity list;
    /**
     * Id of the P2 contract, the second one signed, which starts out as not the default.
     */
    private String second;

    @Test
    public void browseAndBuyProduct() {
        signIn();
        ListView lv = open(ServiceProductListActivity.class, new Intent(app, ServiceProductListActivity.class)).findViewById(R.id.list_view);
        // The server offers two products, and position 0 is P1.
        waitFor("products", () -> lv.getAdapter().getCount() == 2);
        shadowOf(lv).performItemClick(0);
        Intent i = nextStarted();
        assertEquals("P1", i.getStringExtra("serviceProductId"));
        ServiceProductActivity p = open(ServiceProductActivity.class, i);
        waitFor("product", () -> text(p, R.id.product_name_tv).length() > 0);
        click(p, R.id.order_product_btn);
        // The order button raises a confirm popup. Its action button makes the server record a
        // contract and starts the pay screen.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.action_btn).performClick();
        Intent pay = nextStarted();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen gets payType 1 and a bill whose number must match the contract the server
        // just recorded.
        assertEquals(1, pay.getIntExtra("payType", 0));
        JsonObject c = server.contracts(PHONE).get(0).getAsJsonObject();
        assertEquals("P1", c.get("serviceProductId").getAsString());
        assertEquals(c.get("billNo").getAsString(), ((TravelBillInfo) pay.getSerializableExtra("travelBillInfo")).getBillNo());
    }

    @Test
    public void myContractsTabs() throws IOException {
        twoContracts();
        ListView all = tab(0), ended = tab(2);
        waitFor("all contracts", () -> all.getAdapter().getCount() == 2);
        // Both contracts are usable, so the ended tab is empty; its adapter is read at once,
        // without waiting.
        assertEquals(0, ended.getAdapter().getCount());
        // "more" leads to the products; a package bought there shows on the usable tab once paid
        click(list, R.id.right_ll);
        Intent more = nextStarted();
        assertEquals(ServiceProductListActivity.class.getName(), more.getComponent().getClassName());
        ListView lv = open(ServiceProductListActivity.class, more).findViewById(R.id.list_view);
        waitFor("products", () -> lv.getAdapter().getCount() == 2);
        shadowOf(lv).performItemClick(0);
        ServiceProductActivity p = open(ServiceProductActivity.class, nextStarted());
        waitFor("product", () -> text(p, R.id.product_name_tv).length() > 0);
        click(p, R.id.order_product_btn);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.action_btn).performClick();
        PayActivity pay = open(PayActivity.class, nextStarted());
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        click(pay, R.id.pay_btn);
        payThrough(pay, true);
        // The usable tab of the list behind the pay screen, which after payment must show the two
        // earlier contracts plus the new one.
        ListView usable = tab(1);
        waitFor("paid tip", () -> shadowOf(app).getLatestPopupWindow() instanceof TipPopupWindow);
        // The paid tip is dismissed before the count is awaited.
        shadowOf(app).getLatestPopupWindow().dismiss();
        waitFor("bought package listed", () -> usable.getAdapter().getCount() == 3);
    }

    @Test
    public void setDefaultFromList() throws IOException {
        ListView usable = twoContracts();
        // newest first: the P2 contract is not the default and offers "set default"
        assertEquals(list.getString(R.string.set_def_text), status(usable));
        // Tapping the status text of the first row asks the server to make that contract the
        // default.
        row(usable).findViewById(R.id.status_tv).performClick();
        waitFor("default moved", () -> isDefault(second));
        // The server change alone is not enough: the list must reload to show the default label.
        waitFor("list reloaded", () -> list.getString(R.string.def_text).equals(status(usable)));
    }

    @Test
    public void contractDetailSetsDefault() throws IOException {
        ListView usable = twoContracts();
        // Opens the detail of the first row, which is the P2 contract.
        row(usable).performClick();
        ContractInfoActivity info = open(ContractInfoActivity.class, nextStarted());
        waitFor("detail", () -> text(info, R.id.name_tv).length() > 0);
        assertEquals("拱北-珠海北专线包", text(info, R.id.name_tv));
        // The set-default button shows while the contract is not the default, and it must
        // disappear once it is.
        assertEquals(View.VISIBLE, info.findViewById(R.id.sub_btn).getVisibility());
        click(info, R.id.sub_btn);
        waitFor("default set", () -> isDefault(second) && info.findViewById(R.id.sub_btn).getVisibility() == View.GONE);
        // the list behind reloads and shows the new default
        waitFor("list reloaded", () -> list.getString(R.string.def_text).equals(status(usable)));
    }

    @Test
    public void buyNeedsAgreementAndShowsRefusal() {
        signIn();
        // The user's verification is marked as rejected on the server, with a reason, before
        // buying.
        server.rejectVerification(PHONE, "证件不清晰");
        // The product screen is started through Navigator from a bare activity, with product P2
        // and line code "0".
        Navigator.startServiceProductActivity(Robolectric.buildActivity(Activity.class).setup().get(), "P2", "0", null);
        ServiceProductActivity p = open(ServiceProductActivity.class, nextStarted());
        waitFor("product", () -> text(p, R.id.product_name_tv).length() > 0);
        View agree = p.findViewById(R.id.agree_check);
        // Unticking the agreement disables ordering, and ticking it again enables it.
        agree.performClick();
        assertFalse(p.findViewById(R.id.order_product_btn).isEnabled());
        agree.performClick();
        click(p, R.id.order_product_btn);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.action_btn).performClick();
        // The refusal appears as a new popup whose message is checked, and the server must hold no
        // contract afterwards.
        waitFor("refusal", () -> shadowOf(app).getLatestPopupWindow().isShowing()
                && "请先完成实名认证".equals(((TextView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.msg3_tv)).getText().toString()));
        assertEquals(0, server.contracts(PHONE).size());
    }

    /** Two paid contracts (P1, then P2) and the contract list open on its usable tab, which shows both. */
    private ListView twoContracts() throws IOException {
        signIn();
        paidContract("P1");
        second = paidContract("P2");
        list = open(ContractListActivity.class, new Intent(app, ContractListActivity.class));
        ListView usable = tab(1);
        // Both contracts are paid, so once loaded the usable tab must list them.
        waitFor("contracts", () -> usable.getAdapter().getCount() == 2);
        return usable;
    }

    private ListView tab(int page) {
        // FragmentPagerAdapter tags each page's fragment "android:switcher:<pager id>:<position>".
        // The page's fragment and its view must already exist when this is called.
        Fragment f = list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + page);
        return f.getView().findViewById(R.id.list_view);
    }

    private static View row(ListView l) {
        // Builds a fresh view for position 0 from the adapter, not the on-screen child, so it
        // reflects the adapter's current data.
        return l.getAdapter().getView(0, null, l);
    }

    private static String status(ListView l) {
        return ((TextView) row(l).findViewById(R.id.status_tv)).getText().toString();
    }

    private boolean isDefault(String contractId) {
        // Scans the server's contracts for the id; an id that is not found gives false.
        for (JsonElement c : server.contracts(PHONE))
            if (c.getAsJsonObject().get("contractId").getAsString().equals(contractId))
                return c.getAsJsonObject().get("isDefault").getAsInt() == 1;
        return false;
    }

    /** A contract signed through the server's endpoint and marked paid on the server; its id. */
    private String paidContract(String productId) throws IOException {
        // Posts straight to the server's signContract endpoint on localhost, without the UI, with
        // the signed-in user's id and token as headers.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/contract/signContract").openConnection();
        c.setRequestProperty("userId", app.getLoginUserId());
        c.setRequestProperty("token", server.user(PHONE).get("token").getAsString());
        c.setDoOutput(true);
        // setDoOutput turns the request into a POST, and the body names only the product.
        c.getOutputStream().write(("{\"serviceProductId\":\"" + productId + "\"}").getBytes(StandardCharsets.UTF_8));
        // The reply's data.contractBill object carries both the bill number used for payment and
        // the contract id returned.
        JsonObject bill = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("contractBill");
        // payCharge must succeed so that the contract counts as paid.
        assertTrue(server.payCharge(bill.get("billNo").getAsString()));
        return bill.get("contractId").getAsString();
    }
}
