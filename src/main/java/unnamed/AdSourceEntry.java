/*
 * Plain mutable holder for one method's modifiers, name, declaring class, return type and
 * signature.
 */
package unnamed;

public class AdSourceEntry {
    public int modifiers;
    public String methodName;
    public Class<?> declaringClass;
    public Class<?> returnType;
    public String signature;
}
