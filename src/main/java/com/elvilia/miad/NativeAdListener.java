/*
 * Callbacks through which MiAdUtil reports ad shown, failed or closed.
 */
package com.elvilia.miad;

public interface NativeAdListener {
    void close();
    void showSuccess();
    void showFailed();
}
