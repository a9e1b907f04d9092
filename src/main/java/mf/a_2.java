package mf;

/** The name R8 gave the reply callback of Flutter's BasicMessageChannel: answers one message. */
public interface a_2 {
    void c(Object reply);
}
