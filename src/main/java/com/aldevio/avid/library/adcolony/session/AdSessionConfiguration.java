package com.aldevio.avid.library.adcolony.session;

/**
 * Settings a session is created with. The sessions pass it on; none of them reads a setting yet.
 */
public class AdSessionConfiguration {
}
