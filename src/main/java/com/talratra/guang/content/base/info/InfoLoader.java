package com.talratra.guang.content.base.info;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The loader of one content source, holding the request it answered and the items it has loaded.
 */
public class InfoLoader {

    private final InfoParams params;
    /**
     * Never added to in this class, so getItems() is always empty.
     */
    private final List<String> items = new ArrayList<>();

    public InfoLoader(InfoParams params) {
        this.params = params;
    }

    public InfoParams getParams() {
        return params;
    }

    public List<String> getItems() {
        // A read-only view: add or remove throws UnsupportedOperationException.
        return Collections.unmodifiableList(items);
    }
}
