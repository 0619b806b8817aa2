/*
 * Runnable that clears Glide's disk cache through the owning fragment's context; MineFragment
 * hands it to AsyncExecutor.
 */
package com.meldafen.module.mine.fragment;

import com.bumptech.glide.Glide;

class CacheClearTask implements Runnable {
   final MineFragment owner;

    CacheClearTask(MineFragment fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        Glide.get(owner.getContext()).clearDiskCache();
    }
}
