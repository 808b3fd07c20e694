/*
 * Maps a value using a captured Parcelable, chosen by kind: kind 0 adds a non-empty signals string
 * to a URI under the nas name, and any other kind merges a request's extras bundle into a JSON
 * object.
 */
package app.tasks;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.c40;
import com.google.android.gms.internal.ads.ou1;

import org.json.JSONException;
import org.json.JSONObject;

public final class ValueMapper implements ou1 {

    public final int kind;
    public final Parcelable parcel;

    @Override
    public final Object apply(Object obj)
    {
        switch (kind) {
            case 0:
            {
                var uri = (Uri) parcel;
                var signals = (String) obj;

                // A null or empty signals string returns the URI unchanged.
                return !TextUtils.isEmpty(signals) ? q_2.C4(uri, "nas", signals) : uri;
            }
            default:
            {
                var request = (c40) parcel;
                var json = (JSONObject) obj;

                Bundle extras = request.h;

                // Without extras, the JSON is returned as received.
                if (extras != null) {
                    k4.s_2 client;
                    JSONObject extrasJson;

                    try {
                        client = k4.s_2.f;
                        extrasJson = client.a.i(extras);
                    } catch (JSONException e) {
                        // If the bundle cannot be converted to JSON, the original JSON is returned
                        // untouched.
                        return json;
                    }

                    try {
                        o4.g_2.k(json, extrasJson);
                    } catch (JSONException e) {
                        // If the merge fails, the result becomes the extras JSON alone and the
                        // incoming object is dropped.
                        json = extrasJson;
                    }
                }

                return json;
            }
        }
    }

    /**
     * The Parcelable comes before kind here, unlike the kind-first constructors of the other
     * classes.
     */
    public ValueMapper(Parcelable parcelable, int kind)
    {
        this.kind = kind;
        this.parcel = parcelable;
    }
}
