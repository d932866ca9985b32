/*
 * Plain data holder for one offer: id, title, image, instruction text, url and a coin amount
 * stored as a long. It can be built empty and filled through setters, or filled at once by the
 * six-argument constructor.
 */
package com.albelor.ludorewards.models;

public class TopOffers {

    String id, title, image, instruction, url;
    long coins;

    public TopOffers(){
    }

    /**
     * Only coins has a different type, so the five string arguments can be swapped without a
     * compile error; keep this order.
     */
    public TopOffers(String id, String title, long coins, String image, String instruction, String url) {
        this.id = id;
        this.title = title;
        this.coins = coins;
        this.image = image;
        this.instruction = instruction;
        this.url = url;
    }

    public long getCoins() {
        return coins;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setCoins(long coins) {
        this.coins = coins;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
