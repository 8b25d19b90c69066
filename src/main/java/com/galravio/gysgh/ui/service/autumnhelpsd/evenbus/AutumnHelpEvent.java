/*
 * Carries an amount and a pay type as strings through plain getters and setters, with no checks or
 * conversion.
 */
package com.galravio.gysgh.ui.service.autumnhelpsd.evenbus;

public class AutumnHelpEvent {
    private String amount;
    private String mPaytype;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getmPaytype() {
        return mPaytype;
    }

    public void setmPaytype(String mPaytype) {
        this.mPaytype = mPaytype;
    }
}
