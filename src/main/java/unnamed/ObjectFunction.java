/*
 * Takes any one object and returns one object; the meaning belongs to each implementer.
 */
package unnamed;

/**
 * 一个参数的回调函数
 */
public interface ObjectFunction {
    Object invoke(Object p1);
}
