/*
 * Runs one of nine jobs chosen by an integer kind, each casting payload to the type it expects and
 * returning a value object built from it. Kinds 0 to 7 each have a case, and every other value
 * falls to the default branch that builds the advertising-id message. Several branches read
 * feature flags from GlobalSettings.instance.flags and services from CoreServices.instance, so
 * both singletons must be set up before call() runs. Both fields are final, so a task fixes its
 * job and input when it is created.
 */
package app.ads.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.az0;
import com.google.android.gms.internal.ads.bf;
import com.google.android.gms.internal.ads.cr1;
import com.google.android.gms.internal.ads.ee1;
import com.google.android.gms.internal.ads.fe1;
import com.google.android.gms.internal.ads.gp;
import com.google.android.gms.internal.ads.id1;
import com.google.android.gms.internal.ads.jd1;
import com.google.android.gms.internal.ads.n60;
import com.google.android.gms.internal.ads.p41;
import com.google.android.gms.internal.ads.qg1;
import com.google.android.gms.internal.ads.rg1;
import com.google.android.gms.internal.ads.te1;
import com.google.android.gms.internal.ads.ue1;
import com.google.android.gms.internal.ads.vb1;
import com.google.android.gms.internal.ads.wb1;
import com.google.android.gms.internal.ads.wf1;
import com.google.android.gms.internal.ads.x31;
import com.google.android.gms.internal.ads.xf1;
import com.google.android.gms.internal.ads.zd2;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.UUID;
import java.util.concurrent.Callable;

import adid.AdIdClient;

import client.AdRequestInfo;
import client.GlobalSettings;

import ads.render.CoreServices;

import request.AdRequestParams;

import util.PermissionChecker;

/**
 * Implementing the raw Callable makes call() return Object, so the caller must cast the result to
 * the type its kind produces.
 */
public final class ResultTask implements Callable {
    /**
     * Picks the branch in call(): 0 to 7 select a case, anything else the default.
     */
    public final int kind;
    /**
     * Must be of the type the chosen branch casts to, or call() throws ClassCastException.
     */
    public final Object payload;

