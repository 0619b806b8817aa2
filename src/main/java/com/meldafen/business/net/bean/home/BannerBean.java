/*
 * Plain data holder for one banner's image url and tap link, both strings null until set.
 */
package com.meldafen.business.net.bean.home;

/**
 * A home banner: url is the image, link the route opened on a tap.
 */
public class BannerBean {

    private String url;
    private String link;

    public String getUrl() {
        return url;
    }

    public String getLink() {
        return link;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
