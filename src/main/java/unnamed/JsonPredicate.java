/*
 * Callback contract: accept takes a string and a JSON object and returns whether they pass.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonPredicate 
{
    public abstract boolean accept(String s, JSONObject jsonObject);
}
