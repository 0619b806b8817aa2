/*
 * Lets a page fragment declare whether its data waits until shown.
 */
package com.meldafen.app.fragment.contract;

/**
 * A page fragment that says whether it loads its data lazily, on first show.
 */
public interface FragmentContract {
    boolean isLazyLoad();
}
