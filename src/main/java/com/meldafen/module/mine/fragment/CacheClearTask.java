package com.meldafen.module.mine.fragment;

import com.bumptech.glide.f;

/**
 * Queued by MineFragment's clean action after clearAllCache completes.
 */
class CacheClearTask implements Runnable {
   final MineFragment owner;

    CacheClearTask(MineFragment fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        f.a(owner.getContext()).a();
    }
}
