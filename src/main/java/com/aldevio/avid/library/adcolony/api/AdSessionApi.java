package com.aldevio.avid.library.adcolony.api;

/**
 * Every method returns void, so getState hands nothing back; only the send methods carry values
 * in.
 */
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
    
    void sendInteger(final Integer p0);
    
    void sendPair(final String p0, final String p1);
    
    void sendString(final String p0);
    
    void startSession();
    
    void unbindView();
}
