package com.aldevio.avid.library.adcolony.session.ad;

/**
 * The creative type
 */
public enum CreativeType {

    /**
     * Display (non-video) ad
     */
    DISPLAY("display"),

    /**
     * Video ad
     */
    VIDEO("video");

    private final String label;

    CreativeType(String label) {
        this.label = label;
    }

    /**
     * Returns the lowercase label, such as "video", instead of the constant name.
     */
    @Override
    public String toString() {
        return label;
    }
}
