/*
 * Wraps a string in single quotes and doubles any inner quote, so it reads as an SQL string
 * literal; for example, it's becomes 'it''s'.
 */
package app.junk

internal class QuotedStringMapper : Function1<String, String> {
    override fun invoke(s: String): String {
        return "'" + s.replace("'", "''") + "'"
    }
}
