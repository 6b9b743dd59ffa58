package unnamed;

/** An event (posted on the EventBus) that carries only its kind. */
public class BaseTypeHolder {

    private final int type;

    public BaseTypeHolder(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
