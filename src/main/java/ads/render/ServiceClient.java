/*
 * Abstract BaseClient subclass adding no behaviour; its constructor forwards context, looper, id
 * and both callbacks unchanged to BaseClient.
 */
package ads.render;

import android.content.Context;
import android.os.Looper;

public abstract class ServiceClient extends apiclient.BaseClient {
    public ServiceClient(Context context, Looper looper, int id, apiclient.BaseClient.ConnectionCallback connectionCallback, FailureCallback failureCallback) {
        super(context, looper, id, connectionCallback, failureCallback);
    }

}
