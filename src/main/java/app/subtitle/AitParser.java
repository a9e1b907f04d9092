/*
 * Parses one section from a ByteBuffer into a list of AitEntry values. It returns null when the
 * first byte is not 116 or when no entry results. After taking a section length and passing over
 * header fields, it handles one record per outer iteration: a control code followed by a run of
 * tag-length descriptors. A URL prefix comes from tag 2 when its id is 3, and a suffix comes from
 * tag 21. A record yields an entry only when both parts were seen, and the entry's URL is the
 * prefix followed by the suffix.
 */
package app.subtitle;

import G6.z_2;

import c8.d_2;

import i6.a_2;
import i6.c_2;
import i6.e_2;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;

@Deprecated
public final class AitParser extends e_2 {
    @Override
    public final a_2 b(c_2 inputBuffer, ByteBuffer byteBuffer) {
        // ByteBuffer.get consumes the first byte, which must equal 116.
        if (byteBuffer.get() != 116) {
            return null;
        }
        z_2 bits = new z_2(byteBuffer.array(), byteBuffer.limit());
        bits.n(12);
        int sectionLength = bits.g(12);
        // sectionEnd bounds the record loop. Example: with bits.d() at 3 and a sectionLength of
        // 20, records are handled while the position stays below 19.
        int sectionEnd = bits.d() + sectionLength - 4;
        bits.n(44);
        bits.o(bits.g(12));
        bits.n(16);
        ArrayList entries = new ArrayList<>();
        while (true) {
            int position = bits.d();
            if (position >= sectionEnd) {
                break;
            }
            bits.n(48);
            int controlCode = bits.g(8);
            bits.n(4);
            // loopEnd is the descriptor-run length plus the current position, so each record's
            // inner loop stops at its own end.
            int loopEnd = bits.g(12) + bits.d();
            String urlPrefix = null;
            String urlSuffix = null;
            while (bits.d() < loopEnd) {
                int tag = bits.g(8);
                int length = bits.g(8);
                int descriptorEnd = bits.d() + length;
                // Tags other than 2 and 21 take neither branch and are passed over.
                if (tag == 2) {
                    int id = bits.g(16);
                    bits.n(8);
                    if (id == 3) {
                        // One descriptor may hold several names, and each overwrites urlPrefix, so
                        // the last one wins.
                        while (bits.d() < descriptorEnd) {
                            int urlLength = bits.g(8);
                            Charset charset = d_2.a;
                            byte[] bytes = new byte[urlLength];
                            bits.i(urlLength, bytes);
                            urlPrefix = new String(bytes, charset);
                            int skipCount = bits.g(8);
                            for (int i = 0; i < skipCount; i++) {
                                bits.o(bits.g(8));
                            }
                        }
                    }
                } else if (tag == 21) {
                    Charset charset = d_2.a;
                    byte[] bytes = new byte[length];
                    bits.i(length, bytes);
                    urlSuffix = new String(bytes, charset);
                }
                // This runs after every descriptor, whatever its tag, with descriptorEnd scaled by
                // 8; loopEnd gets the same treatment after each record.
                bits.l(descriptorEnd * 8);
            }
            bits.l(loopEnd * 8);
            // urlPrefix and urlSuffix are reset for each record, and records lacking either part
            // are dropped. Example: prefix "abc" with suffix "def" gives url "abcdef", while a
            // prefix alone gives nothing.
            if (urlPrefix != null) {
                if (urlSuffix != null) {
                    entries.add(new AitEntry(controlCode, urlPrefix.concat(urlSuffix)));
                }
            }
        }
        // An empty list gives null rather than an empty a_2.
        if (entries.isEmpty()) {
            return null;
        }
        return new a_2(entries);
    }
}
