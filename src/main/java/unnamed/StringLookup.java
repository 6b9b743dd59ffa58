package unnamed;

import androidx.annotation.Nullable;

/**
 * 字符串查询。
 * 提供由键返回的字符串接口
 */
public interface StringLookup {

    /**
     * 获取指定key的值
     * 
     * @return 可能为null
     */
    @Nullable
    String lookup(String key);

}
