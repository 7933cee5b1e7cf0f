// Stand-in for Umeng share's UMWeb: a web link with title and description.
package com.umeng.socialize.media;

public class UMWeb {
    final String url;
    String title;
    String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Drops the thumbnail, unlike Umeng's UMWeb, which keeps it for the shared link card.
     */
    public void setThumb(UMImage thumb) {
    }

    /** The text a plain send hands on: title, description and link, each on its own line. */
    public String toText() {
        StringBuilder sb = new StringBuilder();
        if (title != null) sb.append(title).append('\n');
        if (description != null) sb.append(description).append('\n');
        return sb.append(url).toString();
    }
}
