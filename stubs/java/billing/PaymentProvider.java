package billing;

/**
 * STAND-IN, not a real payment service: the app's payment provider (a billing service) is not
 * rebuilt here. Every payment answers unpaid; only a test's own call to setPaidForTest may make it
 * answer paid.
 */
public final class PaymentProvider {
    private static boolean paid = false;

    private PaymentProvider() {
    }

    /** For tests only. */
    public static void setPaidForTest(boolean value) {
        paid = value;
    }

    /** Asks for a payment of the amount (in rupees) for the product; true only if it was paid. */
    public static boolean pay(String product, int amount) {
        return paid;
    }
}
