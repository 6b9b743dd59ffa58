package unnamed;

public interface ResultCallback4 {

    /**
     * 返回加载结果
     *
     * @param result 加载结果参数
     */
    void onResult(LoadParams result);
}
