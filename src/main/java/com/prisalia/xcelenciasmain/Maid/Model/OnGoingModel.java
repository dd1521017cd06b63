/*
 * Four strings for one booking, shown by MyBookingsAdapter and sent whole to MyBookingsDescription
 * as the "Maidmodel" extra.
 */
package com.prisalia.xcelenciasmain.Maid.Model;

import java.io.Serializable;

/**
 * One maid or driver booking of the my-bookings list.
 */
public class OnGoingModel implements Serializable {

    /**
     * orderid is the key later used both to fetch a booking's details and to cancel it.
     */
    String name, area, orderid, status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
