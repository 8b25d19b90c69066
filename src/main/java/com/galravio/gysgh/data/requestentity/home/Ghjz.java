/*
 * Extends BaseEntity with one keyword field, marks, which is read and written through a plain
 * getter and setter. A static method returns the class's serialVersionUID constant.
 */
package com.galravio.gysgh.data.requestentity.home;

import com.galravio.gysgh.data.bean.BaseEntity;

public class Ghjz extends BaseEntity {

	private static final long serialVersionUID = 5939801641665121995L;

	    /**
	     *关键字
	     *
	     */
	    private String marks;

		public static long getSerialVersionUID() {
			return serialVersionUID;
		}
		public String getMarks() {
			return marks;
		}
		public void setMarks(String marks) {
			this.marks = marks;
		}
	   


}
