/*
 * Holds one PG ad as twelve string fields, each with its own getter and setter and no checks or
 * conversion. As a Serializable object, an instance can be placed in an Intent extra or a Bundle.
 * PgRecyclerviewAdapter reads title, rent, deposit, location and image from it.
 */
package com.prisalia.xcelenciasmain.PGRoom.model;

import java.io.Serializable;

/**
 * One PG ad as read from pg/getads.php.
 */
public class PGModel implements Serializable {
    /**
     * Numeric-looking values such as rent, deposit and totalimages are kept as text. Any field
     * never set reads back as null.
     */
    private String mobile, name, title, description, rent, deposit, location, adid, image, totalimages, amenities, date;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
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

    /**
     * PgRecyclerviewAdapter passes this value straight to Picasso's load().
     */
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

    public String getAmenities() {
        return amenities;
    }

    public void setAmenities(String amenities) {
        this.amenities = amenities;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
