/*
 * Holds one service order as seven strings, each with a one-line getter and setter and no checks.
 * OnGoingAdapter reads all seven to fill a row. Being Serializable, an instance can be passed in
 * an Intent or Bundle.
 */
package com.prisalia.xcelenciasmain.Services.Model;

import java.io.Serializable;

/**
 * One service order of the user, as listed by myprojects-services.php.
 */
public class MyProjectModel implements Serializable {
    /**
     * Package-private, so classes in this package can also set the fields directly. Price and date
     * stay text, and any field never set is null.
     */
    String servicename, servicedate, servicetime, servicearea, serviceprice, serviceorderid, servicestatus;

    public String getServicename() { return servicename; }
    public void setServicename(String servicename) { this.servicename = servicename; }
    public String getServicedate() { return servicedate; }
    public void setServicedate(String servicedate) { this.servicedate = servicedate; }
    public String getServicetime() { return servicetime; }
    public void setServicetime(String servicetime) { this.servicetime = servicetime; }
    public String getServicearea() { return servicearea; }
    public void setServicearea(String servicearea) { this.servicearea = servicearea; }
    public String getServiceprice() { return serviceprice; }
    public void setServiceprice(String serviceprice) { this.serviceprice = serviceprice; }
    public String getServiceorderid() { return serviceorderid; }
    public void setServiceorderid(String serviceorderid) { this.serviceorderid = serviceorderid; }
    public String getServicestatus() { return servicestatus; }
    public void setServicestatus(String servicestatus) { this.servicestatus = servicestatus; }
}
