package data.encoding;

/**
 * Trình mã hóa cho các Đối tượng của loại được chỉ định.
 * @param <T> Kiểu của đối tượng mà trình mã hóa có thể mã hóa.
 */
public interface ObjectEncoder<T> extends Encoder<T, ObjectEncoderContext> {}
