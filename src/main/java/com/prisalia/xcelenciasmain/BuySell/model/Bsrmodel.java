/*
 * Holds one property ad as plain String fields with getters and setters and no logic. It
 * implements Serializable so a whole ad can travel in an Intent extra. Every field is a String,
 * numbers included, so screens add units and currency themselves.
 */
package com.prisalia.xcelenciasmain.BuySell.model;

import java.io.Serializable;

/** One buy/sell/rent property ad, as the bsr lists send it; passed between screens as extra "model". */
public class Bsrmodel implements Serializable {
    /**
     * Every field is a String, so default Java serialization covers the class with no custom code;
     * fields never set stay null.
     */
    private String title, totalimages, description, location, adid, date, image, mobile, rent, address, deposit, property_type, listing_type, project, bhk, bachelors_allowed, bathrooms, balconies, carpet_area, plot_area, property_area, possesion_from, registration_charges, negotiable, monthly_rent, security_deposit, maintenance, pets_allowed, other_info, sell_type, name, price;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalimages(String totalimages) {
        this.totalimages = totalimages;
    }

    /**
     * Not set by BuySellHome's parser, so ads from that list return null here.
     */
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
     * The id that ItemDescription publishes for the amenities and image requests.
     */
    public String getAdid() {
        return adid;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Passed as-is to Picasso.load by the adapter and the detail screen.
     */
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public void setProperty_type(String property_type) {
        this.property_type = property_type;
    }

    public void setListing_type(String listing_type) {
        this.listing_type = listing_type;
    }

    public void setProject(String project) {
        this.project = project;
    }

    /**
     * A bare number string; ItemDescription appends " BHK".
     */
    public String getBhk() {
        return bhk;
    }

    public void setBhk(String bhk) {
        this.bhk = bhk;
    }

    public void setBachelors_allowed(String bachelors_allowed) {
        this.bachelors_allowed = bachelors_allowed;
    }

    public String getBathrooms() {
        return bathrooms;
    }

    public void setBathrooms(String bathrooms) {
        this.bathrooms = bathrooms;
    }

    public String getBalconies() {
        return balconies;
    }

    public void setBalconies(String balconies) {
        this.balconies = balconies;
    }

    public void setCarpet_area(String carpet_area) {
        this.carpet_area = carpet_area;
    }

    public void setPlot_area(String plot_area) {
        this.plot_area = plot_area;
    }

    public void setProperty_area(String property_area) {
        this.property_area = property_area;
    }

    /**
     * Matches the JSON key possesion_from that BuySellHome reads.
     */
    public String getPossesion_from() {
        return possesion_from;
    }

    public void setPossesion_from(String possesion_from) {
        this.possesion_from = possesion_from;
    }

    public void setRegistration_charges(String registration_charges) {
        this.registration_charges = registration_charges;
    }

    public void setNegotiable(String negotiable) {
        this.negotiable = negotiable;
    }

    public void setMonthly_rent(String monthly_rent) {
        this.monthly_rent = monthly_rent;
    }

    public void setSecurity_deposit(String security_deposit) {
        this.security_deposit = security_deposit;
    }

    public void setMaintenance(String maintenance) {
        this.maintenance = maintenance;
    }

    public void setPets_allowed(String pets_allowed) {
        this.pets_allowed = pets_allowed;
    }

    public void setOther_info(String other_info) {
        this.other_info = other_info;
    }

    public void setSell_type(String sell_type) {
        this.sell_type = sell_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stored without currency; views prepend "Rs. ".
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
