package messages;

/** The "download over mobile data" setting changed; the downloads screen checks the network again. */
public class MobileDataChangeEvent {
}
