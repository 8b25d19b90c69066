/*
 * Plain stand-in for the payment services the app's orders name (Alipay, pay type "1"; WeChat Pay,
 * pay type "2"), which are not rebuilt here. It takes an order to pay and always answers unpaid.
 */
package pay;

public final class PayService {

    private PayService() {
    }

    /** Pays the amount by the pay type; true once it is paid. With no payment service, never. */
    public static boolean pay(String paytype, String amount) {
        return false;
    }
}
