/*
 * Generic holder of one page's records list; T is unbounded, so serializing a page only works when
 * every record is itself Serializable, as NewFranchiseeDetailsBean is.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a paged answer ({"records": [...], "total", "size", "current", "pages"}); the app
 * reads only the records.
 */
public class PageData<T> implements Serializable {
    private List<T> records;

    public List<T> getRecords() {
        return records;
    }
}
