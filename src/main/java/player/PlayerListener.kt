package player

/** A listener of the player; the code only checks that a listener is one. */
interface PlayerListener
