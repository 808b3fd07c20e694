/*
 * Runs one of three follow-up steps on a prior result, picked by the stage fixed at construction.
 * Stage 0 reads a JSON reply and, on success, stores new app settings under the settings lock,
 * persists them, runs change listeners and logs elapsed time, then reports the outcome to the
 * responder and callback. The other stages build a webview, create an ad component around it,
 * start loading the ad URL and return the future x02.y produces. The four Object fields carry
 * stage-specific arguments that e casts back to concrete types.
 */
package ads.render;

import android.content.SharedPreferences;
import android.os.SystemClock;

import metrics.BundleTimestamps;

import com.google.android.gms.internal.ads.bf0;
import com.google.android.gms.internal.ads.bn1;
import com.google.android.gms.internal.ads.c80;
import com.google.android.gms.internal.ads.gp;
import com.google.android.gms.internal.ads.hw0;
import com.google.android.gms.internal.ads.ik1;
import com.google.android.gms.internal.ads.in1;
import com.google.android.gms.internal.ads.j02;
import com.google.android.gms.internal.ads.j70;
import com.google.android.gms.internal.ads.jx0;
import com.google.android.gms.internal.ads.kk1;
import com.google.android.gms.internal.ads.kq0;
import com.google.android.gms.internal.ads.l61;
import com.google.android.gms.internal.ads.lc0;
import com.google.android.gms.internal.ads.m61;
import com.google.android.gms.internal.ads.mk1;
import com.google.android.gms.internal.ads.mw0;
import com.google.android.gms.internal.ads.nb0;
import com.google.android.gms.internal.ads.o61;
import com.google.android.gms.internal.ads.p61;
import com.google.android.gms.internal.ads.pk1;
import com.google.android.gms.internal.ads.q81;
import com.google.android.gms.internal.ads.r81;
import com.google.android.gms.internal.ads.s81;
import com.google.android.gms.internal.ads.sv;
import com.google.android.gms.internal.ads.t81;
import com.google.android.gms.internal.ads.te0;
import com.google.android.gms.internal.ads.ve0;
import com.google.android.gms.internal.ads.vv0;
import com.google.android.gms.internal.ads.x02;
import com.google.android.gms.internal.ads.x41;
import com.google.android.gms.internal.ads.xb0;
import com.google.android.gms.internal.ads.y70;
import com.google.android.gms.internal.ads.yp0;

import future.FutureResult;


import adclient.AdSpec;
import client.GlobalSettings;

