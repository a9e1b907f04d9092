package K9;

/**
 * The download file helpers' types, under the names R8 gave them: d_2 marks a factory of
 * download output files (BufferedFile.Factory).
 */
public final class i_2 {
    public interface d_2 {
    }
}
