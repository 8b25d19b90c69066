/*
 * Mutable data holder with a String, two double fields and one int field, and no methods.
 */
package com.autonavi.wtbt;

public class RestAreaInfo {
	public String m_StrName;
	public double m_dLongitude;
	public double m_dLatitude;
	public int m_iRemainDist;
}
