/*
 * Read-only: getPic and getErrdesc return what the parsed answer put in, and stay null when it
 * left them out.
 */
package com.galravio.gysgh.ui.mine.updatepicentity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * Answer of the picture upload: the stored file's name under the server's upload folder
 * (errdesc when the upload fails).
 */
public class UpdatePic extends BaseEntity {
    private String pic;
    private String errdesc;

    public String getPic() {
        return pic;
    }

    public String getErrdesc() {
        return errdesc;
    }
}
