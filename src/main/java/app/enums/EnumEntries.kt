package app.enums

/**
 * A list-like object that has the same order and size as the values declared in the [E] enum.
 */
public interface EnumEntries<E : Enum<E>> : List<E>
