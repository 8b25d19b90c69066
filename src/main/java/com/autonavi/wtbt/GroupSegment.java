/*
 * Mutable data holder with one public String field and five public int fields, and no methods.
 */
package com.autonavi.wtbt;

public class GroupSegment {
	public String m_GroupName;
	public int m_nSegCount;
	public int m_nDistance;
	public int m_nToll;
	public int m_bArrivePass;
	public int m_nStartSegId;
}
