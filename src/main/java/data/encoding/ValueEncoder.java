package data.encoding;

/**
 * Trình mã hóa cho các giá trị của loại được chỉ định.
 * @param <T> Kiểu của đối tượng mà trình mã hóa có thể mã hóa.
 */
public interface ValueEncoder<T> extends Encoder<T, ValueEncoderContext> {}
