/*
 * Shared constants: a page size of 15, and storage paths with the image folder nested under the
 * root.
 */
package com.galravio.gysgh.data.constant;

public interface Constant {
	
	public static final int maxResult = 15;
	
	public static final String PATH_ROOT = "/gysgh/";
	public static final String PATH_IMAGE = PATH_ROOT + "image/";

}
