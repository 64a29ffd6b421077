/*
 * Declares the operations of an ad session: lifecycle calls such as start, pause, resume and
 * finish, event dispatch, view binding, and sending integers, strings or string pairs, all
 * returning void.
 */
package com.aldevio.avid.library.adcolony.api;

public interface AdSessionApi
{
    void bindView();
    
    void dispatchEnd();
    
    void dispatchError();
    
    void dispatchStart();
    
    void dispatchUpdate();
    
    void finishSession();
    
    void flush();
    
    void getState();
    
    void onPause();
    
    void onResume();
    
    void onStart();
    
    void onStop();
    
    void pauseSession();
    
    void recordEvent();
    
    void release();
    
    void reset();
    
    void resumeSession();
    
    void sendInteger(final Integer value);
    
    void sendPair(final String first, final String second);
    
    void sendString(final String value);
    
    void startSession();
    
    void unbindView();
}
