/*
 * Robolectric tests that start the app against LoanApiServer on a local port and check which
 * screens and texts appear. Each test rewrites the host in the static CallUrls.PFURL to point at
 * the server and restores it afterwards. setStatus edits the server's data to pick the apply
 * status, and AsyncTask work runs inline on the calling thread.
 */
package com.example.yqzyb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.example.yqzyb.main.loan.activity.ItemDetailsActivity;
import com.example.yqzyb.main.registered.fragment.RegisteredFragment2;
import com.example.yqzyb.main.registered.fragment.ReviewFailureFragment;
import com.example.yqzyb.main.registered.fragment.ReviewFragment;
import com.example.yqzyb.net.CallUrls;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.ref.WeakReference;

import loanapi.LoanApiServer;

/** The app as the launcher starts it, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * JUnit builds a new instance per test, so this captures PFURL before the test changes it.
     */
    private final String pfurl = CallUrls.PFURL;
    private LoanApiServer stub;

    @Before
    public void startStub() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);// requests answer before the looper runs on
        stub = new LoanApiServer(0);
        pointAt(stub.url());
    }

    @After
    public void stopStub() {
        stub.stop();
        // PFURL is static, so without this the next test would still aim at a stopped server.
        CallUrls.PFURL = pfurl;
    }

    private void pointAt(String host) {
        CallUrls.PFURL = pfurl.replaceFirst("^http://[^/]+", host);
    }

    private void setStatus(String status) {
        // The server reads data on every request, so the change applies to the next started
        // activity.
        stub.data.getAsJsonObject("Apply.checkifapply").add(MyApplication.getAppPackageID(),
                JsonParser.parseString("{\"status\":\"" + status + "\"}"));
    }

    private MainActivity start() {
        return Robolectric.setupActivity(MainActivity.class);
    }

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Starts the app, waits for the loan form's config, clicks send: what it starts. */
    private Intent sendLoanForm() {
        MainActivity activity = start();
        activity.findViewById(R.id.send).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void loanFormSendsConfigProductToDetails() {
        Intent started = sendLoanForm();
        assertEquals(ItemDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("63", started.getStringExtra("id"));
    }

    @Test
    public void loanFormStartsNothingForUnknownProduct() {
        // Without a config entry the server answers ret 404, and the send click must start no
        // activity.
        stub.data.getAsJsonObject("Apply.getHomeConfig").remove(MyApplication.getAppPackageID());
        assertNull(sendLoanForm());
    }

    @Test
    public void detailsShowProductOfLoanForm() {
        ItemDetailsActivity details = Robolectric.buildActivity(ItemDetailsActivity.class, sendLoanForm())
                .setup().get();
        assertEquals("小额速借", ((TextView) details.findViewById(R.id.name)).getText().toString());
        assertEquals("500-5000元", ((TextView) details.findViewById(R.id.money_str)).getText().toString());
        assertEquals("7天-14天", ((TextView) details.findViewById(R.id.deadline)).getText().toString());
        // The rate line checks that setData joins rate and rate_type with a slash.
        assertEquals("0.05%/日", ((TextView) details.findViewById(R.id.rate)).getText().toString());
    }

    @Test
    public void detailsShowNothingForUnknownProduct() {
        ItemDetailsActivity details = Robolectric.buildActivity(ItemDetailsActivity.class,
                new Intent().putExtra("id", "999")).setup().get();
        // An unknown id gets ret 404, so setData never runs and the name view keeps its empty
        // text.
        assertEquals("", ((TextView) details.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void statusShowsItsScreen() {
        // With no status entry the server answers "0", which leaves the loan form in place.
        assertTrue(shown(start()) instanceof RegisteredFragment2);
        setStatus("1");
        assertTrue(shown(start()) instanceof ReviewFragment);
        setStatus("2");
        assertTrue(shown(start()) instanceof ReviewFailureFragment);
    }

    @Test
    public void noAnswerShowsLoanForm() {
        // Nothing listens on port 1, so the request fails, obj is null and the default loan form
        // shows.
        pointAt("http://127.0.0.1:1");
        assertTrue(shown(start()) instanceof RegisteredFragment2);
    }

    @Test
    public void reviewScreensSendLeadBackToLoanForm() {
        for (String status : new String[] {"1", "2"}) {
            setStatus(status);
            MainActivity activity = start();
            assertFalse(shown(activity) instanceof RegisteredFragment2);
            activity.findViewById(R.id.send).performClick();
            // Runs the queued tasks so the fragment swap started by the click completes.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shown(activity) instanceof RegisteredFragment2);
        }
    }

    @Test
    public void loanFormLeftBeforeConfigAnswersIsNoCrash() throws Exception {
        setStatus("1");
        MainActivity activity = start();
        activity.setfragment();
        shadowOf(Looper.getMainLooper()).runOneTask();// the form shows and sends; its answer waits
        WeakReference<Fragment> form = new WeakReference<>(shown(activity));
        // commitNow removes the form at once, leaving only this weak reference to it.
        activity.getSupportFragmentManager().beginTransaction().remove(form.get()).commitNow();
        // Collects up to 100 times, 10 ms apart, until the form is freed; a pending request that
        // held the form strongly would keep it reachable.
        for (int i = 0; i < 100 && form.get() != null; i++) {
            System.gc();
            Thread.sleep(10);
        }
        assertNull(form.get());
        // Delivers the late answer to a fragment that is gone; the test only needs this not to
        // throw.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
