/*
 * Empty RequestCallback adapter; both methods ignore their input, so a subclass that does not
 * override onFailure ignores failures.
 */
package com.meldafen.business.net.wrapper;

/**
 * Base of the Api callbacks. Both methods do nothing, so subclasses override only what they need
 * and may call super.
 */
public class JsonResponseCallback implements RequestCallback {

    @Override
    public void onSuccess(String response) {
    }

    @Override
    public void onFailure(int code, String message) {
    }
}
