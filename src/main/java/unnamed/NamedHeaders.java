/*
 * Immutable pair of a name and a header map; the map is stored and returned as the same reference,
 * so later changes through that reference are visible here.
 */
package unnamed;

import java.util.Map;

public class NamedHeaders {
    private final String name;
    private final Map<String, String> headers;

    public NamedHeaders(String name, Map<String, String> headers) {
        this.name = name;
        this.headers = headers;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getName() {
        return name;
    }
}
