package matcher;

import java.util.ArrayList;

/**
 * A matcher made of other named matchers, kept in the order they were added; a missing one is
 * kept as null.
 */
public class MatcherGroup {
    public final ArrayList<MatcherGroup> members = new ArrayList<>();

    public void add(MatcherGroup member) {
        members.add(member);
    }
}
