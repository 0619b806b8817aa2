/*
 * Three no-argument hooks that return nothing; implementations do their own setup and cleanup.
 */
package com.meldafen.business.presenter;

/**
 * Contract of the screen presenters: started, paused and destroyed along with their screen.
 */
public interface BasePresenter {
    void start();

    void pause();

    void destroy();
}
