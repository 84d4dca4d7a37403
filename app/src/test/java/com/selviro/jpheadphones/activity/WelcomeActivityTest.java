/*
 * Runs WelcomeActivity as on a first start: it clears ISFIRST, stores Japanese as the language and
 * restarts itself, and the agreement link opens the privacy page. The start button only works once
 * the consent box is ticked; it then stores AGREEMENT = 1, creates the SDK objects and opens the
 * search screen. Other tests check that a stored Traditional Chinese setting survives the restart
 * without a second restart, and that initSdk without consent sets nothing up and binds no service.
 */
package com.selviro.jpheadphones.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.airoha.utapp.sdk.AirohaService;
import com.selviro.jpheadphones.AppTest;
import com.selviro.jpheadphones.MyApp;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.abmate.NewDeviceUtils;
import com.selviro.jpheadphones.dto.WebViewDto;
import com.selviro.jpheadphones.util.SPHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Locale;

/** Privacy consent on the first start. */
public class WelcomeActivityTest extends AppTest {

    @Test
    public void consentStoresAgreementSetsUpTheSdkAndOpensSearch() {
        // Only this test grants permissions, as it is the one that goes on past consent to start
        // the search screen.
        grantAllPermissions();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(false, SPHelper.get("ISFIRST", true));
        assertEquals("ja", SPHelper.get("language", ""));
        assertEquals(WelcomeActivity.class.getName(), nextStarted().getComponent().getClassName()); // restarted in Japanese

        tap(welcome, R.id.tv_agreement);
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://vendor.example/company/policy/", ((WebViewDto) web.getSerializableExtra("value")).getName());

        tap(welcome, R.id.tv_btn); // not ticked: nothing happens
        // A default of 0 coming back means no agreement was stored by the unticked tap.
        assertEquals(0, (int) SPHelper.get("AGREEMENT", 0));
        assertNull(nextStarted());

        tap(welcome, R.id.img_consent);
        tap(welcome, R.id.tv_btn);
        assertEquals(1, (int) SPHelper.get("AGREEMENT", 0));
        assertNotNull(NewDeviceUtils.getInstance());
        assertNotNull(MyApp.myProvider);
        assertNotNull(MyApp.getAirohaService());
        assertEquals(SearchingActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void traditionalChineseIsKeptOverARestart() {
        SPHelper.put("ISFIRST", false);
        SPHelper.put("language", "zh_rTW");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The stored value "zh_rTW" uses the resource-qualifier form, yet the applied
        // configuration locale is TRADITIONAL_CHINESE.
        assertEquals(Locale.TRADITIONAL_CHINESE, welcome.getResources().getConfiguration().locale);
        assertEquals("zh_rTW", SPHelper.get("language", ""));
        assertEquals(WelcomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Building the restarted screen starts nothing further, so the language step does not
        // restart the activity again and again.
        Robolectric.buildActivity(WelcomeActivity.class).setup(); // the restarted screen settles
        assertNull(nextStarted());
    }

    @Test
    public void withoutConsentNoSdkIsSetUp() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        ((MyApp) app).initSdk();
        assertNull(NewDeviceUtils.getInstance());
        assertNull(MyApp.myProvider);
        assertNull(MyApp.getAirohaService());
        assertFalse(shadowOfApp().getBoundServiceConnections().size() > 0);
    }

    private org.robolectric.shadows.ShadowApplication shadowOfApp() {
        return org.robolectric.Shadows.shadowOf(app);
    }
}