import adutil.SettingsStore;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeferredAdTask implements j02 {
    // 0: store fetched app settings; 1: render through p61; anything else: render through t81.
    public final int stage;
    /**
     * Generic Object fields let one class serve every stage; the types given to a constructor must
     * match the casts e performs for that stage, or e throws ClassCastException.
     */
    public final Object source;
    public final Object request;
    public final Object params;
    public final Object builder;

    /**
     * Stage 0 constructor: startTime may be null, which only skips the cld_s timing log, while
     * callback and responder are used in e without null checks.
     */
    public DeferredAdTask(Long startTime, jx0 listener, in1 callback, bn1 responder) {
        stage = 0;
        source = startTime;
        request = listener;
        params = callback;
        builder = responder;
    }

    /**
     * Used for stage 1 or any other stage value; e casts source to p61 for stage 1 and to t81
     * otherwise, so the object passed must be of that type.
     */
    public DeferredAdTask(x41 task, ik1 request, pk1 params, mw0 builder, int stage) {
        this.stage = stage;
        source = task;
        this.request = request;
        this.params = params;
        this.builder = builder;
    }

    @Override
    public final FutureResult e(Object o) throws xb0, JSONException {
        switch (stage) {
            case 0:
                Long startTime = (Long) source;
                jx0 listener = (jx0) request;
                in1 callback = (in1) params;
                bn1 responder = (bn1) builder;
                JSONObject json = (JSONObject) o;
                // A missing isSuccessful counts as false; failure skips all settings work but
                // still reaches the responder and callback calls below.
                boolean successful = json.optBoolean("isSuccessful", false);
                if (successful) {
                    // getString throws JSONException when appSettingsJson is absent, which leaves
                    // e before the responder is notified.
                    String appSettingsJson = json.getString("appSettingsJson");
                    CoreServices runtime = CoreServices.instance;
                    SettingsStore settings = runtime.settingsProvider.getStore();
                    settings.ensureLoaded();
                    // Holding settings.lock keeps the comparison with the stored JSON, the
                    // replacement and the listener runs in one step for other code locking the
                    // same object, so listeners run with the lock held.
                    synchronized (settings.lock) {
                        // getClass() only forces a NullPointerException if clock is null; the
                        // timestamp itself comes from System.currentTimeMillis.
                        runtime.clock.getClass();
                        long currentTimeMillis = System.currentTimeMillis();
                        // Unchanged JSON only writes the current time into appSettings.f, so
                        // receiving the same JSON twice persists and notifies once, and the second
                        // arrival just updates that time.
                        if (appSettingsJson == null || appSettingsJson.equals(settings.appSettings.e)) {
                            settings.appSettings.f = currentTimeMillis;
                        } else {
                            settings.appSettings = new j70(appSettingsJson, currentTimeMillis);
                            SharedPreferences.Editor editor = settings.editor;
                            // Without an editor the new settings live only in memory, yet
                            // onSettingsChanged and every listener still run.
                            if (editor != null) {
                                editor.putString("app_settings_json", appSettingsJson);
                                settings.editor.putLong("app_settings_last_update_ms", currentTimeMillis);
                                settings.editor.apply();
                            }
                            settings.onSettingsChanged();
                            for (Runnable runnable : settings.listeners) {
                                runnable.run();
                            }
                        }
                    }
                    // Elapsed time is measured with SystemClock.elapsedRealtime, so startTime must
                    // come from that clock: a start of 10000 and a current value of 10250 log 250
                    // under cld_s.
                    if (startTime != null) {
                        CoreServices.instance.clock.getClass();
                        TimingLog.log(listener, "cld_s", SystemClock.elapsedRealtime() - startTime);
                    }
                }
                // Runs for success and failure alike, giving the flag to the responder before
                // handing responder.m() to the callback.
                responder.d(successful);
                callback.b(responder.m());
                return x02.w(null);
            case 1:
                p61 renderer = (p61) source;
                ik1 response = (ik1) request;
                pk1 responseInfo = (pk1) params;
                mw0 loader = (mw0) builder;
                renderer.getClass();
                // Each Y1-gated call records a named timestamp into renderer.j.c; with the flag
                // off, rendering proceeds identically but records nothing.
                if (((Boolean) GlobalSettings.instance.flags.a(gp.Y1)).booleanValue()) {
                    BundleTimestamps.put(CoreServices.instance.clock, renderer.j.c, "rendering-webview-creation-start");
                }
                AdSpec adSpec = renderer.d.e;
                kk1 transaction = (kk1) responseInfo.b.b;
                // The webview is built from the request's AdSpec, the response and the transaction
                // taken from responseInfo.b.b, and is set up with w0 and G before any component
                // exists.
                nb0 webView = renderer.b.a(adSpec, response, transaction);
                webView.w0(response.W);
                webView.G();
                loader.getClass();
                if (((Boolean) GlobalSettings.instance.flags.a(gp.Y1)).booleanValue()) {
                    BundleTimestamps.put(CoreServices.instance.clock, renderer.j.c, "rendering-webview-creation-end");
                }
                // Order matters: componentHolder goes into o61 before the component is built by
                // renderer.c.c and only receives it afterwards through componentHolder.a.
                c80 componentHolder = new c80();
                te0 componentParams = new te0(responseInfo, response, null);
                kq0 webViewModule = new kq0(new o61(renderer.a, renderer.f, componentHolder, response, webView, renderer.d, renderer.h, renderer.g, renderer.i), webView);
                ve0 component = renderer.c.c(componentParams, webViewModule);
                componentHolder.a(component);
                if (((Boolean) GlobalSettings.instance.flags.a(gp.Y1)).booleanValue()) {
                    BundleTimestamps.put(CoreServices.instance.clock, renderer.j.c, "rendering-ad-component-creation-end");
                }
                component.n().c0(new l61(webView), y70.f);
                mk1 content = response.s;
                String adUrl = content.a;
                // The ad URL is rewritten by lc0.b only when flag L4 is on and component.w().c()
                // is true; otherwise content.a loads unchanged.
                if (((Boolean) GlobalSettings.instance.flags.a(gp.L4)).booleanValue()) {
                    if (component.w().c()) {
                        adUrl = lc0.b(adUrl, lc0.a(response));
                    }
                }
                // renderer.g is passed only when renderer.h is true, otherwise null.
                component.t().a(webView, true, renderer.h ? renderer.g : null, renderer.j.c);
                component.t();
                // Hands the loading result of hw0.b, an m61 holding the webview, response and
                // component, and renderer.e to x02.y and returns its future.
                return x02.y(hw0.b(webView, content.b, adUrl, renderer.j.c), new m61(webView, response, component), renderer.e);
            default:
                t81 rewardRenderer = (t81) source;
                ik1 rewardResponse = (ik1) request;
                pk1 rewardResponseInfo = (pk1) params;
                mw0 rewardLoader = (mw0) builder;
                rewardRenderer.getClass();
                // Follows the stage 1 sequence using t81, s81 and vv0, adding the /reward
                // registration and calling s().a before the URL is chosen.
                if (((Boolean) GlobalSettings.instance.flags.a(gp.Y1)).booleanValue()) {
                    BundleTimestamps.put(CoreServices.instance.clock, rewardRenderer.j.c, "rendering-webview-creation-start");
                }
                AdSpec rewardAdSpec = rewardRenderer.d.e;
                kk1 rewardTransaction = (kk1) rewardResponseInfo.b.b;
                nb0 rewardWebView = rewardRenderer.b.a(rewardAdSpec, rewardResponse, rewardTransaction);
                rewardWebView.w0(rewardResponse.W);
                rewardWebView.G();
                rewardLoader.getClass();
                if (((Boolean) GlobalSettings.instance.flags.a(gp.Y1)).booleanValue()) {
                    BundleTimestamps.put(CoreServices.instance.clock, rewardRenderer.j.c, "rendering-webview-creation-end");
                }
                c80 rewardHolder = new c80();
                te0 rewardParams = new te0(rewardResponseInfo, rewardResponse, null);
                vv0 rewardModule = new vv0(new s81(rewardRenderer.a, rewardRenderer.b, rewardRenderer.d, rewardRenderer.f, rewardResponse, rewardHolder, rewardWebView, rewardRenderer.g, rewardRenderer.h, rewardRenderer.i, rewardRenderer.j), rewardWebView);
                bf0 rewardComponent = rewardRenderer.c.c(rewardParams, rewardModule);
                rewardHolder.a(rewardComponent);
                if (((Boolean) GlobalSettings.instance.flags.a(gp.Y1)).booleanValue()) {
                    BundleTimestamps.put(CoreServices.instance.clock, rewardRenderer.j.c, "rendering-ad-component-creation-end");
                }
                yp0 rewardHandler = rewardComponent.p();
                // /reward can only be registered once rewardComponent exists, because its handler
                // comes from rewardComponent.p().
                rewardWebView.V0("/reward", new sv(0, rewardHandler));
                rewardComponent.n().c0(new q81(rewardWebView), y70.f);
                // As in stage 1, rewardRenderer.g is passed only when rewardRenderer.h is true.
                rewardComponent.s().a(rewardWebView, true, rewardRenderer.h ? rewardRenderer.g : null, rewardRenderer.j.c);
                mk1 rewardContent = rewardResponse.s;
                String rewardUrl = rewardContent.a;
                // Same L4 rewrite rule as stage 1, applied to the reward response.
                if (((Boolean) GlobalSettings.instance.flags.a(gp.L4)).booleanValue()) {
                    if (rewardComponent.w().c()) {
                        rewardUrl = lc0.b(rewardUrl, lc0.a(rewardResponse));
                    }
                }
                rewardComponent.s();
                // Returns the x02.y future built from the reward webview's loading result, an r81
                // over webview, response and component, and rewardRenderer.e.
                return x02.y(hw0.b(rewardWebView, rewardContent.b, rewardUrl, rewardRenderer.j.c), new r81(rewardWebView, rewardResponse, rewardComponent), rewardRenderer.e);
        }
    }
}
