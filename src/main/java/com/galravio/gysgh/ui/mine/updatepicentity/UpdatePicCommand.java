/*
 * Serializable holder for one pic string; the static getter only returns the class's
 * serialVersionUID constant.
 */
package com.galravio.gysgh.ui.mine.updatepicentity;

import java.io.Serializable;

public class UpdatePicCommand implements Serializable {
    private static final long serialVersionUID = 4105851425765966637L;

    String pic;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
