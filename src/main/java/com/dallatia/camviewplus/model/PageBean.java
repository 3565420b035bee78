package com.dallatia.camviewplus.model;

/**
 * An entry of a settings or about list: the page it opens and the text shown. Two entries are
 * equal when they open the same page.
 */
public class PageBean {

    private final int page;
    private final String value;

    public PageBean(int page) {
        this(page, null);
    }

    public PageBean(int page, String value) {
        this.page = page;
        this.value = value;
    }

    public int getPage() {
        return page;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PageBean && ((PageBean) o).page == page;
    }

    @Override
    public int hashCode() {
        return page;
    }
}
