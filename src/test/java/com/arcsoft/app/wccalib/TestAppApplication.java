package com.arcsoft.app.wccalib;

/**
 * The app's Application as Robolectric runs it: Robolectric calls onTerminate at every teardown,
 * where the app ends the process, so here termination leaves the JVM running.
 */
public class TestAppApplication extends AppApplication {
    @Override
    public void onTerminate() {
    }
}
