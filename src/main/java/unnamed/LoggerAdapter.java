package unnamed;

/**
 * 按 {@link LoggerFactory} 的格式输出日志的适配器, 由子类决定哪些日志输出
 */
public abstract class LoggerAdapter extends LogDelegate {

    /**
     * Which logs get printed is left to subclasses. The format comes from the given factory.
     */
    public LoggerAdapter(LoggerFactory loggerFactory) {
        super(loggerFactory);
    }
}
