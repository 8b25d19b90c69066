/*
 * Mutable data holder with four public int fields and no methods, filled and read directly by
 * callers.
 */
package com.autonavi.wtbt;

public class LocationCode {
	public int m_Code;
	public int m_Time;
	public int m_Length;
	public int m_State;
}
