package com;

/**
 * Told when a banner starts loading its ad and when that load has finished, loaded or failed.
 */
public interface AdLoadingListener {

    void onLoadStarted();

    void onLoadFinished();
}
