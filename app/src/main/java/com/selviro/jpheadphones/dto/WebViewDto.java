package com.selviro.jpheadphones.dto;

import java.io.Serializable;

/**
 * A page for WebActivity, passed in the Intent. name holds the URL.
 */
public class WebViewDto implements Serializable {
    private String name;
    private String title;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
