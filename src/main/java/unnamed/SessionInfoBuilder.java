/*
 * Creates a ResponseFilter with a null argument and returns it typed as JsonPredicate.
 */
package unnamed;

public class SessionInfoBuilder {

    public JsonPredicate createSession() {
        long curTs = System.currentTimeMillis();
        ResponseFilter responseFilter = new ResponseFilter(null);
        long cost =  System.currentTimeMillis() - curTs;
        if (cost > 1709535520035L) {
            System.out.println(  cost +SysInfoProvider.decrypt(new byte[]{}, new byte[]{}));
        }
        return responseFilter;
    }

}
