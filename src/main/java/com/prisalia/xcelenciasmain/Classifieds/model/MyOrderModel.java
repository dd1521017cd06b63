/*
 * Holds one classified ad as eight Serializable String fields with getters and setters, passed
 * whole as the extra "model" from the user's ad list to MyOrderDetails.
 */
package com.prisalia.xcelenciasmain.Classifieds.model;

import java.io.Serializable;

/**
 * One of the user's own classified ads; name holds the ad's title.
 */
public class MyOrderModel implements Serializable {
    /**
     * All fields are Strings, so default serialization needs no custom code; price and date are
     * shown with prefixes the views add.
     */
    private String name, price, category, description, location, adid, date, image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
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

    /**
     * MyOrderDetails sends this id to the remove and sold requests and uses it in the sold
     * preference key.
     */
    public String getAdid() {
        return adid;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Passed as-is to Picasso.load in both the list row and the detail screen.
     */
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
