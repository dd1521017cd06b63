/*
 * Holds one investment ad as eight strings, filled from an "ads" JSON entry by
 * InvestmentActivityMain and passed whole to InvestDescription as the "model" extra.
 */
package com.prisalia.xcelenciasmain.Investments.model;

import java.io.Serializable;

/**
 * Serializable so it can be put into an Intent with putExtra and read back on the next screen.
 */
public class InvestmentModel implements Serializable {

    /**
     * All values are kept exactly as the server sent them; price, image count and date are not
     * parsed into numbers or dates.
     */
    String title, price, description, location, adid, image, totalimages, date;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAdid() {
        return adid;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTotalimages() {
        return totalimages;
    }

    public void setTotalimages(String totalimages) {
        this.totalimages = totalimages;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
