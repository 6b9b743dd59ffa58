package unnamed;

/**
 * 结果事件的基类：结果码，附带一条消息或一个数据对象。
 */
public class BaseResult<T> {
    public int code;
    public String errorMessage;
    public T data;

    public BaseResult() {
    }

    public BaseResult(int code) {
        this.code = code;
    }

    public BaseResult(int code, String errorMessage) {
        this.code = code;
        this.errorMessage = errorMessage;
    }

    public BaseResult(int code, T data) {
        this.code = code;
        this.data = data;
    }
}
