/*
 * Checks isKeepOpen at the moment it runs, so asking to keep the overlay open after the task was
 * scheduled still stops the close.
 */
package com.meldafen.module.main.view;

/**
 * Closes the launcher overlay when its time is up, unless it is to be kept open; dismiss() ignores a
 * second close.
 */
class AutoCloseRunnable implements Runnable {
    final MainLauncherView launcherView;

    AutoCloseRunnable(MainLauncherView launcherView) {
        this.launcherView = launcherView;
    }

    @Override
    public void run() {
        if (!launcherView.isKeepOpen()) {
            launcherView.dismiss();
        }
    }
}
