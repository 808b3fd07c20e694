/*
 * Declares the IObjectWrapper binder interface and a stub base that turns an IBinder into an
 * ObjectWrapper.
 */
package app.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import binder.StubBase;

public interface ObjectWrapper extends IInterface {

    public static abstract class StringStoreBase extends StubBase implements ObjectWrapper {
        public StringStoreBase() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        /**
         * Returns null for a null binder, the local object when it already implements
         * ObjectWrapper, and otherwise a new BinderWrapper around the binder.
         */
        public static ObjectWrapper codeStringStore(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (localInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) localInterface;
            }
            return new BinderWrapper(binder);
        }
    }
}
