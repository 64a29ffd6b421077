package game.sdk.ads;

/**
 * Ad state shared by the providers.
 */
public final class AdState {
    /**
     * Whether the game wants the banner shown: set by showBanner(), even before a banner exists.
     */
    public static boolean bannerShowing = false;

    private AdState() {
    }
}
