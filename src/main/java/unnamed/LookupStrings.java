/*
 * Groups one decoded string constant under the nested Keys interface.
 */
package unnamed;

public interface LookupStrings {


    interface Keys {
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
    }



}
