/*
 * Derives an int ID from the absolute value of a random UUID's hash code.
 */
package unnamed;

import java.util.UUID;

public class IdGenerator2 {
    public static int generateId(){
        return Math.abs(UUID.randomUUID().hashCode());
    }
}
