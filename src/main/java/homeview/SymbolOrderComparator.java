/*
 * Comparator for strings that wraps String.compareTo with fixed positions for two symbols.
 */
package homeview;

import java.util.Comparator;

public final class SymbolOrderComparator implements Comparator<String> {
	
	// "#" sorts before everything else, "&" after everything else
	@Override
	public final int compare(final String a, final String b) {
		// Equality is tested first so "&" against "&" gives 0; for example ["B","&","#","A"] sorts
		// to ["#","A","B","&"]. Other pairs use case-sensitive String.compareTo, and a null first
		// argument throws NullPointerException.
		return a.equals(b) ? 0 : a.equals("&") ? 1 : b.equals("&") ? -1 : a.equals("#") ? -1 : b.equals("#") ? 1 : a.compareTo(b);
	}
}
