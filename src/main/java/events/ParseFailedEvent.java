package events;

/** A video page could not be parsed for a reason the user can act on (unavailable video, sign-in challenge). */
public final class ParseFailedEvent {
}
