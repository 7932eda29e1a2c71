/*
 * Drives the home screen under Robolectric from its first launch. The consent dialog must be
 * answered before third-party setup runs, and agreeing unlocks the settings tab. Each test starts
 * MainActivity through start() and answers dialogs with click(), which also drains the main
 * looper. Intents started by later taps are read in order through nextStarted(), and follow()
 * builds each target from its own intent, so every page is checked with the extras it was sent.
 * Log entries under the tag initThirdSdk are used as the count of setup runs.
 */
package com.torvato.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;


import com.torvato.app.MyApp;
import com.torvato.lib_base.activity.SettingActivity;
import com.torvato.lib_base.activity.WebViewActivity;
import com.torvato.lib_base.constant.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class StartAndSettingsTest {

    private MainActivity start() {
        // setup() takes the activity through create, start and resume, so the consent dialog, if
        // one is due, is already showing when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Runs what the click posted to the main thread, such as dismissing the dialog, before the
        // caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private MainActivity startAgreed() {
        MainActivity activity = start();
        click(ShadowDialog.getLatestDialog(), R.id.positive);
        // The settings entries exist only after this tab is chosen; the first test shows ivTab1 is
        // absent until then.
        activity.findViewById(R.id.tabSetting).performClick();
        return activity;
    }

    @Test
    public void firstStartAsksConsentAndAgreeingStartsSdksAndShowsSettings() {
        MainActivity activity = start();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertEquals("用户协议与隐私政策", ((TextView) consent.findViewById(R.id.title)).getText().toString());
        // No setup log yet: setup must wait for an answer to the dialog.
        assertTrue(ShadowLog.getLogsForTag("initThirdSdk").isEmpty());
        assertNull(activity.findViewById(R.id.ivTab1));
        // Back must not dismiss the dialog; it stays up until one of its buttons answers it.
        consent.onBackPressed();
        assertTrue(consent.isShowing());

        click(consent, R.id.positive);

        assertFalse(consent.isShowing());
        // Exactly one setup run after agreeing.
        assertEquals(1, ShadowLog.getLogsForTag("initThirdSdk").size());
        activity.findViewById(R.id.tabSetting).performClick();
        assertNotNull(activity.findViewById(R.id.ivTab1));

        // Asked once: the next start goes straight to the tabs.
        MainActivity again = start();
        assertNotNull(again.findViewById(R.id.tabSetting));
        // Still one: the second start neither asks again nor runs setup a second time.
        assertEquals(1, ShadowLog.getLogsForTag("initThirdSdk").size());
    }

    @Test
    public void disagreeingLeavesTheApp() {
        MainActivity activity = start();
        click(ShadowDialog.getLatestDialog(), R.id.negtive);
        // Refusing must close the screen, skip setup and leave the application's agreement flag
        // false.
        assertTrue(activity.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("initThirdSdk").isEmpty());
        assertFalse(((MyApp) RuntimeEnvironment.getApplication()).isAgreePrivacy());
    }

    private Intent nextStarted() {
        // Robolectric records activities started from any context in one shared queue, so reading
        // it from the application catches intents from the main screen and from later pages alike;
        // each call removes the intent it returns, so calls must follow the order of the taps.
        return shadowOf((MyApp) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private <T extends Activity> T follow(Class<T> type, Intent intent) {
        // Fails on the wrong target before building it; if nothing was started the intent is null
        // and this line throws instead.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void settingsEntriesOpenTheirPages() {
        MainActivity main = startAgreed();

        main.findViewById(R.id.ivTab1).performClick();
        SettingActivity privacy = follow(SettingActivity.class, nextStarted());
        assertEquals(View.VISIBLE, privacy.findViewById(R.id.privacyParent).getVisibility());
        assertEquals(View.GONE, privacy.findViewById(R.id.aboutUs).getVisibility());
        privacy.findViewById(R.id.tvUserProtocol).performClick();
        WebViewActivity web = follow(WebViewActivity.class, nextStarted());
        // The web page's first child under android.R.id.content is taken as its WebView;
        // Robolectric's shadow remembers the last URL it loaded.
        WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(AppConfig.INSTANCE.getUSER_PROTOCOL_URL(), shadowOf(webView).getLastLoadedUrl());

        main.findViewById(R.id.ivTab2).performClick();
        SettingActivity complaint = follow(SettingActivity.class, nextStarted());
        assertEquals(View.VISIBLE, complaint.findViewById(R.id.complaintParent).getVisibility());
        complaint.findViewById(R.id.tvService).performClick();
        // Only the url extra is checked here; the page itself is not built.
        assertEquals(AppConfig.INSTANCE.getUSER_SERVICE_URL(), nextStarted().getStringExtra("url"));

        main.findViewById(R.id.ivTab3).performClick();
        // This entry's page is built and its url extra compared with a fixed address.
        assertEquals("https://vip.fmkefu.com/c/YOUR_KEFU_ID?", follow(WebViewActivity.class, nextStarted()).getIntent().getStringExtra("url"));

        main.findViewById(R.id.ivTab5).performClick();
        SettingActivity about = follow(SettingActivity.class, nextStarted());
        assertEquals("自制表情包", ((TextView) about.findViewById(R.id.tvAppName)).getText().toString());
        assertEquals("版本号：1.0.4", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
        assertEquals("备案号：示ICP备0000000000号-0A", ((TextView) about.findViewById(R.id.tvFilingNo)).getText().toString());
        assertEquals("示例软件工作室", ((TextView) about.findViewById(R.id.tvCompany)).getText().toString());
    }

    @Test
    public void clearCacheEmptiesCacheDirOnConfirmOnly() throws IOException {
        MainActivity main = startAgreed();
        File cache = main.getCacheDir();
        File kept = new File(cache, "a/b.jpg");
        // A file inside a subdirectory checks that clearing reaches nested content, not just
        // top-level files.
        kept.getParentFile().mkdirs();
        assertTrue(kept.createNewFile());

        main.findViewById(R.id.ivTab4).performClick();
        // Cancelling must leave the cache untouched.
        click(ShadowDialog.getLatestDialog(), R.id.negtive);
        assertTrue(kept.exists());

        main.findViewById(R.id.ivTab4).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("你确定要清除缓存吗？", ((TextView) confirm.findViewById(R.id.message)).getText().toString());
        click(confirm, R.id.positive);
        assertFalse(confirm.isShowing());
        assertTrue(cache.isDirectory());
        // The cache directory itself remains; only its contents, including the a subdirectory, are
        // gone.
        assertEquals(0, cache.listFiles().length);
    }
}
