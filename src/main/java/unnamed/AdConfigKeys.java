/*
 * Holds one named configuration entry: a final name fixed by the constructor, a mutable
 * AbstractAdChain status and a sample rate, plus four shared static keys each decoded once by
 * StringDecoder when the class initializes.
 */
package unnamed;

public class AdConfigKeys {
    // 配置项的名称
    public final String name;

    public static final String decodedKeyA = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decodedKeyB = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decodedKeyC = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decodedKeyD = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public AbstractAdChain status;

    public double sampleRate;

    // 构造函数，初始化名称
    public AdConfigKeys(String name) {
        this.name = name;
    }
}
