package com.vungle.mediation;

/**
 * A listener that the manager keeps under a key. It remembers what it waits for: the SDK's
 * initialisation and the placement of its last load. The manager tells every listener how
 * initialisation and loads end, and the listener of the playing key how the play goes.
 */
abstract class opNwHrC19k2DU4mcOiWh {
    // Waiting for the SDK's initialisation.
    boolean Sg;
    // The placement whose load it waits for, null when none.
    String A_bC;

    void ymRsgBvoAGbTd9(boolean waiting) {
        Sg = waiting;
    }

    void w6SyVot0wsV6HCc7A17o(String placement) {
        A_bC = placement;
    }

    /** The SDK's initialisation ended, successfully or not. */
    abstract void Sg(boolean initialised);

    /** The load of the placement ended, with an ad or without. */
    abstract void Sg(String placement, boolean loaded);

    /** The ad opened and its video started. */
    abstract void T5IQCsLDaOMY();

    /** The ad closed (or could not play); completed says the video ran to its end. */
    abstract void aOdUI62(boolean completed);
}
