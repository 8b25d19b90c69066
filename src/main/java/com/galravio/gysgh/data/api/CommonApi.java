/*
 * Holds the fixed server addresses the app uses: BaseUrl is the root that the model classes prefix
 * to their relative paths, and the remaining constants are complete addresses for images, payment
 * notification, external pages and articles.
 */
package com.galravio.gysgh.data.api;

/**
 * 公共Api
 */
public interface CommonApi {
    /**
     * Has no trailing slash because every relative path appended to it starts with one, e.g.
     * BaseUrl + "/client/app/view/home/list".
     */
    String BaseUrl = "http://www.tradeunion.example/tuc";
    String Pic_BaseUrl = "http://www.tradeunion.example/tuc/uploadfile/";
    String wx_url = "http://www.tradeunion.example/tuc/client/wxnotifyurl";
    String alipay_url = "http://www.tradeunion.example/tuc/client/alipaynotifyurlapp";

    String shouye = "http://www.tradeunion.example/tuc/uploadfile/match/2017042008000135.jpg";
    String tq = "http://i.tianqi.com/index.php?c=code&id=84";
    String guizhouyinhang = "http://m.bank.example/";
    String dsh = "http://mk.shop.example/";
    String rhxz = "http://www.tradeunion.example/tuc/client/app/view/article/show/rhxz";
    String hyqy = "http://www.tradeunion.example/tuc/client/app/view/article/show/hyqy";
    String rzxz = "http://www.tradeunion.example/tuc/client/app/view/article/show/rzxz";
    String rhsq = "http://www.tradeunion.example/tuc/client/wx/fast";
}
