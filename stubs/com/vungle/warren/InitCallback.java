package com.vungle.warren;

/**
 * Stand-in for the Vungle SDK's initialisation callback (com.vungle.warren.InitCallback).
 */
public interface InitCallback {
    void onSuccess();

    void onError(Throwable throwable);
}
