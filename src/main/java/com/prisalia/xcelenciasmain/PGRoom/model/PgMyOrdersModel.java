/*
 * Plain holder for one of the user's own PG ads. GetMyAdsTask fills its five strings from the
 * "title", "date", "location", "rent" and "image" keys of each project. Unlike PGModel, it is not
 * Serializable.
 */
package com.prisalia.xcelenciasmain.PGRoom.model;

/**
 * One of the user's own PG ads as read from pg/myprojects-pg.php.
 */
public class PgMyOrdersModel {
    private String title, date, location, rent, image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
