/*
 * Mutable data holder with two public double fields and three public int fields, and no methods.
 */
package com.autonavi.wtbt;

public class CarLocation {
	public double m_Latitude;
	public double m_Longitude;
	public int m_Speed;
	public int m_CarDir;
	public int m_MatchStatus;
}
