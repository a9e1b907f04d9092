package text.regex

import java.nio.charset.Charset

/** The charset the app encodes its own strings with: UTF-8. */
object CharsetHolder {
    @JvmField
    val DEFAULT: Charset = Charsets.UTF_8

    val charset: Charset
        get() = DEFAULT
}
