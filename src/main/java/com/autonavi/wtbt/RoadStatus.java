/*
 * Mutable data holder with one short field and three int fields, and no methods.
 */
package com.autonavi.wtbt;

public class RoadStatus {
	public short m_Speed;
	public int m_Status;
	public int m_DelayTime;
	public int m_PassTime;
}
