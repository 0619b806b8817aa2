package com.meldafen.module.main.view;

/**
 * Closes the launcher overlay when its time is up; dismiss() ignores a second close.
 */
class AutoCloseRunnable implements Runnable {
    final MainLauncherView launcherView;

    AutoCloseRunnable(MainLauncherView launcherView) {
        this.launcherView = launcherView;
    }

    @Override
    public void run() {
        launcherView.dismiss();
    }
}
