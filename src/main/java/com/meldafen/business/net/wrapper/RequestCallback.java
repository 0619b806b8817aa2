/*
 * Implementors must handle both methods; JsonResponseCallback supplies empty versions to extend
 * instead.
 */
package com.meldafen.business.net.wrapper;

/**
 * Receives the outcome of a ResultJsonRequest or MultipartRequest: the whole raw reply body on
 * success, or a failure code with its message.
 */
public interface RequestCallback {

    void onSuccess(String response);

    void onFailure(int code, String message);
}
