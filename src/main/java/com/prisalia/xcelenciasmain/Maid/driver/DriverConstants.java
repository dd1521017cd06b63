package com.prisalia.xcelenciasmain.Maid.driver;

/**
 * Shared state of the maid and driver flows: maid is "maid" or "driver", product is the service
 * label or "driver", drvercnst/drverclong hold the chosen driver period texts (" " when unchosen).
 */
public class DriverConstants {

    /**
     * These fields outlive screens but not the process. They stay null until a screen sets them.
     */
    public static String product;
    public static String maid;
    public static String drvercnst;
    public static String drverclong;
    public static String driver_order_url = "https://orders.example/app/android/drivers/app_push_order.php";

}