    public ResultTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object call() throws errors.ExceptionWrapper, IOException {
        switch (this.kind) {
            case 0: {
                AdOverlayInfoParcel parcel = (AdOverlayInfoParcel) payload;
                // Takes the holder out of AdOverlayInfoParcel.G by the parcel's E key with remove
                // rather than a plain read.
                return (AdComponentHolder) AdOverlayInfoParcel.G.remove(Long.valueOf(parcel.E));
            }
            case 1: {
                return ((x31) payload).getWritableDatabase();
            }
            case 2: {
                vb1 params = (vb1) payload;
                boolean enableJs = params.d.g;
                AdRequestInfo requestInfo = params.b.j;
                AdRequestParams adParams = params.c;
                // The three inputs come from different parts of params: the boolean from d, the
                // request info from b and the ad params from c.
                return new wb1(requestInfo, adParams, enableJs);
            }
            case 3: {
                jd1 collector = (jd1) payload;
                // Calling getClass() throws NullPointerException at once when payload is null,
                // before any preference is read.
                collector.getClass();
                PermissionChecker permChecker = CoreServices.instance.permissionChecker;
                SharedPreferences prefs;
                String consent = "";
                Bundle extra = null;
                
                // Each consent string stays empty when its flag is off or the key is missing from
                // the mobileads_consent preferences.
                if (((Boolean) GlobalSettings.instance.flags.a(gp.E5)).booleanValue()) {
                    consent = collector.a.getSharedPreferences("mobileads_consent", 0).getString("consent_string", "");
                }
                String fcConsent = "";
                if (((Boolean) GlobalSettings.instance.flags.a(gp.G5)).booleanValue()) {
                    fcConsent = collector.a.getSharedPreferences("mobileads_consent", 0).getString("fc_consent", "");
                }
                
                // Only with flag gp.F5 on is a Bundle built from the default preferences;
                // otherwise extra stays null and id1 receives null.
                if (((Boolean) GlobalSettings.instance.flags.a(gp.F5)).booleanValue()) {
                    prefs = PreferenceManager.getDefaultSharedPreferences(collector.a);
                    extra = new Bundle();
                    if (prefs.contains("IABConsent_CMPPresent")) {
                        extra.putBoolean("IABConsent_CMPPresent", prefs.getBoolean("IABConsent_CMPPresent", false));
                    }
                    // A key is copied only when present, so an absent key stays absent rather than
                    // being stored as null; CMPPresent above is the only one read as a boolean.
                    for (String k : new String[]{"IABConsent_SubjectToGDPR", "IABConsent_ConsentString", "IABConsent_ParsedPurposeConsents", "IABConsent_ParsedVendorConsents"}) {
                        if (prefs.contains(k)) {
                            extra.putString(k, prefs.getString(k, null));
                        }
                    }
                    return new id1(consent, fcConsent, extra);
                }
                // Reached when gp.F5 is off, with extra still null.
                return new id1(consent, fcConsent, extra);
            }
            case 4: {
                ee1 collector = (ee1) payload;
                String sig = "";
                // The expiry check and reset happen under the cache's own monitor, so another
                // thread holding it cannot see o and q half-updated.
                synchronized (collector.b) {
                    if (((Boolean) GlobalSettings.instance.flags.a(gp.j8)).booleanValue()) {
                        az0 cache = collector.b;
                        if (cache.f()) {
                            CoreServices servicesContainer = CoreServices.instance;
                            servicesContainer.clock.getClass();
                            // An expired cached value is reset and not reported
                            if (System.currentTimeMillis() / 1000 > cache.q) {
                                // q is in seconds: with q = 1000 and a clock of 1 001 000 ms, 1001
                                // > 1000, so o becomes "{}" and q moves to Long.MAX_VALUE, which
                                // no later time exceeds.
                                cache.o = "{}";
                                cache.q = Long.MAX_VALUE;
                            } else if (!cache.o.equals("{}")) {
                                sig = collector.b.o;
                            }
                        }
                    }
                }

                boolean limitedClientVal = false;
                // s is read under the same monitor as the reset above.
                synchronized (collector.b) {
                    limitedClientVal = collector.b.s;
                }
                
                CoreServices cSvc = CoreServices.instance;
                boolean dntState;
                // The active flag is read under the stateMonitor's lock.
                synchronized (cSvc.stateMonitor.lock) {
                    dntState = cSvc.stateMonitor.active;
                }

                // md5 reports only whether p is set, not its content.
                boolean md5 = collector.b.p != null;
                boolean isSafe;
                long safetyTime = collector.b.w;
                long limit = ((Long) GlobalSettings.instance.flags.a(gp.E8)).longValue();
                // Strict comparison: with w = 5 and a flag value of 10, isSafe is true; with w =
                // 10 it is false.
                isSafe = safetyTime < limit;
                return new fe1(sig, limitedClientVal, dntState, md5, isSafe);
            }
            case 5: {
                te1 collector = (te1) payload;
                collector.getClass();
                
                if (((Boolean) GlobalSettings.instance.flags.a(gp.I4)).booleanValue()) {
                    // Requires gp.I4; then either gp.T4 on or b containing any of the four format
                    // names is enough to fetch signals.
                    if (((Boolean) GlobalSettings.instance.flags.a(gp.T4)).booleanValue() || collector.b.contains("rewarded") || collector.b.contains("interstitial") || collector.b.contains("native") || collector.b.contains("banner")) {
                        String signals = null;
                        CoreServices.instance.signalProvider.getClass();
                        
                        if (((Boolean) GlobalSettings.instance.flags.a(gp.I4)).booleanValue()) {
                            signals = (String) p41.i(new tasks.ResultCallable(12));
                        }
                        
                        return new ue1(0, signals);
                    }
                }
                // When the flags or formats do not match, the result carries null signals instead
                // of failing.
                return new ue1(0, null);
            }
            case 6: {
                wf1 collector = (wf1) payload;
                n60 provider = collector.a;
                Context ctx = collector.c;
                
                // Without provider.e(ctx) every field of the result is null, unlike the path
                // below, where a missing string becomes empty.
                if (!provider.e(ctx)) {
                    return new xf1(null, null, null, null, null);
                }
                
                String primary = provider.c(ctx);
                if (primary == null) primary = "";
                String status = provider.b(ctx);
                if (status == null) status = "";
                String secondary = provider.a(ctx);
                if (secondary == null) secondary = "";
                // origin is "fa" when e(ctx) holds on this second call, otherwise null, which
                // becomes "" below.
                String origin = true != provider.e(ctx) ? null : "fa";
                Long timeoutVal = null;
                
                // A timeout from flag gp.e0 is attached only when the status is exactly
                // "TIME_OUT"; otherwise timeoutVal stays null.
                if ("TIME_OUT".equals(status)) {
                    timeoutVal = (Long) GlobalSettings.instance.flags.a(gp.e0);
                }
                
                if (origin == null) origin = "";
                return new xf1(primary, status, secondary, origin, timeoutVal);
            }
            case 7: {
                rg1 collector = (rg1) payload;
                Context ctx = collector.b;
                TelephonyManager telManager = (TelephonyManager) ctx.getSystemService("phone");
                
                String opCode = telManager.getNetworkOperator();
                int phoneType = telManager.getPhoneType();
                CoreServices services = CoreServices.instance;
                PermissionChecker permChecker = services.permissionChecker;
                NetworkInfo activeNetInfo = null;
                
                // connType and subType stay -1 when there is no active network; connType -2 marks
                // a missing ACCESS_NETWORK_STATE permission, leaving subType at -1 and isMetered
                // false.
                int subType = -1;
                int connType = -1;
                boolean isMetered = false;
                
                if (PermissionChecker.hasPermission(ctx, "android.permission.ACCESS_NETWORK_STATE")) {
                    ConnectivityManager connMgr = (ConnectivityManager) ctx.getSystemService("connectivity");
                    activeNetInfo = connMgr.getActiveNetworkInfo();
                    
                    if (activeNetInfo != null) {
                        connType = activeNetInfo.getType();
                        // subType is the ordinal of NetworkInfo.DetailedState, so its meaning
                        // follows that enum's declaration order.
                        subType = activeNetInfo.getDetailedState().ordinal();
                    }
                    // isMetered is read even when there is no active network.
                    isMetered = connMgr.isActiveNetworkMetered();
                } else {
                    connType = -2;
                }
                
                int activeNetCode = services.deviceInfo.getNetworkCode(ctx);
                return new qg1(opCode, connType, activeNetCode, phoneType, isMetered, subType);
            }
            default: {
                // Reached for kind 8 and any other value outside 0 to 7.
                cr1 task = (cr1) payload;
                task.getClass();
                
                zd2 protoBuilder = bf.d0();
                AdIdClient.AdInfo info = AdIdClient.getInfo(task.a);
                String idStr = info.id;
                
                if (idStr != null) {
                    // A UUID-shaped id is sent as its 16 raw bytes in URL-safe Base64
                    if (idStr.matches("^[a-fA-F0-9]{8}-([a-fA-F0-9]{4}-){3}[a-fA-F0-9]{12}$")) {
                        UUID uuid = UUID.fromString(idStr);
                        // The most significant 64 bits go first, then the least significant, in
                        // ByteBuffer's default big-endian order.
                        byte[] bytes = new byte[16];
                        ByteBuffer bb = ByteBuffer.wrap(bytes);
                        bb.putLong(uuid.getMostSignificantBits());
                        bb.putLong(uuid.getLeastSignificantBits());
                        // Flag 11 combines URL_SAFE, NO_WRAP and NO_PADDING, so the 16 bytes
                        // become 22 characters with no trailing '=' or newline.
                        idStr = Base64.encodeToString(bytes, 11);
                    }
                }
                
                // An id that does not match the UUID pattern is sent unchanged; with a null id
                // none of the three setters runs and the message is built without them.
                if (idStr != null) {
                    protoBuilder.j();
                    bf.j0(protoBuilder.i, idStr);
                    
                    boolean limited = info.limited;
                    protoBuilder.j();
                    bf.k0(protoBuilder.i, limited);
                    
                    protoBuilder.j();
                    bf.w0(protoBuilder.i);
                }
                return (bf) protoBuilder.h();
            }
        }
    }
}
